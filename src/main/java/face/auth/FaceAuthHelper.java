/*
 * Decides whether face checks block an action. checkAuthRequirements returns true when no step is
 * needed; otherwise it starts the needed step and returns false. With no session it opens login. A
 * user not yet authenticated gets a tip dialog, and its button with which == 1 opens
 * RealAuthActivity. An authenticated but unverified user goes straight to RealAuthActivity.
 * handleDialogResult forwards every click to an optional listener after that check.
 */
package face.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alipay.face.api.ZIMFacade;
import com.syvivex.welfare.R;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.ui.auth.RealAuthActivity;

import app.ui.dialog.ItemClickListeners;
import app.util.DialogHelper;

//活体认证工具
public class FaceAuthHelper {
    //初始化支付宝活体认证的SDK
    public static void installFaceSdk(Context context) {
        ZIMFacade.install(context);
    }

    //验证成功登录状态才能进行人脸识别
    public static boolean checkAuthRequirements(Context context) {
        //如果有过 session_id
        if (!AppConfig.getInstance().hasSession()) {
            //先跳转登录页
            AccountNavigator.goToLogin(context);
            // Without a session the login screen opens and none of the later checks run.
            return false;
        }
        //不需要认证
        if (!AppConfig.getInstance().isFaceStatusPassed()
                && (!AppConfig.getInstance().needsOpenFace() || !AppConfig.getInstance().needsLoginFace())) {
            // This is true when the face status has not passed and at least one of needsOpenFace
            // or needsLoginFace is false. For example, not passed with needsOpenFace true and
            // needsLoginFace false returns true at once.
            return true;
        }
        //未实人认证过
        if (!AppConfig.getInstance().isUserAuthenticated()) {
            //不符合要求，弹窗做下认证
            startAuthWithoutCallback(context);
            // Reached when the status has passed or both flags are set; an unauthenticated user
            // then sees the tip dialog with no listener attached.
            return false;
        }
        //认证未通过
        if (!AppConfig.getInstance().isFaceVerified()) {
            //不符合要求，开始认证
            startAuth(context);
            // An authenticated user who is not yet face-verified opens RealAuthActivity directly,
            // without the dialog.
            return false;
        }
        return true;
    }

    //点击弹窗开始认证
    public static void handleDialogResult(Context context, ItemClickListeners.ItemClickListener listener, int which, View view, int position, String tag) {
        //弹窗点击
        if (which == 1) {
            //开始认证
            startAuth(context);
        }
        //回调方法
        if (listener != null) {
            //点击弹窗触发的方法回调
            listener.onItemClick(which, view, position, tag);
        }
    }

    //开始认证
    public static void startAuth(Context context) {
        //启动一个活动
        Intent intent = new Intent(context, RealAuthActivity.class);
        //启动活动
        context.startActivity(intent);
    }

    //无回调开始认证
    public static void startAuthWithoutCallback(Context context) {
        //显示弹窗
        showAuthTipDialog(context, null);
    }

    //显示弹窗
    public static void showAuthTipDialog(Context context, ItemClickListeners.ItemClickListener listener) {
        //显示弹窗
        DialogHelper.showChoiceDialog(
                context,
                true,
                false,
                false,
                -1,
                context.getString(R.string.text_auth_tip_title),
                0f,
                context.getString(R.string.text_auth_tip),
                context.getString(R.string.text_auth_not_now),
                context.getString(R.string.text_to_auth),
                0x00000003,
                null,
                -1,
                (which, view, position, tag) -> handleDialogResult(context, listener, which, view, position, tag)
        );
    }
}
