/*
 * Runs registration in two steps in one container: step 0 is the ID card fragment, and step 1 is a
 * detail fragment built from the extra in the view model's result. An OperateResult with position
 * 1 advances to step 1. Any other position, like a confirmed back press at step 1, removes the
 * detail fragment and shows the ID card fragment again. The step field lets back handling tell the
 * two steps apart.
 */
package com.syvivex.welfare.ui.login;

import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.OperateResult;

import app.util.DialogHelper;

import app.binding.ActivityRegisterBinding;

import app.login.FaceVerifyViewModel;
import app.login.IdCardFragment;
import app.login.RegisterFragment;

import app.ui.dialog.ItemClickListeners;

import base.BaseActivity;

public class RegisterActivity extends BaseActivity {
    public ActivityRegisterBinding binding;
    public FaceVerifyViewModel viewModel;
    public IdCardFragment registerFragment;
    public RegisterFragment registerDetailFragment;
    public int step;

    @Override
    public View createView() {
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewModel() {
        // Every result decides the step: position 1 advances, and any other value resets to the
        // form.
        viewModel.getResult().observe(this, this::onRegisterResult);
    }

    private void onRegisterResult(OperateResult result) {
        if (result.getPosition() == 1) {
            // The extra is cast to String for the detail fragment. A new fragment is built on each
            // advance, so no state from an earlier attempt carries over.
            registerDetailFragment = RegisterFragment.newInstance((String) result.getExtra());
            // The ID card fragment is hidden, not removed, so its input survives a return to step
            // 0.
            getSupportFragmentManager().beginTransaction().hide(registerFragment)
                    .add(R.id.containerView, registerDetailFragment)
                    .show(registerDetailFragment).commit();
            step = 1;
        } else {
            showRegisterForm();
        }
    }

    @Override
    public void initViews() {
        titleView.setText(R.string.text_user_register);
        viewModel = new ViewModelProvider(this).get(FaceVerifyViewModel.class);
        registerFragment = IdCardFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, registerFragment).commit();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onBackRequested() {
        // At step 1, both back paths ask for confirmation instead of finishing.
        if (step == 1) {
            showBackConfirm();
            return;
        }
        super.onBackRequested();
    }

    @Override
    public void onBackPressed() {
        if (step == 1) {
            showBackConfirm();
            return;
        }
        super.onBackPressed();
    }

    public final void showBackConfirm() {
        DialogHelper.showChoiceDialog(this, true, false, true,
                -1, null, 0, getString(R.string.text_back_from_register_tip),
                getString(R.string.text_cancel), getString(R.string.text_confirm), Gravity.CENTER,
                null, -1, new ItemClickListeners.ItemClickListener<>() {
                    @Override
                    public void onItemClick(int which, View v, int pos, String data) {
                        // Only which equal to 1 returns to the form; any other choice keeps step
                        // 1.
                        if (which == 1) {
                            showRegisterForm();
                        }
                    }
                });
    }

    public final void showRegisterForm() {
        // The detail fragment is removed rather than hidden, and step goes back to 0 so back
        // presses leave normally.
        getSupportFragmentManager().beginTransaction().remove(registerDetailFragment)
                .show(registerFragment).commit();
        step = 0;
    }
}
