package app.network;

import android.content.Context;

import androidx.lifecycle.o1_2;
import androidx.lifecycle.v0_2;

/**
 * Registers with the shared helper when constructed. Every reported change writes its isConnected
 * value into onlineLiveData.
 */
public class NetworkViewModel extends o1_2 implements NetworkHelper.NetworkListener {

    public v0_2<Boolean> onlineLiveData;

    public NetworkViewModel() {
        onlineLiveData = new v0_2<>();
        NetworkHelper.getInstance().addListener(this);
    }

    @Override
    public void onNetworkChanged(NetworkHelper.NetworkType netWorkType, boolean isConnected) {
        if (onlineLiveData != null) {
            onlineLiveData.r(isConnected);
        }
    }

    @Override
    public void j() {
        super.j();
        NetworkHelper.getInstance().removeListener(this);
        // Cleared after unregistering, so a callback that still arrives is ignored by the null
        // check in onNetworkChanged.
        onlineLiveData = null;
    }

    public v0_2<Boolean> getOnlineLiveData() {
        return onlineLiveData;
    }

    /**
     * With isRefresh false, no new check starts. With true, the new value arrives later through
     * onNetworkChanged, not in the returned object.
     */
    public v0_2<Boolean> refreshOnline(boolean isRefresh, Context context) {
        if (isRefresh) {
            NetworkHelper.getInstance().checkNetwork(context);
        }
        return onlineLiveData;
    }
}
