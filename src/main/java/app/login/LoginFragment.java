/*
 * Phone-number login screen. The next button is enabled only while the trimmed input is 11
 * characters long. A tap checks the number with StrUtil.isPhoneNumber and the agreement checkbox,
 * then calls viewModel.postFailure with the phone. If the box is unticked, a dialog opens first,
 * and its confirm button ticks the box and makes the same call. Arguments from newInstance prefill
 * the phone, set fromTag and may show an account-safety notice, and the skip button goes to
 * MainActivity unless fromTag is to_login.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;
import app.binding.FragmentPhoneLoginBinding;
import compat.ContextColorUtil;
import app.util.DialogHelper;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.ui.auth.RealAuthActivity;
import com.syvivex.welfare.ui.other.MainActivity;
import com.syvivex.welfare.ui.other.WebViewActivity;
import com.syvivex.welfare.widget.ClearEditText;

/**
 * 手机号登录页面
 */
public class LoginFragment extends BaseFragment {

    public FragmentPhoneLoginBinding binding;
    /**
     * Obtained from the activity in initView, so it is shared with the host activity and its other
     * fragments.
     */
    public LoginViewModel viewModel;

    /**
     * Read from the arguments in initData; null when newInstance got no tag, which isFromLogin
     * treats like any tag other than to_login.
     */
    public String fromTag;

    public static void onAgreeChecked(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Lets a tap anywhere on the agreement row flip the checkbox.
     */
    private void toggleAgreement(View view) {
        binding.checkView.setChecked(!binding.checkView.isChecked());
    }

    /**
     * For source 99 the tapped item text picks the page: a match with privateStr opens the privacy
     * page, and anything else opens the service terms. Source 1 ticks the box and submits the
     * phone captured when the dialog opened.
     */
    private void onAgreementDialogClick(String privateStr, String phone, int source, View anchor, int position, String item) {
        if (source == 99) {
            if (privateStr.equals(item)) {
                WebViewActivity.startUrlView(getContext(), item,
                        "https://app.portal.example/html/privacy-policy.html");
            } else {
                WebViewActivity.startUrlView(getContext(), item,
                        "https://app.portal.example/html/service-terms.html");
            }
        } else if (source == 1) {
            binding.checkView.setChecked(true);
            viewModel.postFailure(phone);
        }
    }

    // region 点击事件
    private void onLoginClick(View view) {
        // Trimmed before validation, so surrounding spaces don't fail the phone check.
        String phone = binding.phoneEt.getText().toString().trim();
        if (!StrUtil.isPhoneNumber(phone)) {
            showToast(R.string.text_input_legal_phone_num);
            return;
        }
        // 判断是否同意协议
        if (!binding.checkView.isChecked()) {
            final String title = getString(R.string.text_please_read_and_agree_the_agreement);
            final String privateStr = getString(R.string.text_user_private_agreement_text);
            final String serviceStr = getString(R.string.text_user_service_agreement_text);
            // The dialog lists the service agreement first, joined with 和, while initView lists
            // the private agreement first, joined with 、.
            final String content = getString(R.string.text_has_read_and_agree, serviceStr + "和" + privateStr);
            // These phrases are marked clickable in the dialog; the tapped one comes back as item.
            final String[] array = new String[]{privateStr, serviceStr};
            DialogHelper.showPrivacyDialog(getContext(), title, content, array,
                    (source, anchor, pos, item) -> onAgreementDialogClick(privateStr, phone, source, anchor, pos, item));
            return;
        }
        // 提交登录
        viewModel.postFailure(phone);
    }

    private void onSkipClick(View view) {
        navigateToMain();
    }
    // endregion


    public static LoginFragment newInstance(String fromTag, boolean isKickedOff, String mobile) {
        Bundle args = new Bundle();
        // Null values are left out; initData then reads null for a missing key and skips prefill.
        if (fromTag != null) {
            args.putString("from_Tag", fromTag);
        }
        args.putBoolean("isKickedOff", isKickedOff);
        if (mobile != null) {
            args.putString("mobile", mobile);
        }

        final LoginFragment instance = new LoginFragment();
        instance.setArguments(args);
        return instance;
    }

    public final boolean isPhoneNumberComplete() {
        // Exactly 11 characters after trimming; this only enables the button, and the real format
        // check happens in onLoginClick.
        return binding.phoneEt.getText().toString().trim().length() == 11;
    }

    public final boolean isFromLogin() {
        return "to_login".equals(fromTag);
    }

    public final void navigateToMain() {
        // When fromTag is to_login no new screen is started; finish() runs in both cases.
        if (!isFromLogin()) {
            final Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("from_Tag", "tag_login_activity");
            // NEW_TASK with CLEAR_TASK makes the new activity the root of a fresh task, so Back
            // cannot return to the login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    public final void navigateToRealAuth() {
        final Intent intent = new Intent(getContext(), RealAuthActivity.class);
        intent.putExtra("from_Tag", "tag_login_activity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void initData() {
        // Stays false when there are no arguments.
        boolean isKickedOff = false;
        final Bundle args = getArguments();
        if (args != null) {
            isKickedOff = args.getBoolean("isKickedOff");
            final String mobile = args.getString("mobile");
            fromTag = args.getString("from_Tag");
            if (mobile != null) {
                binding.phoneEt.setText(mobile);
            }
        }
        if (isKickedOff) {
            // A one-button notice with no click callback; it only tells the user about the
            // account.
            DialogHelper.showConfirmDialog(getContext(), 0,
                    true, false, false, -1,
                    getString(R.string.text_account_safety_notice), 0.0F,
                    getString(R.string.text_account_safety_tip),
                    getString(R.string.text_know),
                    Gravity.CENTER, null, -1, null);
        }
    }

    @Override
    public void initListener() {
        binding.phoneEt.setTextWatcher(new ClearEditText.TextChangeListener() {
            @Override
            public void afterTextChange(View view, CharSequence s) {
                // Runs on every text change, so the button follows the input length live.
                if (isPhoneNumberComplete()) {
                    binding.nextTextView.setEnabled(true);
                } else {
                    binding.nextTextView.setEnabled(false);
                }
            }

            @Override
            public void onTextChange(View view, CharSequence s) {
            }
        });

        // onAgreeChecked is empty, so checkbox changes only affect the check made in onLoginClick.
        binding.checkView.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChecked(buttonView, isChecked));
        binding.authCheckLinearLayout.setOnClickListener(view -> toggleAgreement(view));
        binding.nextTextView.setOnClickListener(view -> onLoginClick(view));
        binding.gestureTv.setOnClickListener(view -> onSkipClick(view));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentPhoneLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        viewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
        final String privateStr = getString(R.string.text_user_private_agreement_text);
        final String serviceStr = getString(R.string.text_user_service_agreement_text);
        final String content = getString(R.string.text_has_read_and_agree,
                privateStr + "、" + serviceStr);

        final int blue = ContextColorUtil.getColor(getContext(), R.color.blue_text_3);
        // Only source 99 opens a page. This view passes the fixed phrase as the page title, while
        // the dialog handler passes the tapped item.
        StrUtil.setLinkText(
                binding.agreementTv,
                true, blue, content, new String[]{privateStr, serviceStr},
                new StrUtil.SpanActionListener() {
                    @Override
                    public void onAction(View anchor, int source, int position, String item) {
                        if (source == 99) {
                            if (privateStr.equals(item)) {
                                WebViewActivity.startUrlView(getContext(), privateStr,
                                        "https://app.portal.example/html/privacy-policy.html");
                            } else {
                                WebViewActivity.startUrlView(getContext(), serviceStr,
                                        "https://app.portal.example/html/service-terms.html");
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }
}
