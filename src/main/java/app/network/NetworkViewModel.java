/*
 * Exposes the helper's connectivity results to the UI as LiveData: each view model registers
 * itself as a listener when built and unregisters in onCleared, and each listener callback writes
 * the online flag into the LiveData.
 */
package app.network;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class NetworkViewModel extends ViewModel implements NetworkHelper.NetworkListener {

    public MutableLiveData<Boolean> onlineLiveData;

    public NetworkViewModel() {
        onlineLiveData = new MutableLiveData<>();
        NetworkHelper.getInstance().addListener(this);
    }

    @Override
    public void onNetworkChanged(NetworkHelper.NetworkType netWorkType, boolean isConnected) {
        // After onCleared the LiveData is null, so a late callback is ignored instead of throwing;
        // setValue needs the main thread.
        if (onlineLiveData != null) {
            onlineLiveData.setValue(isConnected);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        NetworkHelper.getInstance().removeListener(this);
        onlineLiveData = null;
    }

    public MutableLiveData<Boolean> getOnlineLiveData() {
        return onlineLiveData;
    }

    /**
     * With isRefresh false this only returns the LiveData; with true it starts a check, whose
     * outcome lands in the LiveData later, or at once when there is no network.
     */
    public MutableLiveData<Boolean> refreshOnline(boolean isRefresh, Context context) {
        if (isRefresh) {
            NetworkHelper.getInstance().checkNetwork(context);
        }
        return onlineLiveData;
    }
}
