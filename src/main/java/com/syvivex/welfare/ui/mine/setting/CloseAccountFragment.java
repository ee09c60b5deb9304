/*
 * Runs the close-account flow. The user must tick the agreement box, which enables the next
 * button. Next opens a two-choice dialog whose confirm choice reaches requestCancelAccount through
 * ConfirmListener. The request result from UserViewModel then decides between restarting the app,
 * the kicked-off restart, or a toast. The binding from createView is read in initListeners and
 * initViews, and viewModel comes from initViewModels, so both must exist before the button is
 * pressed.
 */
package com.syvivex.welfare.ui.mine.setting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.config.AccountNavigator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DialogHelper;

import app.ui.dialog.UserViewModel;

import base.BaseFragment;

import app.binding.CloseAccountBinding;

public class CloseAccountFragment extends BaseFragment {

    public CloseAccountBinding binding;

    public UserViewModel viewModel;

    @Override
    public void initViewModels() {
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public void initListeners() {
        // The next button's enabled state tracks each change of the box; the checkbox's starting
        // value is left to the layout.
        binding.checkBox.setOnCheckedChangeListener((v, checked) -> onAgreementToggled(v, checked));
        binding.authCheckLayout.setOnClickListener((v) -> onCheckboxClicked(v));
        binding.nextTextView.setOnClickListener((v) -> showCancelDialog(v));
    }

    private void onAgreementToggled(CompoundButton buttonView, boolean isChecked) {
        binding.nextTextView.setEnabled(isChecked);
    }

    private void onCheckboxClicked(View view) {
        // Flipping the box here fires the checked-change listener, so tapping anywhere on the row
        // also updates the next button.
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
    }

    private void showCancelDialog(View view) {
        // Checked again because the button only follows changes of the box, so it may be tappable
        // while the box is still unticked.
        if (!binding.checkBox.isChecked()) {
            this.showToast(R.string.text_agree_cancel_agreement_first);
            return;
        }

        String cancelTitle = getString(R.string.text_cancel_account_title);
        // The tip's placeholder is filled with the app name.
        String cancelTip = getString(R.string.text_cancel_account_tip, getString(R.string.app_name));
        String cancel = getString(R.string.text_cancel);
        String confirm = getString(R.string.text_confirm_to_cancel);
        // The final argument routes dialog clicks to ConfirmListener, which acts only on position
        // 1.
        DialogHelper.showChoiceDialog(getContext(), true, false, true, -1,
                cancelTitle, 0.0F, cancelTip, cancel, confirm,
                3, null, -1, new ConfirmListener(this));
    }

    /**
     * Static bridge that lets ConfirmListener start the request without reaching into the
     * fragment's members.
     */
    public static void onCancelConfirmed(CloseAccountFragment fragment) {
        fragment.requestCancelAccount();
    }

    public final void requestCancelAccount() {
        this.showLoading();
        // The loading indicator stays up until the observer runs; each call adds a new observer on
        // the LiveData returned by loadHelp.
        viewModel.loadHelp().observe(this, (result) -> {
            handleCancelResult(result);
        });
    }

    private void handleCancelResult(HttpResult result) {
        this.hideLoading();
        // Code 200 restarts at the splash screen with no name or id number, 401 takes the
        // kicked-off restart, and any other code shows the server message or, if it is empty or
        // null, a generic failure text.
        if (result.getCode() == 200) {
            AccountNavigator.restartToSplash(getActivity(), null, null, false);
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            String message = result.getMsg();
            if (!TextUtils.isEmpty(message)) {
                this.showToast(message);
            } else {
                this.showToast(R.string.text_operate_fail);
            }
        }
    }

    @Override
    public void initViews(View rootView) {
        String text = getString(R.string.app_name);
        // All fifteen format arguments are the app name.
        String notice = getString(R.string.text_close_account_agreement,
                text, text, text, text, text, text,
                text, text, text, text,
                text, text, text,text,text);
        binding.noticeTextView.setText(notice);

        // The agreement line embeds the cancel-notice text inside the has-read-and-agree string.
        String agreement = getString(R.string.text_has_read_and_agree, getString(R.string.text_cancel_notice_text));
        binding.agreementTextView.setText(agreement);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = CloseAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
