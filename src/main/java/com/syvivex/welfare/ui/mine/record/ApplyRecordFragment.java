/*
 * Shows the user's application records in a pull-to-refresh list and acts on a clicked record
 * according to its flow status. Each refresh fetches records through ApplyRecordViewModel. If a
 * record has status "3" and the user has a bound bank card, it asks for sponsor info, and help
 * type "1" or "2" reveals the adapter's sponsor-plan entry. A click on a status "3" record opens
 * the bank-card web page or SponsorPlanActivity, and a status "4" record checks a remote config
 * first. User info is observed forever from initData and must be removed in onRelease.
 */
package com.syvivex.welfare.ui.mine.record;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.binding.RefreshRecyclerBinding;
import app.home.HomeViewModel;
import app.refresh.RefreshLayout;
import app.refresh.listener.PageListener;
import app.ui.dialog.ItemClickListeners;
import app.ui.dialog.UserViewModel;
import app.util.DialogHelper;

import com.lqr.picker.utils.LogUtils;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.ApplyRecordEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.SponsorEntity;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.other.WebViewActivity;

import com.scwang.smart.refresh.header.ClassicsHeader;

import base.BaseFragment;

import java.util.List;

import records.ApplyRecordAdapter;
import records.ApplyRecordViewModel;

public class ApplyRecordFragment extends BaseFragment {
    public RefreshRecyclerBinding binding;
    public ApplyRecordAdapter adapter;
    public HomeViewModel userViewModel;
    public ApplyRecordViewModel sponsorViewModel;
    // 管理用户身份信息
    public UserViewModel userInfoViewModel;

    /**
     * Latest user info, first read from the view model in initData and then replaced by each
     * emission of the forever observer; it may be null, which hasUserId and onUserInfoUpdated
     * guard against.
     */
    public UserInfo userInfo;

    /**
     * True while a user-info load started by loadSponsorInfo is pending; handleSponsorStatus
     * clears it, so a second tap during the load starts no duplicate request.
     */
    public boolean loadingSponsor;
    /**
     * Set once the bank-card page has been launched; after that, a user-info update showing a
     * bound card triggers a list refresh.
     */
    public boolean bankCardOpened;
    /**
     * Set when a sponsor lookup returns help type "1" or "2"; nothing in this class sets it back,
     * so later refreshes show the sponsor-plan entry without asking again.
     */
    public boolean sponsorHelped;

    /**
     * Built once per instance so the same reference reaches observeForever and removeObserver; a
     * new lambda at removal time would not match and would stay registered.
     */
    public Observer<UserInfo> userInfoObserver = this::onUserInfoChanged;

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = RefreshRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The user view model must exist before observeUserInfo runs, because its null check would
        // otherwise skip the registration silently.
        userInfoViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userInfo = userInfoViewModel.getUserInfo();
        observeUserInfo();
        userViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        sponsorViewModel = new ViewModelProvider(this).get(ApplyRecordViewModel.class);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View view) {
        adapter = new ApplyRecordAdapter(getContext());
        binding.contentRv.setAdapter(adapter);
        binding.noDataTipTv.setText(R.string.text_no_apply_now);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setPageListener(new PageListener() {

            @Override
            public void onDismissed(RefreshLayout refreshLayout) {
                requestApplyRecords();
            }
        });
        adapter.setOnItemClickListener(new ItemClickListeners.ItemClickListener<ApplyRecordEntity>() {
            @Override
            public void onItemClick(int i, View view, int j, ApplyRecordEntity applyRecordEntity) {
                // Flow status is a string and is compared with string literals; statuses other
                // than "3" and "4" do nothing on click.
                String flowStatus = applyRecordEntity.getFlowStatus();
                if ("3".equals(flowStatus)) {
                    // The bank-card flag here comes from the session singleton, not from the
                    // userInfo field used elsewhere in this class.
                    if (!UserSession.getInstance().getUserInfo().isBindBankCard()) {
                        // With no user id, user info is loaded first under a loading indicator,
                        // and handleSponsorStatus opens the bank-card page once that load
                        // succeeds.
                        if (!hasUserId()) {
                            loadSponsorInfo(true);
                            return;
                        }
                        openBankCardPage();
                    } else if (sponsorHelped) {
                        Intent intent = new Intent(getContext(), SponsorPlanActivity.class);
                        startActivity(intent);
                    }
                } else if ("4".equals(flowStatus)) {
                    checkApply();
                }
            }
        });
    }

    @Override
    public void onRelease() {
        super.onRelease();
        adapter.release();
        // observeForever is not bound to a lifecycle, so the observer has to be removed here or
        // the view model keeps calling into a released fragment.
        removeUserInfoObserver();
        this.binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launcher is registered once per fragment instance, so it is released with the fragment.
        agreementLauncher.unregister();
        bankCardLauncher.unregister();
    }

    public final void requestApplyRecords() {
        // Observed with the fragment as lifecycle owner, so LiveData drops the observer once the
        // fragment is destroyed.
        sponsorViewModel.getApplyRecords().observe(this, this::handleApplyRecords);
    }

    public final void requestHelpType() {
        sponsorViewModel.getSponsorInfo().observe(this, this::handleHelpType);
    }

    public final void observeUserInfo() {
        if (userInfoViewModel != null) {
            userInfoViewModel.getUserInfoLiveData().observeForever(userInfoObserver);
        }
    }

    public final void removeUserInfoObserver() {
        if (userInfoViewModel != null) {
            userInfoViewModel.getUserInfoLiveData().removeObserver(userInfoObserver);
        }
    }

    private void onUserInfoChanged(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    /**
     * Each user-info emission may refresh the list through onUserInfoUpdated, then starts a silent
     * user-info load, which loadSponsorInfo skips when the new info already has an id.
     */
    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        onUserInfoUpdated();
        loadSponsorInfo(false);
    }

    private void handleApplyRecords(HttpResult<List<ApplyRecordEntity>> result) {
        // Only code 200 rebuilds the list; 401 ends the refresh as failed and restarts as kicked
        // off, and any other code shows the server message or a generic load-failure text.
        if (result.getCode() == 200) {
            binding.refreshLayout.finishRefresh(true);
            // Old rows are cleared first, so a refresh replaces the list instead of appending to
            // it.
            if (!adapter.isEmpty()) {
                adapter.clear();
            }
            List<ApplyRecordEntity> recordEntities = result.getData();
            if (recordEntities != null && !recordEntities.isEmpty()) {
                if (binding.contentRv.getVisibility() != View.VISIBLE) {
                    binding.contentRv.setVisibility(View.VISIBLE);
                    binding.noDataTipTv.setVisibility(View.GONE);
                }
                adapter.addData(recordEntities);
                // Stops at the first status "3" record, so one response leads to at most one
                // sponsor request; with statuses "1", "3", "3", a bound card and sponsorHelped
                // false, requestHelpType runs once. With null userInfo or no bound card, no record
                // matches.
                for (int i = 0; i < recordEntities.size(); i++) {
                    ApplyRecordEntity recordEntity = recordEntities.get(i);
                    if ("3".equals(recordEntity.getFlowStatus()) && userInfo != null && userInfo.isBindBankCard()) {
                        if (!sponsorHelped) {
                            requestHelpType();
                        } else {
                            adapter.showSponsorPlanEntry();
                        }
                        break;
                    }
                }
            } else {
                if (binding.noDataTipTv.getVisibility() != View.VISIBLE) {
                    binding.noDataTipTv.setVisibility(View.VISIBLE);
                    binding.contentRv.setVisibility(View.GONE);
                }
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

    /**
     * Failures other than 401 are ignored here, which leaves sponsorHelped false and the entry
     * hidden until a later refresh asks again.
     */
    private void handleHelpType(HttpResult<SponsorEntity> result) {
        if (result.getCode() == 200) {
            SponsorEntity sponsorEntity = result.getData();
            if (sponsorEntity != null && ("1".equals(sponsorEntity.getHelpType()) || "2".equals(sponsorEntity.getHelpType()))) {
                sponsorHelped = true;
                adapter.showSponsorPlanEntry();
            }
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        }
    }

    public final boolean hasUserId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    /**
     * Runs only when no user id is known and no load is pending. A true showLoading marks a user
     * tap: it adds a loading indicator, opens the bank-card page on success and shows errors. A
     * silent call from setUserInfo only reloads the data.
     */
    public final void loadSponsorInfo(boolean showLoading) {
        if (hasUserId()) {
            return;
        }
        if (loadingSponsor) {
            return;
        }
        loadingSponsor = true;
        if (showLoading) {
            showLoading();
        }

        userInfoViewModel.loadUserInfo().observe(this, result -> handleSponsorStatus(showLoading, result));
    }

    public final void onUserInfoUpdated() {
        if (userInfo == null) {
            return;
        }
        LogUtils.logWarn("HttpRequest", "ApplyRecordFragment------------updateUserInfo----------");
        // The list refreshes only for a user who launched the bank-card page from here and now has
        // a bound card, so handleApplyRecords can then look for sponsor info.
        if (userInfo.isBindBankCard() && bankCardOpened) {
            binding.refreshLayout.autoRefresh();
        }
    }

    private void handleSponsorStatus(boolean showLoading, HttpResult<?> result) {
        // The pending flag is cleared before any branch, so a failed load also allows a new one.
        loadingSponsor = false;
        if (showLoading) {
            hideLoading();
        }
        if (result.getCode() == 200) {
            if (showLoading) {
                openBankCardPage();
            }
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            if (showLoading) {
                if (!TextUtils.isEmpty(result.getMsg())) {
                    showToast(result.getMsg());
                } else {
                    showToastRes(R.string.text_load_fail);
                }
            }
        }
    }

    public final void openBankCardPage() {
        bankCardOpened = true;
        Intent intent = WebViewActivity.createTitledIntent(getContext(), getString(R.string.text_bank_card), AppConfig.bankPageUrl);
        bankCardLauncher.launch(intent);
    }

    public final void checkApply() {
        // handleApplyCheck hides this indicator first, whatever the result code.
        showLoading();
        userViewModel.fetchConfig().observe(this, this::handleApplyCheck);
    }

    private void handleApplyCheck(HttpResult<String> result) {
        hideLoading();
        if (result.getCode() == 200) {
            String isOpen = result.getData();
            // Only the exact string "true" opens the application page; null, empty or any other
            // value shows a dialog with the server message, or with a default reason when the
            // message is empty.
            if (!TextUtils.isEmpty(isOpen) && isOpen.equals("true")) {
                openAgreementPage();
            } else {
                String reason = result.getMsg();
                if (TextUtils.isEmpty(reason)) {
                    reason = getString(R.string.text_can_not_apply_now_cause);
                }
                // The dialog's button listener does nothing, so confirming takes no further
                // action.
                DialogHelper.showConfirmDialog(getContext(), 0, true, false,
                        false, -1, null, 0f, reason, getString(R.string.text_ok),
                        Gravity.CENTER, null, 0, new EmptyStringClickListener(this));
            }
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToastRes(R.string.text_load_fail);
            }
        }
    }

    public final void openAgreementPage() {
        Intent intent = WebViewActivity.createStyledIntent(getContext(),
                "", AppConfig.applyFormUrl, "#FFFFFFFF",
                false, true, false,
                null);
        agreementLauncher.launch(intent);
    }

    /**
     * Launchers are created in field initializers because registerForActivityResult must be called
     * before the fragment is created; registering later throws.
     */
    public ActivityResultLauncher<Intent> agreementLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                    }
                }
            });

    public ActivityResultLauncher<Intent> bankCardLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Runs for every result code, including a cancelled page.
                    userInfoViewModel.clearUserId();
                }
            });
}
