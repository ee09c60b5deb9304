/*
 * Hosts the settings screen: it inflates its own layout binding, turns on the toolbar through the
 * base class hook, and puts the settings string in the title bar.
 */
package com.syvivex.welfare.ui.mine.setting;

import android.view.View;

import com.syvivex.welfare.R;

import app.binding.ActivitySettingBinding;

import base.BaseActivity;

public class SettingActivity extends BaseActivity {

    public ActivitySettingBinding binding;

    @Override
    public View createView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isToolbarEnabled() {
        // Returning true asks BaseActivity to show its toolbar for this screen.
        return true;
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        titleView.setText(R.string.text_setting);
    }
}
