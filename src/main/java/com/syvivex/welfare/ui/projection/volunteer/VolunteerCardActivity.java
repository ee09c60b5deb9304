/*
 * Shows the volunteer card screen: it inflates its layout through a view binding and sets the bar
 * title. The listener and data hooks are left empty.
 */
package com.syvivex.welfare.ui.projection.volunteer;

import android.view.View;

import com.syvivex.welfare.R;

import base.BaseActivity;

import app.binding.VolunteerCardBinding;

public class VolunteerCardActivity extends BaseActivity {

    public VolunteerCardBinding binding;

    @Override
    public View createContentView() {
        binding = VolunteerCardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        titleTextView.setText(R.string.text_volunteer_card);
    }

    @Override
    public void initData() {

    }
}
