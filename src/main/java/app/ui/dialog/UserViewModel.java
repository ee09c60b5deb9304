/*
 * Keeps the user's data for the UI. On construction it registers itself with UserSession as a
 * UserInfo listener and unregisters in onCleared, so each session update lands in
 * userInfoLiveData. loadHelp and loadUserInfo each return a new LiveData that receives one
 * HttpResult. A failed request is turned into a result with code 1008 and the error message. The
 * mutators read the session's UserInfo, change one field and write it back through saveUserInfo.
 */
package app.ui.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.net.VolunteerRequests;
import http.HttpCallback;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.UserSession;

public class UserViewModel extends ViewModel implements UserInfoCallback {

    public MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();

    public UserViewModel() {
        UserSession.getInstance().addUserInfoListener(this);
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // setValue must run on the main thread, so UserSession has to call listeners there.
        userInfoLiveData.setValue(userInfo);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without this the session would keep a reference to the cleared view model and keep
        // pushing updates to it.
        UserSession.getInstance().removeUserInfoListener(this);
    }

    public LiveData<HttpResult> loadHelp() {
        MutableLiveData<HttpResult> liveData = new MutableLiveData<>();
        VolunteerRequests.fetchShareUrl(new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                liveData.setValue(result);
            }

            @Override
            public void onError(Throwable throwable) {
                HttpResult result = new HttpResult();
                // Turning the failure into a result lets observers handle errors through the same
                // LiveData, checking the code instead of a separate error path.
                result.setCode(1008);
                result.setMsg(throwable.getMessage());
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    public UserInfo getUserInfo() {
        return UserSession.getInstance().getUserInfo();
    }

    public LiveData<HttpResult<UserInfo>> loadUserInfo() {
        MutableLiveData<HttpResult<UserInfo>> liveData = new MutableLiveData<>();
        VolunteerRequests.signInActivity(new HttpCallback<HttpResult<UserInfo>>() {

            @Override
            public void onSuccess(HttpResult<UserInfo> result) {
                // Only a 200 response is stored in the session. Other codes are still passed to
                // observers unchanged.
                if (result.getCode() == 200) {
                    UserInfo userInfo = result.getData();
                    saveUserInfo(userInfo);
                }
                liveData.setValue(result);
            }

            @Override
            public void onError(Throwable throwable) {
                HttpResult<UserInfo> result = new HttpResult<>();
                result.setCode(1008);
                result.setMsg(throwable.getMessage());
                liveData.setValue(result);
            }
        });
        return liveData;
    }

    public void bindBank(String isBindBank, boolean resetId) {
        UserInfo userInfo = getUserInfo();
        userInfo.setIsBindBank(isBindBank);
        // When resetId is true the id is cleared before the object is written back.
        if (resetId) {
            userInfo.setId(null);
        }
        saveUserInfo(userInfo);
    }

    public void clearUserId() {
        UserInfo userInfo = getUserInfo();
        userInfo.setId(null);
        saveUserInfo(userInfo);
    }

    public final void saveUserInfo(UserInfo userInfo) {
        // A null argument is ignored, so the session is never updated with null.
        if (userInfo !=null) {
            UserSession.getInstance().updateUserInfo(userInfo);
        }
    }

    public void cacheUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            UserSession.getInstance().setUserInfo(userInfo);
        }
    }

    public void updateVolunteer(String isVolunteer, boolean resetId) {
        UserInfo userInfo = getUserInfo();
        userInfo.setIsVolunteer(isVolunteer);
        if (resetId) {
            userInfo.setId(null);
        }
        saveUserInfo(userInfo);
    }

    public MutableLiveData<UserInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }
}
