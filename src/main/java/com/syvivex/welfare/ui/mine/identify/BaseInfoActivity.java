/*
 * Full-screen page titled with the identity base-info string: it inflates its layout through view
 * binding, asks the base activity for a title bar, and sets that bar's text in initView; its
 * listener and data hooks stay empty.
 */
package com.syvivex.welfare.ui.mine.identify;

import android.view.View;

import base.BaseActivity;

import app.binding.ActivityBaseInfoBinding;

import com.syvivex.welfare.R;

public class BaseInfoActivity extends BaseActivity {

    public ActivityBaseInfoBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityBaseInfoBinding.inflate(getLayoutInflater());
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
        titleView.setText(R.string.text_identify_base_info);
    }

    @Override
    public void initData() {

    }

}
