/*
 * Shows a result screen whose single button sends the user to MainActivity as the root of a fresh
 * task and then closes this fragment. createContentView stores the binding that initListener later
 * reads, so the view must be created before the listeners are set.
 */
package ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvivex.welfare.ui.other.MainActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;

import app.binding.VolunteerSuccessBinding;

public class ReturnHomeFragment extends BaseFragment {

    public VolunteerSuccessBinding binding;

    private void onHomeClicked(View view) {
        openMainActivity();
    }

    /**
     * The arguments bundle is empty; the fragment takes no input.
     */
    public static ReturnHomeFragment newInstance() {
        Bundle args = new Bundle();
        ReturnHomeFragment fragment = new ReturnHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * CLEAR_TASK takes effect only with NEW_TASK: the main screen starts in a fresh task.
     * close() runs after the launch.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        close();
    }


    @Override
    public void initListener() {
        // The button routes through onHomeClicked to openMainActivity.
        binding.nextTextView.setOnClickListener(this::onHomeClicked);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The view is inflated with attachToRoot false; the returned root is handed back to
        // BaseFragment.
        binding = VolunteerSuccessBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }
}
