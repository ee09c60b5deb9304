/*
 * Runs a permission check on a translucent screen and reports the outcome to the caller. Creation
 * reads a PermissionType name and an optional PermissionState name from the intent, then
 * checkPermissions requests that type's permissions through PermissionX. A full grant finishes
 * with RESULT_OK and AllowComplete. A denial goes to handlePermissionResult, which lets partial
 * media access through or shows a retry dialog or a settings dialog. Returning from settings under
 * code 1008 starts the check again. Refusals finish with RESULT_CANCELED and a state name in the
 * "PermissionState" extra.
 */
package com.lqr.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.PermissionHelper;
import app.permission.PermissionManager;
import app.permission.PermissionState;
import app.permission.PermissionType;
import app.permission.PermissionUtils;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;

import com.lqr.picker.utils.LogUtils;

import app.ui.dialog.ItemClickListeners.ItemClickListener;
import app.util.DialogHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.permissionx.guolindev.PermissionX;

import com.syvivex.welfare.R;

import com.permissionx.guolindev.request.ExplainScope;

import app.statusbar.NavigationBarUtils;
import app.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限校验类
 */
public class PermissionAuthActivity extends AppCompatActivity {
    /**
     * Must equal the 1008 passed to openSettingsForResult in showSettingsDialog, since
     * onActivityResult recognizes the return from settings only by this value.
     */
    public static final int REQUEST_CODE_SETTINGS = 1008;

    public TextView titleView;
    public TextView messageView;
    public TextView tipView;

    public View rootView;

    public PermissionType permissionType;
    public PermissionState permissionState;

    /**
     * A tap anywhere on the root view ends the flow as a refusal.
     */
    private void onRootClick(View view) {

        refuseToSetting();

    }

    /**
     * The launching intent is reused as result data, so the caller gets its own extras back with
     * PermissionState overwritten; the code is always RESULT_CANCELED.
     */
    public final void finishWithState(PermissionState state) {
        Intent intent = getIntent();

        intent.putExtra("PermissionState", state.name());

        setResult(RESULT_CANCELED, intent);

        finish();

    }

    /**
     * Used only for InstallPackages: an explanation dialog comes before the request, and a denial
     * finishes as RefuseToSetting with no retry or settings dialog.
     */
    public final void requestInstallPermission(final String[] permissions) {

        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest() //在申请权限时，弹出解释的提示框对话框。这也既是拒绝一次权限的对话框提示。
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {

                        scope.showRequestReasonDialog(
                                deniedList,
                                getString(R.string.permission_install_explain, getString(R.string.permission_install_label)),
                                getString(R.string.permission_confirm),
                                getString(R.string.permission_cancel)
                        );

                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {

                if (allGranted) {
                    finishAllowComplete();
                } else {
                    refuseToSetting();
                }

            }
        });

    }

    /**
     * source is 0 for the first check and after returning from settings, and 1 when the retry
     * dialog re-runs the check; handlePermissionResult uses it to stop after that retry.
     */
    public final void checkPermissions(final int source) {

        String[] permissions = PermissionHelper.getPermissions(permissionType);

        String[] permissionTexts = PermissionHelper.getPermissionTexts(this, permissionType);

        //进行权限校验时，如果集合为空或者 数据不为2，直接返回
        if (permissions == null || permissions.length < 1 || permissionTexts == null || permissionTexts.length != 2) {

            // With nothing to request, or texts other than exactly a title and a message, the type
            // counts as allowed.
            finishAllowComplete();

            return;
        }

        final String title = permissionTexts[0];
        final String message = permissionTexts[1];

        // The window is dimmed to 82% opacity while the title and message explain the request; the
        // dialog paths later set it to 0 and hide these texts.
        setWindowAlpha(0.82F);
        //权限文字信息
        titleView.setText(title);
        messageView.setText(message);
        titleView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);

        //状态栏、导航栏和字体颜色变化
        StatusBarUtils.setStatusBarColorAndTheme(this, androidx.core.content.ContextCompat.getColor(this, R.color.permission_bar));
        NavigationBarUtils.setNavigationBarColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.permission_bar));

        //专门进行安装权限的申请
        if (permissionType == PermissionType.InstallPackages) {
            requestInstallPermission(permissions);
            return;
        }

        PermissionX.init(this)
                .permissions(permissions)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {

                        if (allGranted) {

                            // PermissionX reported a full grant, but each permission is rechecked
                            // for this process. The loop stops at the first missing one, so the
                            // list holds at most one entry. Below Android M the loop is skipped,
                            // and the empty list counts as allowed.
                            List<String> notAllowedPermissions = new ArrayList<>();

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                for (int i = 0; i < permissions.length; i++) {
                                    if (checkCallingOrSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        notAllowedPermissions.add(permissions[i]);
                                        break;
                                    }
                                }
                            }
                            //没有未允许的权限，正常返回，
                            if (notAllowedPermissions.isEmpty()) {

                                finishAllowComplete();

                            } else {
                                handlePermissionResult(notAllowedPermissions, source);
                            }
                        } else {

                            handlePermissionResult(deniedList, source);
                        }


                    }
                });


    }

    public final void showAuthDialog(List<String> deniedList) {

        // Denied permissions become labels, which are joined into one string for the tip and also
        // passed as the dialog's item array.
        final List<String> permissionLabels = PermissionUtils.toPermissionLabels(this, deniedList);
        final String deniedPermission = PermissionUtils.joinNames(permissionLabels);
        final String tip = PermissionHelper.getPermissionTip(this, permissionType, permissionState, deniedPermission);

        // An empty tip ends the flow as RefuseToAuth without any dialog.
        if (TextUtils.isEmpty(tip)) {
            finishWithState(PermissionState.RefuseToAuth);
            return;
        }

        setWindowAlpha(0F);
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);

        DialogHelper.showChoiceDialog(PermissionAuthActivity.this,
                true,
                false,
                false,
                -1, getString(R.string.permission_dialog_title),
                0,
                tip,
                getString(R.string.permission_cancel),
                getString(R.string.permission_confirm),
                Gravity.CENTER,
                permissionLabels.toArray(new String[permissionLabels.size()]),
                0,
                new ItemClickListener<String>() {

                    @Override
                    public void onItemClick(int which, View view, int extraInfo, String data) {
                        // which 1 re-runs the check with source 1, so a second denial refuses at
                        // once in handlePermissionResult; any other value finishes as refused.
                        if (which == 1) {
                            checkPermissions(1);
                        } else {
                            refuseToSetting();
                        }

                    }
                }

        );
    }

    public final void showSettingsDialog(List<String> deniedList) {

        final List<String> permissionLabels = PermissionUtils.toPermissionLabels(this, deniedList);
        final String deniedPermission = PermissionUtils.joinNames(permissionLabels);

        final String tip = PermissionHelper.getPermissionDialogMessage(this, permissionType, permissionState, deniedPermission);

        // An empty settings message ends with RefuseToSetting instead of a dialog.
        if (TextUtils.isEmpty(tip)) {
            finishWithState(PermissionState.RefuseToSetting);
            return;
        }

        setWindowAlpha(0F);
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);

        DialogHelper.showChoiceDialog(PermissionAuthActivity.this,
                true,
                false,
                false,
                -1, getString(R.string.permission_dialog_title),
                0,
                tip,
                getString(R.string.permission_cancel),
                getString(R.string.permission_go_settings),
                Gravity.CENTER,
                permissionLabels.toArray(new String[permissionLabels.size()]),
                0,
                new ItemClickListener<String>() {

                    @Override
                    public void onItemClick(int which, View view, int extraInfo, String data) {
                        // which 1 opens system settings under 1008, and onActivityResult then
                        // re-checks; any other value refuses.
                        if (which == 1) {
                            PermissionManager.getInstance().openSettingsForResult(PermissionAuthActivity.this, 1008);

                        } else {
                            refuseToSetting();
                        }

                    }
                }

        );

    }

    /**
     * Applies to the whole activity window: 0 makes it fully transparent, 1 fully opaque.
     */
    public final void setWindowAlpha(float alpha) {

        Window window = getWindow();
        WindowManager.LayoutParams winLayoutParam = window.getAttributes();

        winLayoutParam.alpha = alpha;

        window.setAttributes(winLayoutParam);

    }

    /**
     * Decides the follow-up to a denial. In the first test && binds tighter than ||, so the camera
     * grant matters only for AlbumAndPhoto. Album needs just API 34 or higher plus the
     * user-selected media permission. AlbumAndPhoto with camera denied falls through even when
     * partial media access exists.
     */
    public final void handlePermissionResult(List<String> deniedList, int source) {

        //Android 14 及以上，相册权限只授予了部分照片和视频时直接放行
        if (
                (permissionType == PermissionType.Album || permissionType == PermissionType.AlbumAndPhoto && checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)

                        && Build.VERSION.SDK_INT >= 34
                        &&
                        checkCallingOrSelfPermission(
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        ) == PackageManager.PERMISSION_GRANTED) {

            LogUtils.logDebug("HttpRequest", "PermissionAuthActivity------1--------选择照片和视频");

            finishAllowComplete();

            return;
        }

        // A denial on the retry pass refuses at once instead of offering another dialog.
        if (source == 1) {

            refuseToSetting();

        } else {
            //有被永久拒绝的权限时，引导去设置页
            boolean strict = false;
            // A denied permission with no rationale, checked from Android M on, counts as
            // permanent, and one such entry is enough for the settings dialog. Example: for
            // [CAMERA, RECORD_AUDIO] where only RECORD_AUDIO has no rationale, the settings dialog
            // still wins. Below M, strict stays false and the retry dialog shows.
            for (int i = 0; i < deniedList.size(); i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !shouldShowRequestPermissionRationale(deniedList.get(i))) {

                    strict = true;
                    break;
                }
            }
            if (strict) {
                showSettingsDialog(deniedList);
            } else {
                showAuthDialog(deniedList);
            }
        }
    }

    // 从设置页返回后重新校验权限
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code leads to a fresh check with source 0, which finishes as allowed or shows
        // a dialog again.
        if (REQUEST_CODE_SETTINGS == requestCode) {

            checkPermissions(0);
        }
    }

    @Override
    public void onBackPressed() {
        // The refusal result is set and finish requested before the default back handling runs.
        refuseToSetting();
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission_auth);

        // initViews must come first, because the check started by initFromIntent writes into the
        // title and message views.
        initViews();
        initFromIntent();
    }

    /**
     * Success counterpart of finishWithState: the launching intent goes back with RESULT_OK and
     * AllowComplete.
     */
    public final void finishAllowComplete() {
        Intent intent = getIntent();

        intent.putExtra("PermissionState", PermissionState.AllowComplete.name());

        setResult(RESULT_OK, intent);

        finish();
    }

    public final void initFromIntent() {

        Intent intent = getIntent();
        String typeValue = intent.getStringExtra("PermissionType");

        // Without a type name the activity closes without setting a result or requesting anything.
        if (TextUtils.isEmpty(typeValue)) {
            finish();
            return;
        }
        // Enum valueOf throws IllegalArgumentException for a name that is not a PermissionType
        // constant; the same holds for the state below.
        permissionType = PermissionType.valueOf(typeValue);
        // The state stays EmptyState unless the intent carries a non-empty name, and it feeds the
        // tip and message lookups in both dialogs.
        permissionState = PermissionState.EmptyState;

        typeValue = intent.getStringExtra("PermissionState");

        if (!TextUtils.isEmpty(typeValue)) {
            permissionState = PermissionState.valueOf(typeValue);

        }

        checkPermissions(0);
    }

    //查找控件 是文字的提示
    public final void initViews() {
        //获取根布局
        rootView = findViewById(R.id.permission_root);
        titleView = findViewById(R.id.permission_title);
        messageView = findViewById(R.id.permission_message);
        tipView = findViewById(R.id.permission_tip);

        rootView.setOnClickListener(this::onRootClick);
    }

    /**
     * Also serves as the general refusal for back presses, root taps, the dialogs' other choice
     * and failed install requests.
     */
    public final void refuseToSetting() {
        finishWithState(PermissionState.RefuseToSetting);
    }
}
