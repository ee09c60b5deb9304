/*
 * Wraps the VolunteerRequests calls for the UI: each fetch or upload method starts one request and
 * returns a new LiveData that receives the outcome when the callback fires. A network failure
 * becomes an HttpResult with code 1008 and the exception's message, so observers only need to
 * check the code. Successful audit and system-config responses are also cached in the UserSession
 * singleton. The view model registers itself with UserSession as a string listener when it is
 * built and unregisters in onCleared, passing each string on to the message LiveData.
 */
package app.ui2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import http.HttpCallback;
import http.ProgressHttpCallback;
import http.ProgressListener;

import com.syvivex.welfare.common.bean.AuditEntity;
import com.syvivex.welfare.common.bean.CaptchaCode;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.SystemEntity;
import com.syvivex.welfare.common.bean.VersionEntity;
import com.syvivex.welfare.config.UIManager;
import com.syvivex.welfare.config.UserSession;

import app.util.DeviceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.ui.dialog.StringCallback;

import app.net.VolunteerRequests;

public class AppViewModel extends ViewModel implements StringCallback {
    /**
     * Created lazily by getMessage; until then onString drops incoming strings.
     */
    public MutableLiveData<String> message;

    /**
     * Registers this view model as the session's string listener; onCleared removes it again.
     */
    public AppViewModel() {
        UserSession.getInstance().
                addFaceStatusListener(this);
    }

    @Override
    public void onString(String value) {
        // Values that arrive before any caller has obtained the LiveData through getMessage are
        // discarded.
        if (message != null) {
            // setValue must be called on the main thread, so the session has to call onString
            // there.
            message.setValue(value);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        UserSession.getInstance().
                removeFaceStatusListener(this);
    }

    public MutableLiveData<String> getMessage() {
        if (message == null) {
            message = new MutableLiveData<>();
        }
        return message;
    }

    public MutableLiveData<HttpResult<AuditEntity>> fetchAuditResult() {
        MutableLiveData<HttpResult<AuditEntity>> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("androidVersion", DeviceUtil.getAppVersion(UIManager.getInstance().getApplication()));
        // The anonymous callback captures liveData, so the result lands in the object returned
        // below, possibly after this method has returned.
        VolunteerRequests.submitApplyRecord(params, new HttpCallback<HttpResult<AuditEntity>>() {
            @Override
            public void onError(Throwable e) {
                // A raw HttpResult lets the error be set on the typed LiveData; 1008 is the code
                // that every failure path in this class uses.
                HttpResult httpResult = new HttpResult();
                httpResult.setMsg(e.getMessage());
                httpResult.setCode(1008);
                liveData.setValue(httpResult);
            }

            @Override
            public void onSuccess(HttpResult<AuditEntity> entityHttpResult) {
                // Only a 200 response caches the audit result; other codes pass through unchanged.
                if (entityHttpResult.getCode() == 200) {
                    AuditEntity entity = entityHttpResult.getData();
                    // Stores the entity's Android result in UserSession through saveKey before
                    // observers see the response.
                    saveKey(entity.getAndroidResult());
                }
                liveData.setValue(entityHttpResult);
            }
        });

        return liveData;
    }

    public MutableLiveData<HttpResult<CaptchaCode>> fetchCaptcha() {
        MutableLiveData<HttpResult<CaptchaCode>> liveData = new MutableLiveData<>();
        // This endpoint's callback yields a bare CaptchaCode, so a success is wrapped into an
        // HttpResult with code 200 to match the other methods.
        VolunteerRequests.fetchUserInfo(new HttpCallback<CaptchaCode>() {
            @Override
            public void onError(Throwable e) {
                HttpResult httpResult = new HttpResult();
                httpResult.setMsg(e.getMessage());
                httpResult.setCode(1008);
                liveData.setValue(httpResult);
            }

            @Override
            public void onSuccess(CaptchaCode code) {
                HttpResult<CaptchaCode> httpResult = new HttpResult<>();
                httpResult.setCode(200);
                httpResult.setData(code);
                liveData.setValue(httpResult);
            }
        });
        return liveData;
    }


    public MutableLiveData<HttpResult<SystemEntity>> fetchSystemConfig() {
        MutableLiveData<HttpResult<SystemEntity>> liveData = new MutableLiveData<>();
        VolunteerRequests.fetchSystemSetting(new HttpCallback<HttpResult<SystemEntity>>() {
            @Override
            public void onError(Throwable e) {
                HttpResult httpResult = new HttpResult();
                httpResult.setMsg(e.getMessage());
                httpResult.setCode(1008);
                liveData.setValue(httpResult);
            }

            @Override
            public void onSuccess(HttpResult<SystemEntity> entityHttpResult) {
                // Caching only on 200 leaves whatever UserSession already held in place after a
                // failed fetch.
                if (entityHttpResult.getCode() == 200) {
                    SystemEntity systemEntity = entityHttpResult.getData();
                    saveSystemEntity(systemEntity);
                }
                liveData.setValue(entityHttpResult);
            }
        });

        return liveData;
    }

    /**
     * Returns what UserSession currently holds, which fetchSystemConfig replaces on each 200
     * response.
     */
    public SystemEntity getSystemConfig() {
        //缓存系统配置
        return UserSession.getInstance().getSystemConfig();
    }

    public MutableLiveData<HttpResult<VersionEntity>> fetchVersion() {
        MutableLiveData<HttpResult<VersionEntity>> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        // The request always carries type 1 as a fixed parameter.
        params.put("type", 1);
        VolunteerRequests.fetchHelpPage(params, new HttpCallback<HttpResult<VersionEntity>>() {
            @Override
            public void onError(Throwable e) {
                HttpResult httpResult = new HttpResult();
                httpResult.setMsg(e.getMessage());
                httpResult.setCode(1008);
                liveData.setValue(httpResult);
            }

            @Override
            public void onSuccess(HttpResult<VersionEntity> entityHttpResult) {
                liveData.setValue(entityHttpResult);
            }
        });

        return liveData;
    }

    public MutableLiveData<HttpResult> fetchUrlContent(String url) {
        MutableLiveData<HttpResult> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        // The target URL travels as the "url" request parameter; the response is passed on
        // unchanged, whatever its code.
        params.put("url", url);
        VolunteerRequests.fetchVolunteerInfo(params, new HttpCallback<HttpResult>() {
            @Override
            public void onError(Throwable e) {
                HttpResult httpResult = new HttpResult();
                httpResult.setMsg(e.getMessage());
                httpResult.setCode(1008);
                liveData.setValue(httpResult);
            }

            @Override
            public void onSuccess(HttpResult entityHttpResult) {
                liveData.setValue(entityHttpResult);
            }
        });

        return liveData;
    }

    public MutableLiveData<HttpResult> fetchUrlStatus(String url) {
        MutableLiveData<HttpResult> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        // As in fetchUrlContent, the URL goes in the "url" parameter and the response is passed
        // through as received.
        params.put("url", url);
        VolunteerRequests.verifyFinishStep(params, new HttpCallback<HttpResult>() {
            @Override
            public void onError(Throwable e) {
                HttpResult httpResult = new HttpResult();
                httpResult.setMsg(e.getMessage());
                httpResult.setCode(1008);
                liveData.setValue(httpResult);
            }

            @Override
            public void onSuccess(HttpResult entityHttpResult) {
                liveData.setValue(entityHttpResult);
            }
        });

        return liveData;
    }

    /**
     * Stores the key as the session's face status.
     */
    public void saveKey(String key) {
        UserSession.getInstance().setFaceStatus(key);
    }

    //缓存系统配置
    public final void saveSystemEntity(SystemEntity systemEntity) {
        UserSession.getInstance().setSystemConfig(systemEntity);
    }

    public LiveData<HttpResult<String>> uploadImage(String name, String path) {
        MutableLiveData<HttpResult<String>> liveData = new MutableLiveData<>();
        // The upload name gets an "-image" suffix, e.g. the name "avatar" is sent as
        // "avatar-image".
        VolunteerRequests.uploadFile(name + "-image", new File(path), new HttpCallback<HttpResult<String>>() {
            @Override
            public void onError(Throwable e) {
                HttpResult<String> result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(e.getMessage());
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                if (stringHttpResult.getCode() == 200) {
                    String v = stringHttpResult.getData();
                    // A 200 response without data is treated as a failure: the code becomes 1008
                    // and the message and data are cleared, so observers need only test for 200.
                    if (TextUtils.isEmpty(v)) {
                        stringHttpResult.setCode(1008);
                        stringHttpResult.setMsg(null);
                        stringHttpResult.setData(null);
                        liveData.setValue(stringHttpResult);
                    } else liveData.setValue(stringHttpResult);
                } else {
                    // For other codes the data is cleared but the server's message is kept for
                    // display.
                    stringHttpResult.setData(null);
                    liveData.setValue(stringHttpResult);
                }
            }
        });

        return liveData;
    }

    public LiveData<HttpResult<String>> uploadImageWithProgress(String name, String path, ProgressListener listener) {
        MutableLiveData<HttpResult<String>> liveData = new MutableLiveData<>();
        VolunteerRequests.uploadFile(name + "-image", new File(path), new ProgressHttpCallback<HttpResult<String>>() {

            // Last percentage passed on; it starts at 0, so a 0% report is never forwarded.
            public int lastProgress = 0;

            @Override
            public void onProgress(long total, long current, boolean isOver) {
                if (listener != null) {
                    // Long arithmetic keeps current * 100 from overflowing on large files; e.g.
                    // 512 of 2048 bytes gives 25.
                    int progress = (int) (current * 100L / total);
                    // Forwards only when the integer percent changes, so many small chunks within
                    // the same percent cause one listener call.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        listener.onProgress(progress, current, isOver);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<String> result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(e.getMessage());
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                // Same result handling as uploadImage: empty data on a 200 becomes 1008, and other
                // codes lose their data.
                if (stringHttpResult.getCode() == 200) {
                    String v = stringHttpResult.getData();
                    if (TextUtils.isEmpty(v)) {
                        stringHttpResult.setCode(1008);
                        stringHttpResult.setMsg(null);
                        stringHttpResult.setData(null);
                        liveData.setValue(stringHttpResult);
                    } else liveData.setValue(stringHttpResult);
                } else {
                    stringHttpResult.setData(null);
                    liveData.setValue(stringHttpResult);
                }
            }
        });

        return liveData;
    }
}
