/*
 * Runs phone login as two pages in one container: page 0 is the first login fragment, built with
 * the source tag, kicked-off flag and mobile, and page 1 is the second. Both fragments are added
 * up front, and switching only hides and shows them, so each page keeps its state. Page changes
 * arrive as OperateResult values from the shared LoginViewModel. On page 1, both back paths ask
 * for confirmation, and confirming posts a reset through the view model rather than leaving
 * directly.
 */
package com.syvivex.welfare.ui.login;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.OperateResult;

import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityLoginBinding;

import app.login.LoginFragment;
import app.login.LoginFragment2;
import app.login.LoginViewModel;

import app.ui.dialog.ItemClickListeners;

import base.BaseActivity;
import base.BaseFragment;

public class PhoneLoginActivity extends BaseActivity {
    public String fromTag;

    public int currentPage;
    public ActivityLoginBinding binding;
    public LoginViewModel viewModel;
    public List<BaseFragment> pageFragments;

    @Override
    public View createView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initViews() {
        backButton.setVisibility(View.GONE);
        // The view model is created here because initListeners observes it and must run
        // afterwards.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        initFragments();
    }

    public final void initFragments() {
        Intent intent = getIntent();
        // Reads the extras once; fromTag is kept because isToLogin checks it later.
        boolean isKickedOff = intent.getBooleanExtra("isKickedOff", false);
        String mobile = intent.getStringExtra("mobile");
        fromTag = intent.getStringExtra("from_Tag");
        currentPage = 0;
        pageFragments = new ArrayList<>(2);
        pageFragments.add(LoginFragment.newInstance(fromTag, isKickedOff, mobile));
        pageFragments.add(LoginFragment2.newInstance(fromTag));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pageFragments.size(); i++) {
            fragmentTransaction.add(R.id.containerView, pageFragments.get(i));
            // Every fragment except currentPage (0) starts hidden, so only the first page shows
            // after commit.
            if (i != currentPage) fragmentTransaction.hide(pageFragments.get(i));
        }
        fragmentTransaction.commit();
    }

    public final boolean isToLogin() {
        return "to_login".equals(fromTag);
    }

    /**
     * The position must index pageFragments (0 or 1), or get throws IndexOutOfBoundsException.
     * currentPage is updated last, because the hide step needs the old value. After onRelease
     * nulls the list, calls return early.
     */
    public final void switchPage(int position) {
        if (pageFragments == null || pageFragments.isEmpty()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(pageFragments.get(currentPage));
        transaction.show(pageFragments.get(position));
        transaction.commit();
        currentPage = position;
    }

    private void onOperateResult(OperateResult operateResult) {
        switchPage(operateResult.getPosition());
        // Under "to_login" the back button stays hidden as set in initViews. Otherwise it is shown
        // only on page 1, for example after OperateResult position 1.
        if (!isToLogin()) {
            if (operateResult.getPosition() == 1) {
                backButton.setVisibility(View.VISIBLE);
            } else {
                backButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListeners() {
        viewModel.getOperateResult().observe(this, this::onOperateResult);
    }

    @Override
    public void onBackRequested() {
        // Both the toolbar back request and the system back key route page 1 to the confirmation;
        // page 0 gets the default behaviour.
        if (currentPage == 1) {
            showBackConfirm();
        } else {
            super.onBackRequested();
        }
    }

    @Override
    public void onBackPressed() {
        if (currentPage == 1) {
            showBackConfirm();
        } else {
            super.onBackPressed();
        }
    }

    public final void showBackConfirm() {
        DialogHelper.showChoiceDialog(this, true, false, true,
                -1, null, 0,
                getString(R.string.text_back_from_auth_code_tip),
                getString(R.string.text_cancel), getString(R.string.text_confirm), Gravity.CENTER,
                null, -1, new ItemClickListeners.ItemClickListener<>() {
                    @Override
                    public void onItemClick(int which, View v, int pos, String data) {
                        // Only which equal to 1 posts the reset; any other choice leaves the user
                        // on page 1.
                        if (which == 1) {
                            viewModel.postReset();
                        }
                    }
                });
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Clearing the list drops the references to both fragments.
        pageFragments.clear();
        pageFragments = null;
    }
}
