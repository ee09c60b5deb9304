/*
 * Shows a pull-to-refresh list of activities backed by ActivityViewModel. initViews creates the
 * adapter, the empty-list tip text and the refresh header. initData then gets the view model and
 * starts an automatic refresh. The page listener's onDismissed callback calls refresh, which
 * observes the view model's activity-list LiveData and passes each HttpResult to handleResult.
 * That method ends the refresh and then shows the list, shows the empty tip, restarts the app as
 * kicked off on 401, or shows a toast. releaseView releases the adapter and drops the binding.
 */
package com.syvivex.welfare.ui.projection.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.activity.ActivityAdapter;
import app.activity.ActivityViewModel;
import base.BaseFragment;
import app.binding.RefreshRecyclerBinding;
import app.refresh.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import app.refresh.listener.PageListener;

import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.config.AccountNavigator;

import java.util.List;

public class ActivityManageFragment extends BaseFragment {

    public ActivityViewModel viewModel;

    public RefreshRecyclerBinding binding;
    public ActivityAdapter adapter;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = RefreshRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews(View rootView) {
        adapter = new ActivityAdapter(getContext());
        binding.contentRv.setAdapter(adapter);
        binding.noDataTipTv.setText(R.string.text_no_activity_now);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
    }

    @Override
    public void initData() {
        // The view model must be set here before any refresh runs, because observeData
        // dereferences it directly.
        viewModel = new ViewModelProvider(this).get(ActivityViewModel.class);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void setListeners() {
        binding.refreshLayout.setPageListener(new PageListener() {
            @Override
            public void onDismissed(RefreshLayout layout) {
                refresh();
            }
        });
    }

    private void refresh() {
        observeData();
    }

    public final void observeData() {
        // The fragment is the lifecycle owner, so results are delivered only while it is in an
        // active state.
        viewModel.getActivityList().observe(this, result -> handleResult(result));
    }

    private void handleResult(HttpResult result) {
        // Code 200 is the only success path; every other branch ends the refresh with false.
        if (result.getCode() == 200) {
            binding.refreshLayout.finishRefresh(true);
            // The adapter is marked loaded once, on the first successful result, and later
            // successes skip the call.
            if (!adapter.isLoaded()) {
                adapter.markLoaded();
            }
            // A null or empty list shows the "no activity" tip instead of the list and leaves the
            // adapter's current data untouched.
            List data = (List) result.getData();
            if (data == null || data.isEmpty()) {
                // The visibility checks make the list/tip swap idempotent, so repeated empty
                // results do not set the views again.
                if (binding.noDataTipTv.getVisibility() != View.VISIBLE) {
                    binding.noDataTipTv.setVisibility(View.VISIBLE);
                    binding.contentRv.setVisibility(View.GONE);
                }
                return;
            }
            if (binding.contentRv.getVisibility() != View.VISIBLE) {
                binding.contentRv.setVisibility(View.VISIBLE);
                binding.noDataTipTv.setVisibility(View.GONE);
            }
            adapter.setData(data);
        } else if (result.getCode() == 401) {
            binding.refreshLayout.finishRefresh(false);
            // A 401 ends the refresh as failed before handing the hosting activity to
            // AccountNavigator for the kicked-off restart.
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            binding.refreshLayout.finishRefresh(false);
            // A non-empty server message is preferred; otherwise the generic load-failure string
            // is shown.
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToast(R.string.text_load_fail);
            }
        }
    }


    @Override
    public void releaseView() {
        super.releaseView();
        adapter.release();
        // The adapter is released first, while the binding still exists, and only then is the
        // binding dropped.
        binding = null;
    }
}
