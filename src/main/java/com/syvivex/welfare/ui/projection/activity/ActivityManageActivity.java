/*
 * Hosts the activity-management screen: it inflates its view binding as the content view, sets the
 * title text and makes the right-hand title view visible, with no data loading or listeners of its
 * own.
 */
package com.syvivex.welfare.ui.projection.activity;

import android.view.View;

import base.BaseActivity;
import app.binding.ActivityManageBinding;

import com.syvivex.welfare.R;

public class ActivityManageActivity extends BaseActivity {

    public ActivityManageBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void initTitle() {
        titleView.setText(R.string.text_activity_manage);
        rightView.setVisibility(View.VISIBLE);
    }
}
