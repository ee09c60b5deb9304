/*
 * Wraps two VolunteerRequests calls, fetchArticle for the records and fetchLoginFinish for the
 * sponsor info, in LiveData. Success hands on the server's HttpResult unchanged and failure builds
 * one locally, so observers handle one type for both.
 */
package records;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvivex.welfare.common.bean.ApplyRecordEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.SponsorEntity;

import app.net.VolunteerRequests;

import http.HttpCallback;

import java.util.List;

/**
 * The user's help applications and sponsor plan. Each method starts a new request and returns a
 * fresh LiveData; a failure arrives as an HttpResult with code 1008 and the exception message.
 */
public class ApplyRecordViewModel extends ViewModel {

    //申请记录
    public LiveData<HttpResult<List<ApplyRecordEntity>>> getApplyRecords() {
        // Each call sends its own request; an observer of an earlier LiveData never sees later
        // results.
        MutableLiveData<HttpResult<List<ApplyRecordEntity>>> liveData = new MutableLiveData<>();
        VolunteerRequests.fetchArticle(new HttpCallback<HttpResult<List<ApplyRecordEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<ApplyRecordEntity>> result) {
                // setValue must run on the main thread, where HttpCallback results are delivered.
                liveData.setValue(result);
            }

            @Override
            public void onError(Throwable throwable) {
                // Only code and message are set; observers must check the code before reading
                // data.
                HttpResult<List<ApplyRecordEntity>> result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(throwable.getMessage());
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    //资助计划
    public LiveData<HttpResult<SponsorEntity>> getSponsorInfo() {
        MutableLiveData<HttpResult<SponsorEntity>> liveData = new MutableLiveData<>();
        VolunteerRequests.fetchLoginFinish(new HttpCallback<HttpResult<SponsorEntity>>() {
            @Override
            public void onSuccess(HttpResult<SponsorEntity> result) {
                liveData.setValue(result);
            }

            @Override
            public void onError(Throwable throwable) {
                // Same fallback as for the records, so both screens can check for failure the same
                // way.
                HttpResult<SponsorEntity> result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(throwable.getMessage());
                liveData.setValue(result);
            }
        });
        return liveData;
    }
}
