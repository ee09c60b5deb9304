/*
 * Shows a full-screen, toolbar-less page titled with the common login question string; the content
 * comes from the layout, and the page has no view model or listeners.
 */
package com.syvivex.welfare.ui.login;

import android.view.View;

import com.syvivex.welfare.R;

import app.binding.LoginQuestionBinding;

import base.BaseActivity;

public class LoginQuestionActivity extends BaseActivity {
    public LoginQuestionBinding binding;

    @Override
    public View createView() {
        binding = LoginQuestionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initViews() {
        titleView.setText(R.string.text_login_common_question);
    }

    @Override
    public void initListeners() {

    }

}
