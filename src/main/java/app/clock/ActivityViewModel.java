/*
 * Holds two LiveData values that screens sharing this view model read and write: the current
 * ActivityEntity and the last integer result, wrapped in an OperateResult whose first argument is
 * always 0.
 */
package app.clock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvivex.welfare.common.bean.ActivityEntity;
import com.syvivex.welfare.common.bean.OperateResult;

public class ActivityViewModel extends ViewModel {
    public MutableLiveData<OperateResult<Integer>> operateResult = new MutableLiveData<>();
    public MutableLiveData<ActivityEntity> activityResult = new MutableLiveData<>();

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public LiveData<ActivityEntity> getActivity() {
        return activityResult;
    }

    public LiveData<OperateResult<Integer>> getOperateResult() {
        return operateResult;
    }

    public void setActivity(ActivityEntity activity) {
        activityResult.setValue(activity);
    }

    /**
     * Uses setValue, so callers must be on the main thread; SignInFragment reads the int back
     * through getExtra.
     */
    public void postOperateResult(int result) {
        OperateResult<Integer> operateResult = new OperateResult<>(0, result);
        this.operateResult.setValue(operateResult);
    }
}
