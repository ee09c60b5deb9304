/*
 * Holds the current UserInfo in LiveData kept by the ViewModel, so observers of getUserInfo
 * receive each value passed to setUserInfo. setValue must run on the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvivex.welfare.common.bean.UserInfo;

public class UserInfoViewModel extends ViewModel {
    public final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    public void setUserInfo(UserInfo info) {
        userInfo.setValue(info);
    }

    public MutableLiveData<UserInfo> getUserInfo() {
        return userInfo;
    }
}
