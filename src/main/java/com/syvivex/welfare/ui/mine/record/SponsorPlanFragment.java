/*
 * Shows the sponsor plan in a pull-to-refresh list topped by a summary header. Each refresh
 * requests sponsor info from ApplyRecordViewModel. For help type "1" or "2", the header shows the
 * formatted total and a help-method text and the plan rows are filled; otherwise the empty tip
 * appears. A failure ends the refresh as failed, and 401 restarts the app as kicked off.
 */
package com.syvivex.welfare.ui.mine.record;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.SponsorEntity;
import com.syvivex.welfare.common.bean.SponsorPlan;
import com.syvivex.welfare.config.AccountNavigator;

import app.binding.RefreshRecyclerBinding;
import app.binding.SponsorPlanHeaderBinding;
import app.refresh.RefreshLayout;
import app.refresh.listener.PageListener;

import java.util.List;

import com.scwang.smart.refresh.header.ClassicsHeader;

import base.BaseFragment;

import records.ApplyRecordViewModel;
import records.SponsorPlanAdapter;

public class SponsorPlanFragment extends BaseFragment {
    public RefreshRecyclerBinding binding;
    public SponsorPlanHeaderBinding headerBinding;
    public SponsorPlanAdapter adapter;
    public ApplyRecordViewModel viewModel;

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = RefreshRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(ApplyRecordViewModel.class);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View view) {
        adapter = new SponsorPlanAdapter(getContext());
        binding.contentRv.setAdapter(adapter);
        binding.noDataTipTv.setText(R.string.text_no_apply_now);
        // The header is inflated against contentRv without attaching it, then added as a list
        // header and kept hidden until a valid sponsor result fills it.
        headerBinding = SponsorPlanHeaderBinding.inflate(getLayoutInflater(), binding.contentRv, false);
        binding.contentRv.addHeaderView(headerBinding.getRoot());
        headerBinding.getRoot().setVisibility(View.GONE);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setPageListener(new PageListener() {

            @Override
            public void onDismissed(RefreshLayout refreshLayout) {
                requestSponsorPlan();
            }
        });
    }

    @Override
    public void onRelease() {
        super.onRelease();
        adapter.release();
        this.binding = null;
    }

    public final void requestSponsorPlan() {
        // Observed with the fragment as lifecycle owner, so LiveData drops the observer once the
        // fragment is destroyed.
        viewModel.getSponsorInfo().observe(this, this::handleSponsorPlan);
    }

    private void handleSponsorPlan(HttpResult<SponsorEntity> result) {
        if (result.getCode() == 200) {
            binding.refreshLayout.finishRefresh(true);
            // Clearing first makes each refresh replace the rows rather than append to them.
            if (!adapter.isEmpty()) {
                adapter.clear();
            }
            SponsorEntity sponsorEntity = result.getData();
            // A null entity or any help type other than "1" or "2" counts as no plan: the empty
            // tip replaces the list and the header text is left as it was.
            if (sponsorEntity == null || !("1".equals(sponsorEntity.getHelpType()) || "2".equals(sponsorEntity.getHelpType()))) {
                if (binding.noDataTipTv.getVisibility() != View.VISIBLE) {
                    binding.noDataTipTv.setVisibility(View.VISIBLE);
                    binding.contentRv.setVisibility(View.GONE);
                }
                return;
            }
            headerBinding.totalAmountTv.setText(StrUtil.formatAmount(sponsorEntity.getTotalAmount(),true));
            // The check above leaves only "1" or "2" here, so "1" picks the
            // text_help_method_type_once string and "2" falls to text_help_method_type.
            if ("1".equals(sponsorEntity.getHelpType())) {
                headerBinding.helpTypeTv.setText(R.string.text_help_method_type_once);
            } else {
                headerBinding.helpTypeTv.setText(R.string.text_help_method_type);
            }
            if (headerBinding.getRoot().getVisibility() != View.VISIBLE) {
                headerBinding.getRoot().setVisibility(View.VISIBLE);
            }
            if (binding.contentRv.getVisibility() != View.VISIBLE) {
                binding.contentRv.setVisibility(View.VISIBLE);
                binding.noDataTipTv.setVisibility(View.GONE);
            }
            List<SponsorPlan> plans = sponsorEntity.getSponsorPlanList();
            // Each plan is given the entity's help type before it is added, so every row carries
            // it; a null or empty plan list leaves only the header showing.
            if (plans != null && !plans.isEmpty()) {
                for (int i = 0; i < plans.size(); i++) {
                    SponsorPlan plan = plans.get(i);
                    plan.setHelpType(sponsorEntity.getHelpType());
                }
                adapter.addData(plans);
            }
        } else if (result.getCode() == 401) {
            binding.refreshLayout.finishRefresh(false);
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            binding.refreshLayout.finishRefresh(false);
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToastRes(R.string.text_load_fail);
            }
        }
    }
}
