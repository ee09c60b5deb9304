/*
 * Opens a captcha screen without a status bar, window style or title bar. It reads the business
 * type and send count from the launching intent and places a CaptchaFragment built from them into
 * the container. When the business type extra is missing, the activity finishes right away.
 */
package com.syvivex.welfare.ui.other;

import android.content.Intent;
import android.view.View;

import com.syvivex.welfare.R;

import app.binding.ActivityCaptchaCodeBinding;

import app.ui2.CaptchaFragment;

import base.BaseActivity;

public class CaptchaCodeActivity extends BaseActivity {

    public ActivityCaptchaCodeBinding binding;

    @Override
    public View createView() {
        binding = ActivityCaptchaCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public boolean isWindowStyleEnabled() {
        return false;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // The extra key is "busyType"; a caller that uses any other key gets null and closes the
        // screen.
        String busType = intent.getStringExtra("busyType");
        // The send count defaults to 0 when the caller leaves it out.
        int sendCount = intent.getIntExtra("sendCount", 0);

        if (busType == null) {
            finish();
            return;
        }

        // replace rather than add, so only one captcha fragment sits in the container.
        CaptchaFragment fragment = CaptchaFragment.newInstance(busType, sendCount);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.containerView, fragment)
                .commit();
    }
}
