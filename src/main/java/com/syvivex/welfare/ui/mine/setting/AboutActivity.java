/*
 * Hosts the about screen by inflating its own layout binding and putting the about-us string into
 * the title bar supplied by BaseActivity.
 */
package com.syvivex.welfare.ui.mine.setting;

import android.view.View;

import com.syvivex.welfare.R;

import app.binding.AboutActivityBinding;

import base.BaseActivity;

public class AboutActivity extends BaseActivity {

    public AboutActivityBinding binding;

    @Override
    public View createView() {
        binding = AboutActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // Only the title is set here; everything else on the screen comes from the inflated
        // layout.
        titleView.setText(R.string.text_about_us);
    }
}
