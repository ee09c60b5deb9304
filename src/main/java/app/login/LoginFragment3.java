/*
 * Runs a login screen where the user enters a name and an 18-digit ID number, accepts the
 * agreements, and submits both with the face SDK's meta info through LoginViewModel. initData
 * fills the inputs from the fragment arguments and starts two one-shot requests through
 * AppViewModel, each guarded by its own done and loading flags. A login attempt goes straight to
 * submitLogin below five counted attempts; otherwise it goes through CaptchaCodeActivity via
 * captchaLauncher, whose result re-enters submitLogin with a key and code. A response with a token
 * and user id saves the session and leaves the screen, while one without them counts the attempt
 * and opens RealAuthActivity with the returned certify id.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.LoginFragmentBinding;
import app.ui2.AppViewModel;
import app.util.DialogHelper;
import app.util.IdCardUtils;
import app.util.RequestCountStore;

import com.alipay.face.api.ZIMFacade;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.LoginResult;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.auth.RealAuthActivity;
import com.syvivex.welfare.ui.login.RegisterActivity;
import com.syvivex.welfare.ui.other.CaptchaCodeActivity;
import com.syvivex.welfare.ui.other.MainActivity;
import com.syvivex.welfare.ui.other.WebViewActivity;
import com.syvivex.welfare.widget.ClearEditText;

import androidx.activity.result.contract.ActivityResultContracts;

import face.auth.FaceAuthHelper;

import base.BaseFragment;

import compat.ContextColorUtil;

/**
 * 阿里人脸认证 登录
fragment
 */

public class LoginFragment3 extends BaseFragment {

    public LoginViewModel loginViewModel;
    public LoginFragmentBinding binding;

    public AppViewModel certifyViewModel;
    /**
     * Each done/loading pair gates one request. Loading blocks a second call while one is pending,
     * and done blocks any later call; done is set only on a 200 code. A non-200 reply just clears
     * loading, so a later call may retry.
     */
    public boolean certifyDone, certifyLoading, captchaDone, captchaLoading;
    public ActivityResultLauncher<Intent> captchaLauncher;
    public Observer<String> busyObserver;
    public String fromTag;

    /**
     * The launcher is registered in the constructor, before the fragment is created, as
     * registerForActivityResult requires. The observer is kept in a field so the very same
     * instance can be removed in unobserveBusy.
     */
    public LoginFragment3() {
        busyObserver = s -> onBusyChanged(s);
        captchaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onCaptchaActivityResult);
    }

    /**
     * Null strings are left out of the bundle, so initData reads them back as null and
     * StrUtil.nullToEmpty shows empty text; isKickedOff is always stored.
     */
    public static LoginFragment3 newInstance(String from_Tag, boolean isKickedOff,
                                             String name, String idCardNo){
        Bundle bundle = new Bundle();

        if(from_Tag != null){
            bundle.putString("from_Tag", from_Tag);
        }
        bundle.putBoolean("isKickedOff", isKickedOff);
        if(name != null ){
            bundle.putString("name", name);
        }

        if(idCardNo != null ){
            bundle.putString("idCardNo", idCardNo);
        }

        LoginFragment3 fragment = new LoginFragment3();
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = LoginFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();

        // fromTag is only read by isFromLogin, which decides in openMainPage whether MainActivity
        // gets started.
        fromTag = bundle.getString("from_Tag");

        boolean isKickedOff = bundle.getBoolean("isKickedOff");
        String name = bundle.getString("name");
        String idCardNo = bundle.getString("idCardNo");
        binding.nameInput.setText(StrUtil.nullToEmpty(name));
        binding.idCardInput.setText(StrUtil.nullToEmpty(idCardNo));
        binding.nameInput.hideClearIcon();
        binding.idCardInput.hideClearIcon();
        // Sets the not-login link from the current face status right away; onBusyChanged repeats
        // this each time the message LiveData changes.
        updateCaptchaVisibility();
        observeBusy();
        requestCertify();
        requestCaptcha();

        // When the caller passed isKickedOff, a confirm dialog with the account-safety notice and
        // a single acknowledge button opens over the form.
        if(isKickedOff){
            String content = getString(R.string.text_account_safety_tip);
            DialogHelper.showConfirmDialog(getContext(), 0, true,
                    false, false, - 1, getString(R.string.text_account_safety_notice), 0.0F,
                    content,  getString(R.string.text_know), Gravity.CENTER, null, -1, null);
        }
    }

    @Override
    public void bindListeners() {
        binding.registerText.setOnClickListener(this::onRegisterClick);
        binding.notLoginText.setOnClickListener(this::onCloseClick);
        // Both watchers recompute the same condition, so the button follows the current pair of
        // values whichever field changed. Whitespace-only input counts as empty because the checks
        // trim.
        binding.nameInput.setTextWatcher(new ClearEditText.TextChangeListener() {
            @Override
            public void afterTextChange(View view, CharSequence text) {
                binding.nextText.setEnabled(hasNameInput() && hasIdCardInput());
            }

            @Override
            public void onTextChange(View view, CharSequence text) {
            }
        });
        binding.idCardInput.setTextWatcher(new ClearEditText.TextChangeListener() {
            @Override
            public void afterTextChange(View view, CharSequence text) {
                binding.nextText.setEnabled(hasNameInput() && hasIdCardInput());
            }

            @Override
            public void onTextChange(View view, CharSequence text) {
            }
        });
        binding.checkBox.setOnCheckedChangeListener(LoginFragment3::onAgreeChecked);
        // Tapping anywhere in the surrounding layout flips the checkbox, the same state
        // onLoginClick and onAgreementDialogClick read and set.
        binding.authCheckLayout.setOnClickListener(this::onAgreeToggleClick);
        binding.nextText.setOnClickListener(this::onLoginClick);
    }

    @Override
    public void initView(View view) {
        // Both view models are scoped to this fragment, so repeated calls return the same
        // instances until the fragment is cleared.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        certifyViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        String privateStr = getString(R.string.text_user_private_agreement);
        String userService = getString(R.string.text_user_service_agreement);
        // The sentence is the service and privacy names joined by a fixed character and placed
        // into the has-read-and-agree format. The tips array then marks those two names as links,
        // and a link tap passes privateStr so the handler can tell which one was hit.
        String target = userService + "\u548c" + privateStr;
        target = getString(R.string.text_has_read_and_agree, target);
        int agreeColor = ContextColorUtil.getColor(getContext(), R.color.blue_text_3);

        String[] tips = new String[]{privateStr, userService};
        StrUtil.setLinkText(binding.agreementText, false, agreeColor,
                target, tips,
                (linkView, linkType, index, content) -> {
                    onAgreementLinkClick(privateStr, linkView, linkType, index, content);
                });

        // installFaceSdk runs with each view setup, before any login click can reach submitLogin
        // and its ZIMFacade.getMetaInfos call.
        FaceAuthHelper.installFaceSdk(getContext());
    }

    public final boolean hasNameInput() {
        return binding.nameInput.getText().toString().trim().length() > 0;
    }

    public final boolean hasIdCardInput() {
        return binding.idCardInput.getText().toString().trim().length() > 0;
    }


    /**
     * observeForever ignores the fragment lifecycle, so the observer stays registered until
     * unobserveBusy removes it in onDestroyView.
     */
    public final void observeBusy() {
        if (certifyViewModel != null) {
            certifyViewModel.getMessage().observeForever(busyObserver);
        }
    }

    /**
     * The link shows only while the UserSession singleton reports a passed face status; its click
     * goes to openMainPage.
     */
    public final void updateCaptchaVisibility() {
        UserSession userSession = UserSession.getInstance();
        if (userSession.isFaceStatusPassed()) {
            binding.notLoginText.setVisibility(View.VISIBLE);
        } else {
            binding.notLoginText.setVisibility(View.GONE);
        }
    }
    public final boolean isFromLogin(){
        return "to_login".equals(fromTag);
    }

    /**
     * Returns early if a call already succeeded or is still pending. The LiveData is observed with
     * the fragment as owner, so a reply is delivered only while the fragment is active.
     */
    public final void requestCertify() {
        if(certifyDone){
            return;
        }
        if(certifyLoading){
            return;
        }
        certifyLoading = true;
        certifyViewModel.fetchAuditResult().observe(this, this::onCertifyResponse);
    }

    /**
     * Same guard pattern as requestCertify, applied to the system config request.
     */
    public final void requestCaptcha() {
        if(captchaDone){
            return;
        }
        if(captchaLoading){
            return;
        }
        captchaLoading = true;
        certifyViewModel.fetchSystemConfig().observe(this, this::onCaptchaResponse);
    }

    private void onCertifyResponse(HttpResult result) {
        certifyLoading = false;
        if(result.getCode() == 200){
            certifyDone = true;
        }
    }

    private void onCaptchaResponse(HttpResult result) {
        captchaLoading = false;
        if(result.getCode() == 200){
            captchaDone = true;
        }
    }

    private void onRegisterClick(View view) {
        openRegisterPage();
    }

    private void onCloseClick(View view) {
        openMainPage();
    }

    private void onBusyChanged(String busyType) {
        updateCaptchaVisibility();
    }

    public static void onAgreeChecked(CompoundButton button, boolean isChecked) {

    }

    private void onAgreeToggleClick(View view) {
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
    }

    /**
     * Checks run in order: first the trimmed ID must pass the 18-digit validation, then the box
     * must be ticked. If the box is not ticked, the agreement dialog can tick it and continue the
     * login itself.
     */
    private void onLoginClick(View view) {
        String idCard = binding.idCardInput.getText().toString().trim();
        if(!IdCardUtils.isValid18(idCard)){
            showToastRes(R.string.text_id_card_illegal);
            return;
        }
        if (!binding.checkBox.isChecked()) {
            showAgreementDialog();
            return;
        }
        attemptLogin();
    }

    /**
     * Only linkType 99 opens a page. Tapped text equal to the privacy name opens the privacy
     * policy, and any other link opens the service terms.
     */
    private void onAgreementLinkClick(String corrent, View view, int linkType, int position, String linkContent) {
        if (linkType == 99) {
            if (corrent.equals(linkContent)) {
                WebViewActivity.startUrlView(getContext(), getString(R.string.text_user_private_agreement_text),
                        "https://app.example/html/privacy-policy.html");
            } else {
                WebViewActivity.startUrlView(getContext(), getString(R.string.text_user_service_agreement_text),
                        "https://app.example/html/service-terms.html");
            }
        }
    }

    /**
     * A cancelled result or one without data is ignored. Login resumes only for busyType "2", the
     * value attemptLogin sends, and only with a non-empty key and code. sendCount defaults to 5
     * when absent, which keeps onLoginResponse on its captcha branch.
     */
    private void onCaptchaActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        String busyType = data.getStringExtra("busyType");
        String key = data.getStringExtra("key");
        String captchaCode = data.getStringExtra("captchaCode");
        if(busyType.equals("2") && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(captchaCode)){
            int sendCount = data.getIntExtra("sendCount", 5);
            submitLogin(key, captchaCode, sendCount);
        }
    }
    /**
     * Links behave as in onAgreementLinkClick for linkType 99. linkType 1 ticks the box and calls
     * attemptLogin directly, so the ID check from onLoginClick is not run again here.
     */
    private void onAgreementDialogClick(String corrent, int linkType, View view, int index, String linkContent) {
        if (linkType == 99) {
            if (corrent.equals(linkContent)) {
                WebViewActivity.startUrlView(getContext(), getString(R.string.text_user_private_agreement_text),
                        "https://app.example/html/privacy-policy.html");
            } else {
                WebViewActivity.startUrlView(getContext(), getString(R.string.text_user_service_agreement_text),
                        "https://app.example/html/service-terms.html");
            }
        } else {
            if (linkType == 1) {
                binding.checkBox.setChecked(true);
                attemptLogin();
            }
        }
    }

    public final void openRegisterPage() {
        Intent intent = new Intent(getContext(), RegisterActivity.class);
        startActivity(intent);
    }

    // From the fifth attempt on, a captcha has to be solved before logging in.
    public final void attemptLogin() {
        int sendCount;
        sendCount = RequestCountStore.getLoginFaceCount(getContext());
        // Example: a stored count of 4 submits without a captcha, while 5 or more opens
        // CaptchaCodeActivity with busyType "2".
        if (sendCount < 5) {
            submitLogin(null, null, sendCount);
        } else {
            openCaptchaPage("2", sendCount);
        }
    }

    /**
     * On the plain path key and code are null, and useCaptcha is true only when both are
     * non-empty. The inputs and the start time are captured now and handed to onLoginResponse, so
     * later edits to the fields don't change what is stored or forwarded.
     */
    public final void submitLogin(String key, String captchaCode, int sendCount) {
        showLoading();
        String name = binding.nameInput.getText().toString().trim();
        String idCardNo = binding.idCardInput.getText().toString().trim();
        String metaInfo = ZIMFacade.getMetaInfos(getContext());
        boolean useCaptcha = !TextUtils.isEmpty(key) && !TextUtils.isEmpty(captchaCode);
        long currentTime = System.currentTimeMillis();
        LiveData<HttpResult<LoginResult>> call = loginViewModel.submitLoginWithMeta(metaInfo, name, idCardNo, key, captchaCode);
        // Each call to submitLoginWithMeta returns a new LiveData, so this observer receives only
        // this submission's response.
        call.observe(this, result -> onLoginResponse(sendCount, currentTime, useCaptcha, name, idCardNo, result));
    }

    private void onLoginResponse(int sendCount, long currentTime, boolean useCaptcha, String name, String idCardNo, HttpResult<LoginResult> result) {
        // Pairs with the showLoading in submitLogin and runs for every response, whether it
        // succeeded or failed.
        hideLoading();
        if (result.getCode() == 200) {
            LoginResult loginResult = result.getData();
            // A 200 code alone is not a login; both the token and the user id must be non-empty.
            if (!TextUtils.isEmpty(loginResult.getAccess_token()) && !TextUtils.isEmpty(loginResult.getUser_id())) {
                loginViewModel.saveLoginInfo(getContext(), loginResult);
                showLongToastRes(R.string.text_login_success);
                openMainPage();
            } else {
                // No token yet: count the attempt and continue with face verification.
                if (sendCount < 5) {
                    // Example: sendCount 2 stores 3 along with the request's start time. At 5 or
                    // more the count is left alone, unless the request went through the captcha,
                    // which resets it to 0.
                    RequestCountStore.resetLoginFaceCount(getContext(), sendCount + 1, currentTime);
                } else if (useCaptcha) {
                    RequestCountStore.resetLoginFaceCount(getContext(), 0, 0L);
                }
                openRealAuthPage(name, idCardNo, loginResult.getCertifyId());
            }
        } else {
            // A non-empty server message wins over the generic failure text, and captcha-path
            // failures use the long toast variants.
            if (!TextUtils.isEmpty(result.getMsg())) {
                if (useCaptcha) {
                    showLongToast(result.getMsg());
                } else {
                    showToast(result.getMsg());
                }
            } else if (useCaptcha) {
                showLongToastRes(R.string.text_login_fail);
            } else {
                showToastRes(R.string.text_login_fail);
            }
        }
    }

    /**
     * The login tag is passed as from_Tag together with the name, the ID number and the certifyId
     * from the response.
     */
    public final void openRealAuthPage(String name, String idCardNo, String certifyId) {
        Intent intent = new Intent(getContext(), RealAuthActivity.class);
        intent.putExtra("from_Tag", "tag_login_activity");
        intent.putExtra("name", name);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("certifyId", certifyId);
        startActivity(intent);
    }

    /**
     * Builds the same agreement sentence and link names as initView, but shows them in a privacy
     * dialog whose clicks go to onAgreementDialogClick.
     */
    public final void showAgreementDialog() {
        String title =  getString(R.string.text_please_read_and_agree_the_agreement);
        String privateStr = getString(R.string.text_user_private_agreement);
        String userService = getString(R.string.text_user_service_agreement);
        String target = userService + "\u548c" + privateStr;
        target = getString(R.string.text_has_read_and_agree, target);
        String[] tips = new String[]{privateStr,userService};
        DialogHelper.showPrivacyDialog(getContext(), title, target, tips,
                (linkType, view, index, linkContent) -> onAgreementDialogClick(privateStr, linkType, view, index, linkContent));
    }

    /**
     * Launched through captchaLauncher rather than startActivity, so the result comes back to
     * onCaptchaActivityResult.
     */
    public final void openCaptchaPage(String to_login, int sendCount) {
        Intent intent = new Intent(getContext(), CaptchaCodeActivity.class);
        intent.putExtra("busyType", to_login);
        intent.putExtra("sendCount", sendCount);
        captchaLauncher.launch(intent);
    }

    /**
     * With fromTag "to_login" only the host activity is finished. Any other tag, including null,
     * first starts MainActivity with the login tag.
     */
    public final void openMainPage() {
        if(!isFromLogin()){
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("from_Tag", "tag_login_activity");
            startActivity(intent);
        }
        finishActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the forever observer when the view is destroyed; otherwise the view model's
        // LiveData would keep holding it and, through it, this fragment.
        unobserveBusy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseLauncher();
    }

    public final void unobserveBusy() {
        if (certifyViewModel != null) {
            certifyViewModel.getMessage().removeObserver(busyObserver);
        }
    }

    /**
     * Runs from onDestroy; the launcher is unregistered and the field is then cleared.
     */
    public final void releaseLauncher() {
        captchaLauncher.unregister();
        captchaLauncher = null;
    }
}
