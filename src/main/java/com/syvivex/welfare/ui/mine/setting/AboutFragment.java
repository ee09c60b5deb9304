/*
 * Fills the about page with the installed version name and an update row. The binding assigned in
 * createView is read in initViewModels, so createView has to run before initViewModels or the
 * binding is still null.
 */
package com.syvivex.welfare.ui.mine.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DeviceUtil;

import base.BaseFragment;

import app.binding.AboutBinding;

public class AboutFragment extends BaseFragment {

    public AboutBinding binding;

    @Override
    public void initViewModels() {
        String version = DeviceUtil.getVersionName(getContext());

        // DeviceUtil supplies the name and the label prefixes it, so a version name of 2.1.0 shows
        // as "Version 2.1.0".
        binding.versionTextView.setText("Version " + version);

        binding.versionUpdateOptionItemView.setArrowResource(R.mipmap.ic_gray_right_arrow);
        // The update row is fixed to say the current build is the newest one; nothing here checks
        // a server before setting that text.
        binding.versionUpdateOptionItemView.setDesc(getString(R.string.text_current_is_new_version));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = AboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
