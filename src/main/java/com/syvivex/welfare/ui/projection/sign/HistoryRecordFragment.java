/*
 * Shows a pull-to-refresh list of clock records, with a text tip in place of the list when there
 * are none. initViewModel gets the shared ActivityViewModel and starts a refresh. The listener set
 * in initRefresh calls observeRecords, which observes the view model's clock list and routes each
 * HttpResult to onRecordsLoaded. That method ends the refresh, then either refills the adapter,
 * shows the empty tip, restarts the account flow on 401, or shows an error toast.
 */
package com.syvivex.welfare.ui.projection.sign;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.clock.ClockRecordAdapter;
import app.binding.RefreshRecyclerBinding;
import com.scwang.smart.refresh.header.ClassicsHeader;
import app.refresh.listener.PageListener;
import app.activity.ActivityViewModel;
import app.refresh.RefreshLayout;

import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.config.AccountNavigator;

import java.util.List;

import base.BaseFragment;

public class HistoryRecordFragment extends BaseFragment {

    public RefreshRecyclerBinding binding;
    public ClockRecordAdapter adapter;
    public ActivityViewModel viewModel;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = RefreshRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ActivityViewModel.class);
        // Starts a refresh at once, so the first load does not wait for the user to pull; the load
        // itself runs from the refresh listener registered in initRefresh.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setOnRefreshListener(new PageListener() {
            @Override
            public void onDismissed(RefreshLayout refreshLayout) {
                observeRecords();
            }
        });
    }

    @Override
    public void initViews(View view) {
        adapter = new ClockRecordAdapter(getContext());
        binding.contentRv.setAdapter(adapter);
        binding.noDataTipTv.setText(R.string.text_no_record_now);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released and the binding dropped with the view, so onRecordsLoaded needs
        // a live view to touch binding.
        adapter.release();
        binding = null;
    }

    public final void observeRecords() {
        // The fragment itself is the lifecycle owner here, and every refresh that reaches this
        // line registers the method reference as an observer again.
        viewModel.getClockList().observe(this, this::onRecordsLoaded);
    }

    private void onRecordsLoaded(HttpResult result) {
        // On 200 the refresh is marked successful and old items are cleared before adding, so a
        // refresh replaces the list rather than appending to it.
        if (result.getCode() == 200) {
            binding.refreshLayout.finishRefresh(true);
            if (!adapter.isEmpty()) {
                adapter.clear();
            }
            List list = (List) result.getData();
            // A null or empty list shows the no-record tip and hides the list; the visibility
            // check only skips setting views that are already in that state.
            if (list == null || list.isEmpty()) {
                if (binding.noDataTipTv.getVisibility() != View.VISIBLE) {
                    binding.noDataTipTv.setVisibility(View.VISIBLE);
                    binding.contentRv.setVisibility(View.GONE);
                }
            } else {
                if (binding.contentRv.getVisibility() != View.VISIBLE) {
                    binding.contentRv.setVisibility(View.VISIBLE);
                    binding.noDataTipTv.setVisibility(View.GONE);
                }
                adapter.addData(list);
            }
        } else if (result.getCode() == 401) {
            // A 401 ends the refresh as failed and hands the activity to AccountNavigator to
            // restart as kicked off.
            binding.refreshLayout.finishRefresh(false);
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            binding.refreshLayout.finishRefresh(false);
            // Any other code prefers the server's message and falls back to the generic load-fail
            // string when the message is empty.
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToastRes(R.string.text_load_fail);
            }
        }
    }

}
