/*
 * Hosts the face verification screen. initViews reads the caller tag and the identity extras from
 * the launching intent and hands them to a FaceVerifyFragment placed in the container view. When
 * the tag marks the login page, both the toolbar back action and the system back key open a
 * confirmation dialog instead of closing. Only the dialog's confirm choice finishes the activity.
 */
package com.syvivex.welfare.ui.auth;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.syvivex.welfare.R;

import base.BaseActivity;

import app.binding.ActivityRealAuthBinding;

import app.ui.dialog.ItemClickListeners;

import app.util.DialogHelper;

import face.auth.FaceVerifyFragment;

public class RealAuthActivity extends BaseActivity {

    /**
     * Assigned in createView; its root becomes the activity content and holds the container that
     * initViews fills.
     */
    public ActivityRealAuthBinding binding;

    @Override
    public View createView() {
        binding = ActivityRealAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Read from the "from_Tag" extra in initViews. It is null when the extra is absent, and then
     * back closes the screen as usual.
     */
    public String fromTag;

    // Leaving an auth flow started from the login page needs a confirmation.
    @Override
    public void onNavigationBack() {
        if (isFromLoginPage()) {
            showBackConfirmDialog();
            return;
        }
        super.onNavigationBack();
    }

    public final void showBackConfirmDialog() {
        DialogHelper.showChoiceDialog(this, true, false, true, -1, null, 0.0F, getString(R.string.text_back_from_auth_code_tip),
                getString(R.string.text_cancel), getString(R.string.text_confirm), Gravity.CENTER, null, -1,
                new ItemClickListeners.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(int position, View view, int id, String model) {
                        // Position 1 is the second button, labelled confirm above. Any other
                        // position leaves the activity open.
                        if (position == 1) finish();
                    }
                });
    }

    public final boolean isFromLoginPage() {
        // Calling equals on the literal means a null fromTag gives false instead of throwing.
        return "tag_login_activity".equals(fromTag);
    }

    @Override
    public void onBackPressed() {
        if (isFromLoginPage()) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initViews() {
        titleTextView.setText(R.string.text_face_auth);
        rightTextView.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        fromTag = intent.getStringExtra("from_Tag");
        String name = intent.getStringExtra("name");
        String idCardNo = intent.getStringExtra("idCardNo");
        String certifyId = intent.getStringExtra("certifyId");
        FaceVerifyFragment frag = FaceVerifyFragment.newInstance(fromTag, name, idCardNo, certifyId);
        // replace clears whatever the container already holds, so the container keeps exactly one
        // verification fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, frag).commit();
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initListeners() {

    }


}
