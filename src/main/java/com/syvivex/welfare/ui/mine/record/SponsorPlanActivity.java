/*
 * Hosts the sponsor-plan screen opened from the apply-record list. It inflates its layout by view
 * binding, sets the title text and makes the base activity's right-hand title view visible,
 * loading no data itself.
 */
package com.syvivex.welfare.ui.mine.record;

import android.view.View;

import com.syvivex.welfare.R;

import app.binding.SponsorPlanBinding;
import base.BaseActivity;

public class SponsorPlanActivity extends BaseActivity {
    public SponsorPlanBinding binding;

    @Override
    public View createContentView() {
        binding = SponsorPlanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initTitle() {
        titleTv.setText(R.string.text_sponsor_plan);
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
