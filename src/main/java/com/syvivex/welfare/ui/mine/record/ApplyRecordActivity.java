/*
 * Hosts the apply-record screen: it inflates its layout by view binding, returns the root as the
 * content view and sets the title text. It loads no data and registers no listeners itself.
 */
package com.syvivex.welfare.ui.mine.record;

import android.view.View;

import com.syvivex.welfare.R;

import base.BaseActivity;
import app.binding.ActivityApplyRecordBinding;

public class ApplyRecordActivity extends BaseActivity {
    public ActivityApplyRecordBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityApplyRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initTitle() {
        titleTv.setText(R.string.text_apply_record);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
