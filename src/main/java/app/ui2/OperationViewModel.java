/*
 * Carries one-off operation results between screens: postResult wraps a type and a payload in an
 * OperateResult and sets it, and observers read it through getResult.
 */
package app.ui2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvivex.welfare.common.bean.OperateResult;

public class OperationViewModel extends ViewModel {
    public MutableLiveData<OperateResult> result;

    public OperationViewModel() {
        result = new MutableLiveData<>();
    }


    public void postResult(int type, Object obj) {
        OperateResult operateResult = new OperateResult(type, obj);
        result.setValue(operateResult);
    }

    public LiveData<OperateResult> getResult() {
        return result;
    }
}
