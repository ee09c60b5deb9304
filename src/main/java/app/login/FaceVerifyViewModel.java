/*
 * Holds a shared result stream for the identity screens and wraps two network submissions as
 * LiveData. postMessage and postReset push an OperateResult with status 1 or 0 into resultData,
 * which screens read through getResult; IdCardFragment gets this model from its activity, so what
 * it posts reaches other observers scoped to that activity. submitRealAuth and submitFaceVerify
 * each build a request map, pass it to VolunteerRequests with a callback, and return a new
 * LiveData. That LiveData gets the server's HttpResult on success, or a locally built one with
 * code 1008 and the exception message on error.
 */
package app.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import http.HttpCallback;
import app.net.VolunteerRequests;
import app.util.DeviceUtil;

import com.syvivex.welfare.common.bean.FaceVerifyResult;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.OperateResult;
import com.syvivex.welfare.config.UIManager;

import java.util.HashMap;
import java.util.Map;

public class FaceVerifyViewModel extends ViewModel {

    /**
     * Public and mutable; getResult hands out this same object typed as read-only LiveData.
     */
    public MutableLiveData<OperateResult<String>> resultData;

    public FaceVerifyViewModel() {
        resultData = new MutableLiveData<>();
    }

    /**
     * Status 0 with a null payload is what observers see after a reset; setValue must run on the
     * main thread.
     */
    public void postReset() {
        final OperateResult<String> result = new OperateResult<>(0, null);
        resultData.setValue(result);
    }

    public LiveData<HttpResult> submitRealAuth(
            final String metaInfo,
            final String realName,
            final String idCardNum,
            final String phone,
            final String idCardFrontUrl,
            final String idCardBackUrl
    ) {
        // A new LiveData per call, so each caller observes only its own request; it holds no value
        // until the callback fires.
        final MutableLiveData<HttpResult> liveData = new MutableLiveData<>();
        final Map<String, Object> map = new HashMap<>();
        map.put("name", realName);
        map.put("idNo", idCardNum);
        map.put("phone", phone);
        // Null optional fields are left out of the map rather than sent. metaInfo goes under the
        // key certifyId here, but under metaInfo in submitFaceVerify.
        if (idCardFrontUrl != null) {
            map.put("frontImg", idCardFrontUrl); // 正面照片
        }
        if (idCardBackUrl != null) {
            map.put("backImg", idCardBackUrl); // 反面照片
        }
        if (metaInfo != null) {
            map.put("certifyId", metaInfo);
        }
        // onSuccess forwards the server result unchanged, including non-success codes; only a
        // thrown failure becomes the local code 1008 result.
        VolunteerRequests.submitIdCardBack(map, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data) {
                liveData.setValue(data);
            }

            @Override
            public void onError(Throwable throwable) {
                final HttpResult errorResult = new HttpResult();
                errorResult.setCode(1008);
                errorResult.setMsg(throwable.getMessage());
                liveData.setValue(errorResult);
            }
        });
        return liveData;
    }

    public LiveData<HttpResult<FaceVerifyResult>> submitFaceVerify(
            final String metaInfo,
            final String realName,
            final String idCardNum,
            final String phone,
            final String code,
            final String sign,
            final String boxID
    ) {
        // Declared as LiveData, so both callbacks must cast back to MutableLiveData to set a
        // value.
        final LiveData<HttpResult<FaceVerifyResult>> liveData = new MutableLiveData<>();
        final Map<String, Object> map = new HashMap<>();
        // The Android version is read through the application held by the UIManager singleton.
        map.put("androidVersion", DeviceUtil.getAndroidVersion(UIManager.getInstance().getApplication()));
        map.put("name", realName);
        map.put("idNo", idCardNum);
        map.put("phone", phone);
        // code and metaInfo are put unconditionally, so a null argument leaves a null value in the
        // map, unlike sign and boxID below, which are left out when null.
        map.put("code", code);
        map.put("metaInfo", metaInfo);
        if (sign != null) {
            map.put("key", sign);
        }
        if (boxID != null) {
            map.put("captchaCode", boxID);
        }
        VolunteerRequests.fetchApplyMessage(map, new HttpCallback<HttpResult<FaceVerifyResult>>() {
            @Override
            public void onSuccess(HttpResult<FaceVerifyResult> data) {
                ((MutableLiveData<HttpResult<FaceVerifyResult>>) liveData).setValue(data);
            }

            @Override
            public void onError(Throwable throwable) {
                final HttpResult<FaceVerifyResult> errorResult = new HttpResult<>();
                errorResult.setCode(1008);
                errorResult.setMsg(throwable.getMessage());
                ((MutableLiveData<HttpResult<FaceVerifyResult>>) liveData).setValue(errorResult);
            }
        });
        return liveData;
    }

    public LiveData<OperateResult<String>> getResult() {
        return resultData;
    }

    /**
     * Status 1 carries the payload; IdCardFragment passes its UserInfo serialized to JSON.
     */
    public void postMessage(String token) {
        final OperateResult<String> result = new OperateResult<>(1, token);
        resultData.setValue(result);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
