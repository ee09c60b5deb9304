/*
 * Callback for UserInfo changes; UserViewModel registers one to track the session.
 */
package app.ui.dialog;

import com.syvivex.welfare.common.bean.UserInfo;

public interface UserInfoCallback {
    void onUserInfo(UserInfo userInfo);
}
