/*
 * Hosts a single login fragment on an immersive, toolbar-less screen with the back button hidden.
 * The launching intent's "from_Tag", "isKickedOff" (default false), "name" and "idCardNo" extras
 * are forwarded to that fragment, which does the actual work.
 */
package com.syvivex.welfare.ui.login;

import android.content.Intent;
import android.view.View;

import com.syvivex.welfare.R;

import app.binding.ActivityLoginBinding;

import app.login.LoginFragment3;

import base.BaseActivity;

public class LoginActivity extends BaseActivity {
    public ActivityLoginBinding binding;

    @Override
    public View createView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initViews() {
        backButton.setVisibility(View.GONE);
        Intent intent = getIntent();
        LoginFragment3 fragment = LoginFragment3.newInstance(
                intent.getStringExtra("from_Tag"),
                intent.getBooleanExtra("isKickedOff", false),
                intent.getStringExtra("name"),
                intent.getStringExtra("idCardNo")
        );
        // Uses replace, so any fragment already in the container is swapped out rather than
        // stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, fragment).commit();
    }

    @Override
    public void initListeners() {

    }
}
