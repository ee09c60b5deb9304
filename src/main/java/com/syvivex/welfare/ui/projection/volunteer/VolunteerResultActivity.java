/*
 * Shows the outcome of a volunteer application: the "applySuccess" extra, true by default, picks
 * ReturnHomeFragment on success and VolunteerApplyFragment otherwise. On the failure page a
 * customer-service icon appears in the title bar. Tapping it opens a confirm dialog with the
 * service phone number. Choosing the dial option checks the CallPhone permission and either calls
 * at once or starts the permission screen, whose OK result places the call.
 */
package com.syvivex.welfare.ui.projection.volunteer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.syvivex.welfare.R;
import com.syvivex.welfare.config.AppConfig;

import base.BaseActivity;
import core.BaseRecyclerAdapter;
import app.binding.VolunteerResultBinding;
import app.permission.PermissionHelper;
import app.permission.PermissionType;
import app.util.DeviceUtil;
import app.util.DialogHelper;

import ui.home.ReturnHomeFragment;
import ui.home.VolunteerApplyFragment;

public class VolunteerResultActivity extends BaseActivity {

    public VolunteerResultBinding binding;

    /**
     * Registered while the field is initialised, because registerForActivityResult has to run
     * before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handlePermissionResult
    );

    /**
     * The result intent must name a PermissionType, or nothing happens. Only a granted CallPhone
     * result dials, and a denial is ignored.
     */
    private void handlePermissionResult(ActivityResult result) {
        Intent intent = result.getData();
        if (intent == null) {
            return;
        }
        String extra = intent.getStringExtra("PermissionType");
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        PermissionType permissionType = PermissionType.valueOf(extra);
        if (result.getResultCode() == RESULT_OK) {
            switch (permissionType) {
                case CallPhone:
                    callCustomerPhone();
                    break;

            }
        } else {
            switch (permissionType) {
                case CallPhone:
                    break;

            }
        }
    }

    @Override
    public void initWidgets() {

    }

    @Override
    public void initTitle() {
        titleTextView.setText(R.string.text_volunteer_title);
    }

    @Override
    public View createContentView() {
        binding = VolunteerResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initFragment() {
        // A missing extra counts as success, so the call icon appears only when false is passed
        // explicitly.
        boolean isApply = getIntent().getBooleanExtra("applySuccess", true);
        if (!isApply) {
            rightImageView.setImageResource(R.mipmap.mine_customer_icon);
            rightImageView.setVisibility(View.VISIBLE);
        }
        // The fragment is added, not replaced, into containerView when the fragment is set up.
        getSupportFragmentManager().beginTransaction().add(R.id.containerView,
                isApply ? ReturnHomeFragment.newInstance() : VolunteerApplyFragment.newInstance()).commit();
    }

    @Override
    public void initListeners() {
        // The customer icon shown on the fail page opens the call dialog.
        rightImageView.setOnClickListener(view -> showCallDialog());
    }

    @Override
    public void release() {
        super.release();
        // Unregistered and cleared in release, so nothing may launch permissions after this point.
        permissionLauncher.unregister();
        permissionLauncher = null;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Swiping back is turned off for this screen.
        return false;
    }

    public final void callCustomerPhone() {
        // Dials the configured service number through DeviceUtil. Both the direct path and the
        // permission-granted path end here.
        DeviceUtil.callPhone(VolunteerResultActivity.this, AppConfig.servicePhone);
    }

    public final void showCallDialog() {
        DialogHelper.showConfirmDialog(this, 0, true, false, true,
                -1, getString(R.string.text_customer_line), 22f,
                AppConfig.servicePhone, getString(R.string.text_dial),
                Gravity.CENTER, new String[]{AppConfig.servicePhone}, 0,
                new BaseRecyclerAdapter.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(int position, View view, int type, String data) {
                        // Only dialog position 1 starts the call flow, and every other position
                        // does nothing here.
                        if (position == 1) {
                            boolean hasPermission =
                                    PermissionHelper.hasPermissions(VolunteerResultActivity.this, PermissionType.CallPhone);
                            if (hasPermission) {
                                callCustomerPhone();
                            } else {
                                // The permission screen reports back through
                                // handlePermissionResult, which places the call on RESULT_OK.
                                Intent intent = PermissionHelper.createAuthIntent(VolunteerResultActivity.this,
                                        PermissionType.CallPhone.name());
                                permissionLauncher.launch(intent);
                            }
                        }
                    }
                });
    }

}
