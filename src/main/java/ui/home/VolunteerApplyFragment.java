/*
 * Shows a screen whose single button opens VolunteerApplyActivity and then closes this fragment.
 * Unlike ReturnHomeFragment, the activity starts with default flags, so it is placed on top of the
 * current task. initListener reads the binding that createContentView stores.
 */
package ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvivex.welfare.ui.projection.volunteer.VolunteerApplyActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;

import app.binding.FragmentVolunteerFailBinding;

public class VolunteerApplyFragment extends BaseFragment {
    public FragmentVolunteerFailBinding binding;

    private void onApplyClicked(View view) {
        openApplyActivity();
    }

    /**
     * The arguments bundle is empty; the fragment takes no input.
     */
    public static VolunteerApplyFragment newInstance() {
        Bundle args = new Bundle();
        VolunteerApplyFragment fragment = new VolunteerApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The activity is started before close(), while getContext() can still return the host.
     */
    public final void openApplyActivity() {
        startActivity(new Intent(getContext(), VolunteerApplyActivity.class));
        close();
    }

    /**
     * 对UI控件设置监听器
     */
    @Override
    public void initListener() {
        binding.nextTextView.setOnClickListener(this::onApplyClicked);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentVolunteerFailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
