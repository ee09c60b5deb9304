/*
 * Page titled with the identity-info string: its layout comes from view binding, the base activity
 * is told to show a title bar, and initView writes the title into it; the listener and data hooks
 * do nothing.
 */
package com.syvivex.welfare.ui.mine.identify;

import android.view.View;

import base.BaseActivity;

import app.binding.ActivityIdentifyInfoBinding;

import com.syvivex.welfare.R;

public class IdentifyInfoActivity extends BaseActivity {

    public ActivityIdentifyInfoBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityIdentifyInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        titleView.setText(R.string.text_identify_info);
    }

    @Override
    public void initData() {

    }

}
