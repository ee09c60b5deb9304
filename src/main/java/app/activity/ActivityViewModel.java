/*
 * Exposes VolunteerRequests calls to the UI as LiveData of HttpResult. Every public method creates
 * a new MutableLiveData, starts one request with an anonymous HttpCallback and returns the
 * LiveData at once; the value arrives later, when the callback fires. On success the server result
 * passes through unchanged. On any error the callback builds an HttpResult with code 1008 and the
 * throwable's message, so observers handle both outcomes through one type. Nothing is cached: each
 * call issues a fresh request, and observers of an earlier LiveData never see later results.
 */
package app.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvivex.welfare.common.bean.ActivityEntity;
import com.syvivex.welfare.common.bean.ClockEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.VolunteerEntity;

import app.net.VolunteerRequests;

import http.HttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityViewModel extends ViewModel {

    @Override
    public void onCleared() {
        super.onCleared();
    }

    //获取公益活动列表
    public LiveData<HttpResult<List<ActivityEntity>>> getActivityList() {
        // Starts fetchProjectList; the returned LiveData holds no value until a callback fires, so
        // observers hear nothing before then.
        MutableLiveData<HttpResult<List<ActivityEntity>>> liveData = new MutableLiveData<>();
        VolunteerRequests.fetchProjectList(new HttpCallback<HttpResult<List<ActivityEntity>>>() {
            @Override
            public void onError(Throwable throwable) {
                // This raw HttpResult carries no data, only code 1008 and the message, which is
                // null when the throwable has none.
                HttpResult result = new HttpResult();
                result.setCode(1008);
                result.setMsg(throwable.getMessage());
                // setValue, unlike postValue, must run on the main thread, so these callbacks are
                // relied on to arrive there.
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult<List<ActivityEntity>> result) {
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    //获取志愿者信息
    public LiveData<HttpResult<VolunteerEntity>> getVolunteerInfo() {
        MutableLiveData<HttpResult<VolunteerEntity>> liveData = new MutableLiveData<>();
        // Calls fetchActivityClock and reads the result's data as a VolunteerEntity.
        VolunteerRequests.fetchActivityClock(new HttpCallback<HttpResult<VolunteerEntity>>() {
            @Override
            public void onError(Throwable throwable) {
                HttpResult result = new HttpResult();
                result.setCode(1008);
                result.setMsg(throwable.getMessage());
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult<VolunteerEntity> result) {
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    //获取活动详情
    public LiveData<HttpResult<ActivityEntity>> getActivity() {
        MutableLiveData<HttpResult<ActivityEntity>> liveData = new MutableLiveData<>();
        // Calls cancelUserAccount, with the data typed as ActivityEntity; errors map the same way.
        VolunteerRequests.cancelUserAccount(new HttpCallback<HttpResult<ActivityEntity>>() {
            @Override
            public void onError(Throwable throwable) {
                HttpResult result = new HttpResult();
                result.setCode(1008);
                result.setMsg(throwable.getMessage());
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult<ActivityEntity> result) {
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    //获取打卡列表
    public LiveData<HttpResult<List<ClockEntity>>> getClockList() {
        MutableLiveData<HttpResult<List<ClockEntity>>> liveData = new MutableLiveData<>();
        // Calls submitApply, with the data typed as a ClockEntity list.
        VolunteerRequests.submitApply(new HttpCallback<HttpResult<List<ClockEntity>>>() {
            @Override
            public void onError(Throwable throwable) {
                HttpResult result = new HttpResult();
                result.setCode(1008);
                result.setMsg(throwable.getMessage());
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult<List<ClockEntity>> result) {
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    //活动签到
    public LiveData<HttpResult> checkIn() {
        MutableLiveData<HttpResult> liveData = new MutableLiveData<>();
        // The result is a raw HttpResult, so callers get a code and message but no typed data.
        VolunteerRequests.fetchEdition(new HttpCallback<HttpResult>() {
            @Override
            public void onError(Throwable throwable) {
                HttpResult result = new HttpResult();
                result.setCode(1008);
                result.setMsg(throwable.getMessage());
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult result) {
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    //签到提交
    public LiveData<HttpResult<ClockEntity>> submitClock(String id, String activityInfo) {
        MutableLiveData<HttpResult<ClockEntity>> liveData = new MutableLiveData<>();
        // Both keys are always put, even when a value is null, which HashMap allows; the map goes
        // to submitLoginData together with the callback.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("activityInfo", activityInfo);
        VolunteerRequests.submitLoginData(map, new HttpCallback<HttpResult<ClockEntity>>() {
            @Override
            public void onError(Throwable throwable) {
                HttpResult result = new HttpResult();
                result.setCode(1008);
                result.setMsg(throwable.getMessage());
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult<ClockEntity> result) {
                liveData.setValue(result);
            }
        });
        return liveData;
    }

}
