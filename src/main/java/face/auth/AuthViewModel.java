/*
 * Turns the face-verification steps into network calls and session updates. verifyFace and
 * certifyUser each send name and idNo with one extra key, and return a new LiveData that the
 * callback fills once. markLoggedIn, markVerified and login only change local state, and
 * markVerified writes the auth status both to UserSession and to the config prefs file.
 */
package face.auth;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvivex.welfare.common.bean.FaceVerifyResult;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;

import java.util.HashMap;
import java.util.Map;

import app.net.VolunteerRequests;
import http.HttpCallback;

/**
 * Real-name face verification of a logged-in user: verifyFace asks the server for a certifyId
 * (ability/verify), certifyUser reports the passed face check (ability/verifyFinish). Like the
 * other view models, a network failure becomes code 1008 with the exception message.
 */
public class AuthViewModel extends ViewModel {

    /**
     * Public and mutable so the host can observe it; LiveData hands its last value to each new
     * observer, so a host that observes again after login() also sees true.
     */
    public MutableLiveData<Boolean> loginEvent = new MutableLiveData<>();

    public LiveData<HttpResult<FaceVerifyResult>> verifyFace(String metaInfo, String name, String idCardNo) {
        // A new LiveData per call means each observer sees only the answer to its own request.
        MutableLiveData<HttpResult<FaceVerifyResult>> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("metaInfo", metaInfo);
        map.put("name", name);
        // The server key is idNo, not the parameter's name idCardNo.
        map.put("idNo", idCardNo);
        VolunteerRequests.fetchClockList(map, new HttpCallback<HttpResult<FaceVerifyResult>>() {
            @Override
            public void onSuccess(HttpResult<FaceVerifyResult> t) {
                liveData.setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                liveData.setValue(error(e));
            }
        });
        return liveData;
    }

    public LiveData<HttpResult<Void>> certifyUser(String certifyId, String name, String idCardNo) {
        MutableLiveData<HttpResult<Void>> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("certifyId", certifyId);
        map.put("name", name);
        map.put("idNo", idCardNo);
        VolunteerRequests.fetchUserProcess(map, new HttpCallback<HttpResult<Void>>() {
            @Override
            public void onSuccess(HttpResult<Void> t) {
                liveData.setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                liveData.setValue(error(e));
            }
        });
        return liveData;
    }

    /** The login went through the face check (loginFinish): this session counts as face-verified. */
    public void markLoggedIn() {
        // Only the face flag changes here; the auth status stays as it was, unlike in
        // markVerified.
        UserSession.getInstance().setFaceVerified(true);
    }

    /** The server accepted the face check: the user is real-name authenticated and face-verified. */
    public void markVerified(Context context) {
        UserSession session = UserSession.getInstance();
        session.setFaceVerified(true);
        session.setAuthStatus("1");
        // The prefs copy is written with apply, which stores it on disk in the background and
        // reports no failure.
        context.getSharedPreferences(AppConfig.prefsNameConfig, Context.MODE_PRIVATE)
                .edit()
                .putString("auth_status", "1")
                .apply();
    }

    /** The failure page asks to log in again; its host observes loginEvent. */
    public void login() {
        loginEvent.setValue(true);
    }

    /**
     * Generic so both request types share it; only code and message are set, so the data of a
     * failed result is whatever a new HttpResult holds.
     */
    private static <T> HttpResult<T> error(Throwable e) {
        HttpResult<T> result = new HttpResult<>();
        result.setCode(1008);
        result.setMsg(e.getMessage());
        return result;
    }
}
