/*
 * Holds the login-related network calls. Each request method builds a parameter map, passes it
 * with a callback to a VolunteerRequests method, and returns a new LiveData that the callback
 * sets. A thrown error becomes an HttpResult with code 1008 and the exception message, so
 * observers handle success and failure through one type. saveLoginInfo records a successful login
 * in the UserSession singleton and in the "config" shared preferences. operateResult is a separate
 * long-lived LiveData that postReset and postFailure set with codes 0 and 1.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import http.HttpCallback;

import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.LoginResult;
import com.syvivex.welfare.common.bean.OperateResult;
import com.syvivex.welfare.common.bean.ProjectionEntity;
import com.syvivex.welfare.config.UIManager;
import com.syvivex.welfare.config.UserSession;

import app.util.DeviceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.VolunteerRequests;

public class LoginViewModel extends ViewModel {

    public MutableLiveData<OperateResult<String>> operateResult = new MutableLiveData<>();
    @Override
    public void onCleared() {
        super.onCleared();
    }

    public LiveData<OperateResult<String>> getOperateResult() {
        return operateResult;
    }


    /**
     * setValue must run on the main thread, so these methods are meant for main-thread callers.
     */
    public void postReset() {
        OperateResult<String> value = new OperateResult<>(0, null);
        operateResult.setValue(value);
    }

    public void postFailure(String msg) {
        OperateResult<String> value = new OperateResult<>(1, msg);
        operateResult.setValue(value);
    }

    /**
     * Sends the name, the ID number as idNo and the certifyId, returning a LiveData created for
     * this call alone.
     */
    public LiveData<HttpResult<LoginResult>> submitCertify(String certifyId, String name, String idCardNo) {
        MutableLiveData<HttpResult<LoginResult>> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idNo", idCardNo);
        map.put("certifyId",certifyId);
        HttpCallback<HttpResult<LoginResult>> callback = new HttpCallback<HttpResult<LoginResult>>() {
            @Override
            public void onSuccess(HttpResult<LoginResult> t) {
                liveData.setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<LoginResult> tmp = new HttpResult<>();
                tmp.setCode(1008);
                tmp.setMsg(e.getMessage());
                liveData.setValue(tmp);
            }
        };
        VolunteerRequests.fetchTotalActivityClock(map, callback);
        return liveData;
    }

    /**
     * An empty or null auth status is stored as "0". The in-memory session is set first; apply()
     * then updates the preferences in memory at once and writes them to disk in the background.
     */
    public void saveLoginInfo(Context context, LoginResult loginResult) {
        String authStatus;
        if (!TextUtils.isEmpty(loginResult.getAuthStatus())) {
            authStatus = loginResult.getAuthStatus();
        } else {
            authStatus = "0";
        }
        UserSession userSession = UserSession.getInstance();
        userSession.setSession(loginResult.getAccess_token(), loginResult.getUser_id(), authStatus);
        context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit()
                .putString("access_token", loginResult.getAccess_token())
                .putString("user_id", loginResult.getUser_id())
                .putString("auth_status", authStatus)
                .apply();
    }

    /**
     * Code login that sends the phone under the key account, together with the code.
     */
    public LiveData<HttpResult<LoginResult>> loginWithCode(String phone, String verifyCode) {
        MutableLiveData<HttpResult<LoginResult>> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("account", phone);
        map.put("code", verifyCode);
        HttpCallback<HttpResult<LoginResult>> callback = new HttpCallback<HttpResult<LoginResult>>() {
            @Override
            public void onSuccess(HttpResult<LoginResult> t) {
                liveData.setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<LoginResult> tmp = new HttpResult<>();
                tmp.setCode(1008);
                tmp.setMsg(e.getMessage());
                liveData.setValue(tmp);
            }
        };
        VolunteerRequests.fetchVolunteerStatus(map, callback);
        return liveData;
    }

    /**
     * faceBodyData is sent as metaInfo. key and captchaCode are added only when non-null, so the
     * plain path sends neither. androidVersion is read through the application held by UIManager,
     * not through a passed context.
     */
    public LiveData<HttpResult<LoginResult>> submitLoginWithMeta(String faceBodyData, String name, String idCardNo, String key, String captchaCode) {
        MutableLiveData<HttpResult<LoginResult>> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("androidVersion", DeviceUtil.getAndroidVersion(UIManager.getInstance().getApplication()));
        map.put("name", name);
        map.put("idNo", idCardNo);
        map.put("metaInfo", faceBodyData);
        if (key != null) {
            map.put("key",key);
        }
        if (captchaCode != null) {
            map.put("captchaCode",captchaCode);
        }
        HttpCallback<HttpResult<LoginResult>> callback = new HttpCallback<HttpResult<LoginResult>>() {
            @Override
            public void onSuccess(HttpResult<LoginResult> t) {
                liveData.setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                // This message is what LoginFragment3 shows in its failure toast when it is
                // non-empty.
                HttpResult<LoginResult> tmp = new HttpResult<>();
                tmp.setCode(1008);
                tmp.setMsg(e.getMessage());
                liveData.setValue(tmp);
            }
        };
        VolunteerRequests.signOutVolunteer(map, callback);
        return liveData;
    }

    /**
     * idNo, key and captchaCode are optional and skipped when null, while phone is always put,
     * even when it is null.
     */
    public LiveData<HttpResult> sendCaptcha(String idCardNo, String phone, String key, String captchaCode) {
        MutableLiveData<HttpResult> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        if (idCardNo != null) {
            map.put("idNo", idCardNo);
        }
        map.put("phone", phone);
        if (key != null) {
            map.put("key",key);
        }
        if (captchaCode != null) {
            map.put("captchaCode",captchaCode);
        }
        HttpCallback<HttpResult> callback = new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult t) {
                liveData.setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                HttpResult tmp = new HttpResult<>();
                tmp.setCode(1008);
                tmp.setMsg(e.getMessage());
                liveData.setValue(tmp);
            }
        };
        VolunteerRequests.fetchSystemMessage(map, callback);
        return liveData;
    }

    /**
     * The project list (project/getProjectList), sent with the session's token when there is one.
     */
    public LiveData<HttpResult<List<ProjectionEntity>>> requestProjectionList() {
        // Unlike the other requests there is no parameter map; only the callback is passed on.
        MutableLiveData<HttpResult<List<ProjectionEntity>>> liveData = new MutableLiveData<>();
        VolunteerRequests.fetchIdCardFront(new HttpCallback<HttpResult<List<ProjectionEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<ProjectionEntity>> t) {
                liveData.setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<List<ProjectionEntity>> tmp = new HttpResult<>();
                tmp.setCode(1008);
                tmp.setMsg(e.getMessage());
                liveData.setValue(tmp);
            }
        });
        return liveData;
    }
}
