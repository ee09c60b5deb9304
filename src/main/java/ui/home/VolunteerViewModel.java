/*
 * Wraps three VolunteerRequests calls as LiveData. Each method creates a fresh MutableLiveData,
 * starts its request and returns at once. The callback later sets either the server's HttpResult
 * or, on failure, a built HttpResult with code 1008 and the exception message. Observers therefore
 * get one result per call and tell failures apart by the code. No state is kept between calls, so
 * every call starts a new request. setValue must run on the main thread, so HttpCallback has to
 * deliver its results there.
 */
package ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.VolunteerApplyEntity;
import com.syvivex.welfare.common.bean.VolunteerApplyState;
import com.syvivex.welfare.common.bean.VolunteerEntity;

import http.HttpCallback;

import app.net.VolunteerRequests;

public class VolunteerViewModel extends ViewModel {
    @Override
    public void onCleared() {
        super.onCleared();
    }


    public LiveData<HttpResult<VolunteerApplyState>> getApplyState() {
        final MutableLiveData<HttpResult<VolunteerApplyState>> liveData = new MutableLiveData<>();

        // The result of fetchManageCaptcha is read as the VolunteerApplyState.
        VolunteerRequests.fetchManageCaptcha(new HttpCallback<HttpResult<VolunteerApplyState>>() {
            @Override
            public void onError(Throwable t) {
                // Turns a thrown error into an ordinary result, so observers handle failures on
                // the same path as server replies.
                HttpResult<VolunteerApplyState> result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(t.getMessage());
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult<VolunteerApplyState> data) {
                liveData.setValue(data);
            }
        });

        return liveData;
    }

    public LiveData<HttpResult<VolunteerEntity>> getVolunteers(){

        final MutableLiveData<HttpResult<VolunteerEntity>> liveData = new MutableLiveData<>();

        VolunteerRequests.fetchSponsorPlanDetail(new HttpCallback<HttpResult<VolunteerEntity>>() {
            @Override
            public void onError(Throwable t) {
                HttpResult<VolunteerEntity> result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(t.getMessage());
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult<VolunteerEntity> data) {
                liveData.setValue(data);
            }
        });

        return liveData;
    }

    /**
     * Uses the raw HttpResult type, so callers get no typed payload, only the code, the message
     * and whatever else the result holds.
     */
    public LiveData<HttpResult> submitApply(VolunteerApplyEntity entity){
        final MutableLiveData<HttpResult> liveData = new MutableLiveData<>();

        VolunteerRequests.submitVolunteerApplication(entity, new HttpCallback<HttpResult>() {
            @Override
            public void onError(Throwable t) {
                // On failure the result carries code 1008 and the exception message, the same as
                // the other two calls.
                HttpResult result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(t.getMessage());
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult result) {
                liveData.setValue(result);
            }
        });

        return liveData;
    }
}
