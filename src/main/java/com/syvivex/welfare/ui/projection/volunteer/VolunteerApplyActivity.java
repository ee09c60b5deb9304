/*
 * Volunteer application form screen that sends both toolbar back navigation and the system back
 * button through a confirmation dialog, closing only when the user confirms. It hides the title
 * bar but keeps the toolbar, and creates the volunteer view model in initData without registering
 * any listeners.
 */
package com.syvivex.welfare.ui.projection.volunteer;

import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.syvivex.welfare.R;

import base.BaseActivity;
import app.binding.ActivityVolunteerApplyBinding;
import app.ui.dialog.ItemClickListeners;
import app.util.DialogHelper;
import ui.home.VolunteerViewModel;

public class VolunteerApplyActivity extends BaseActivity {
    public ActivityVolunteerApplyBinding binding;
    public VolunteerViewModel viewModel;

    @Override
    public View createContentView() {
        binding = ActivityVolunteerApplyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    public void onNavigateBack() {
        showEditExitDialog();
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back behaviour is replaced entirely by
        // the dialog.
        showEditExitDialog();
    }

    public final void showEditExitDialog(){
        // Both back paths end here; finish runs only when the callback reports dialogId 1, and any
        // other id leaves the form open with its input.
        DialogHelper.showChoiceDialog(this,true,false,false,-1,null,0.0F,getString(R.string.text_apply_edit_back),null,null, Gravity.CENTER,
                null,-1,new ItemClickListeners.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(int dialogId, View anchorView, int position, String data) {
                        // 1 表示点击了确认按钮
                        if(dialogId == 1){
                            finish();
                        }
                    }
                });
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(VolunteerViewModel.class);
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void initTitle() {
        titleTextView.setText(R.string.text_volunteer_apply);
    }
}
