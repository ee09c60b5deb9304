/*
 * Hosts the history record screen: it inflates its layout binding as the content view and sets the
 * title text with a visible divider under it, while initData and bindEvents do nothing.
 */
package com.syvivex.welfare.ui.projection.sign;

import android.view.View;

import com.syvivex.welfare.R;

import base.BaseActivity;
import app.binding.ActivityHistoryRecordBinding;

/**
 *  历史签到记录
 */
public class HistoryRecordActivity extends BaseActivity {

    public ActivityHistoryRecordBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityHistoryRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initTitle() {
        titleTv.setText(R.string.text_history_record);
        titleDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvents() {

    }
}
