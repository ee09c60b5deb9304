/*
 * Hosts the close-account screen: it inflates its own layout binding and sets the base class title
 * bar to the close-account string.
 */
package com.syvivex.welfare.ui.mine.setting;

import android.view.View;

import com.syvivex.welfare.R;

import app.binding.ActivityCloseAccountBinding;

import base.BaseActivity;

public class CloseAccountActivity extends BaseActivity {

    public ActivityCloseAccountBinding binding;

    @Override
    public View createView() {
        binding = ActivityCloseAccountBinding.inflate(getLayoutInflater());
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
        // The title is the only view set here; the agreement and confirm flow are driven by the
        // screen's layout.
        titleView.setText(R.string.text_close_the_account);
    }
}
