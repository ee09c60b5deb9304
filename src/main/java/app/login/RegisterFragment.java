/*
 * Drives a registration screen: it prefills name and ID number from a UserInfo passed in as JSON,
 * checks the ID card and phone formats, sends an SMS code with a resend countdown, and submits the
 * registration. Submission starts with submitFaceVerify. If the session still needs face
 * registration, the returned certifyId drives the face SDK, and only a successful verification
 * leads on to submitRealAuth with the card images; otherwise submitRealAuth runs at once with no
 * certifyId. Code sends and face submissions are counted in RequestCountStore. Once a count
 * reaches five, a captcha screen runs first, and its result re-enters sendCode or submitRegister.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.FaceVerifyResult;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.other.CaptchaCodeActivity;
import com.syvivex.welfare.ui.other.WebViewActivity;
import com.syvivex.welfare.widget.ClearEditText;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui2.AppViewModel;
import app.util.DialogHelper;
import app.util.GsonFactory;
import app.util.IdCardUtils;
import app.util.RequestCountStore;
import app.binding.FragmentRegisterBinding;
import app.permission.PermissionHelper;
import app.permission.PermissionType;
import face.auth.FaceAuthHelper;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import base.BaseFragment;

public class RegisterFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; every view access below assumes it is set, so none of these
     * methods may run before the view exists.
     */
    public FragmentRegisterBinding binding;
    /**
     * Scoped to this fragment; used only for sendCaptcha in sendCode.
     */
    public LoginViewModel smsViewModel;
    /**
     * Taken from the activity's ViewModelProvider rather than the fragment's, so it is shared with
     * anything else in the same activity; it carries both the face-check and the real-auth
     * submissions.
     */
    public FaceVerifyViewModel registerViewModel;
    /**
     * Fragment-scoped; supplies the message LiveData and the two config requests made from
     * initData.
     */
    public AppViewModel faceViewModel;
    /**
     * Built once in the constructor so that observeFaceState and stopObservingFaceState pass the
     * same instance; removeObserver only detaches the exact object that was added.
     */
    public Observer<String> refreshObserver;
    /**
     * Both launchers are registered in the constructor, because registerForActivityResult must be
     * called before the fragment reaches the created state.
     */
    public ActivityResultLauncher<Intent> captchaLauncher;
    public ActivityResultLauncher<Intent> permissionLauncher;

    /**
     * Parsed from the "data" argument in initData; submitRegisterWithImages later reads the front
     * and back images from it, which is why initData leaves the screen when it is null.
     */
    public UserInfo userInfo;
    /**
     * Set in onSubscribe of the countdown so disposeCountdown can stop the timer when the view is
     * destroyed.
     */
    public Disposable countdownDisposable;
    /**
     * Paired flags: the loaded flag stops any further request once one returned 200, and the
     * loading flag blocks a second request while one is in flight. A failed result clears only the
     * loading flag, so a later call retries.
     */
    public boolean agreementLoaded;
    public boolean agreementLoading;
    /**
     * Same loaded/loading pair as above, for the system config request.
     */
    public boolean policyLoaded;
    public boolean policyLoading;

    public RegisterFragment() {
        // Any message on the face state LiveData just re-runs checkConfig; the message text is not
        // inspected.
        this.refreshObserver = message -> onRefreshSignal(message);
        captchaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onCaptchaResult(result));
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPermissionResult(result));
    }

    /**
     * Registered as the check box listener in initListeners; the body does nothing, so checking
     * the box has no side effect beyond its state.
     */
    public static void onAgreementToggled(CompoundButton button, boolean checked) {
    }

    /**
     * Lets a tap anywhere on the agreement row flip the check box, not only a tap on the box
     * itself.
     */
    private void toggleAgreement(View view) {
        binding.checkView.setChecked(!binding.checkView.isChecked());
    }

    /**
     * Validation order matters for the message shown: an invalid ID card is reported before an
     * invalid phone. With a stored send count of 0 to 4 the code is sent directly. At 5 or more
     * the captcha screen opens first with action "1", and onCaptchaResult routes back to sendCode.
     */
    private void onSendCodeClicked(View view) {
        if (!IdCardUtils.isValidIdCard(binding.idCardEt.getText().toString().trim())) {
            showToastRes(R.string.text_id_card_illegal);
        } else if (!StrUtil.isPhoneNumber(binding.phoneEt.getText().toString().trim())) {
            showToastRes(R.string.text_input_legal_phone_num);
        } else {
            int captchaCount = RequestCountStore.getSendAuthCodeCount(getContext());
            if (captchaCount < 5) {
                sendCode(null, null, captchaCount);
            } else {
                openCaptchaActivity("1", captchaCount);
            }
        }
    }

    /**
     * Checks the ID card, then the phone, then the agreement box. An unchecked box opens the
     * agreement dialog instead of a toast, and accepting there continues to startVerification.
     */
    private void onRegisterClicked(View view) {
        if (!IdCardUtils.isValidIdCard(binding.idCardEt.getText().toString().trim())) {
            showToastRes(R.string.text_id_card_illegal);
        } else if (!StrUtil.isPhoneNumber(binding.phoneEt.getText().toString().trim())) {
            showToastRes(R.string.text_input_legal_phone_num);
        } else if (!binding.checkView.isChecked()) {
            showAgreementDialog();
        } else {
            startVerification();
        }
    }

    /**
     * Only a row value of 99 opens a page. The clicked title is compared with the privacy title,
     * and any other title opens the service terms page.
     */
    private void onAgreementLinkClicked(String privateAgreementTitle, View view, int row, int column, String title) {
        if (row == 99) {
            if (privateAgreementTitle.equals(title)) {
                WebViewActivity.startUrlView(getContext(), getString(R.string.text_user_private_agreement_text), "https://app.portal.example/html/privacy-policy.html");
            } else {
                WebViewActivity.startUrlView(getContext(), getString(R.string.text_user_service_agreement_text), "https://app.portal.example/html/service-terms.html");
            }
        }
    }

    /**
     * Called once per emission of the audit LiveData; success is judged only by code 200.
     */
    private void onAgreementResult(HttpResult result) {
        this.agreementLoading = false;
        if (result.getCode() == 200) {
            this.agreementLoaded = true;
        }
    }

    private void onPolicyResult(HttpResult result) {
        this.policyLoading = false;
        if (result.getCode() == 200) {
            this.policyLoaded = true;
        }
    }

    /**
     * The message type argument is ignored.
     */
    private void onRefreshSignal(String messageType) {
        checkConfig();
    }

    /**
     * Returns early on missing data or an empty "PermissionType" extra, because
     * PermissionType.valueOf would throw on a name that is not a constant. Only an OK result for
     * Camera continues the flow, through onCameraGranted.
     */
    private void onPermissionResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        String type = data.getStringExtra("PermissionType");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        PermissionType permissionType = PermissionType.valueOf(type);
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (permissionType == PermissionType.Camera) {
                onCameraGranted();
            }
        } else if (permissionType == PermissionType.Camera) {
        }
    }

    /**
     * Needs an OK result with a non-empty "key" and "captchaCode". "busyType" selects the path:
     * "1" resends the SMS code, and anything else resubmits the registration. The count comes back
     * from the "sendCount" extra that openCaptchaActivity stored, with 5 as the default.
     */
    private void onCaptchaResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        String action = data.getStringExtra("busyType");
        String captchaId = data.getStringExtra("key");
        String captchaCode = data.getStringExtra("captchaCode");
        if (TextUtils.isEmpty(captchaId) || TextUtils.isEmpty(captchaCode)) {
            return;
        }
        if (action.equals("1")) {
            sendCode(captchaId, captchaCode, data.getIntExtra("sendCount", 5));
        } else {
            submitRegister(captchaId, captchaCode, data.getIntExtra("sendCount", 5));
        }
    }

    /**
     * Handles the submitFaceVerify reply. On 200 it re-checks the session: if face registration is
     * still needed, the counter goes up by one while below five (for example, 3 is stored as 4
     * with the request's start time). At five or more it is reset to 0 only if a captcha was used
     * for this request. Then the face SDK starts with the returned certifyId. If face is not
     * needed, the real-auth call goes out directly with a null certifyId.
     */
    private void onFaceCheckResult(int registerCount, long startTime, boolean hasCaptcha, HttpResult result) {
        dismissLoading();
        if (result.getCode() == 200) {
            if (!UserSession.getInstance().isFaceStatusPassed() && UserSession.getInstance().needsRegisterFace()) {
                if (registerCount < 5) {
                    RequestCountStore.resetRegisterFaceCount(getContext(), registerCount + 1, startTime);
                } else if (hasCaptcha) {
                    RequestCountStore.resetRegisterFaceCount(getContext(), 0, 0);
                }
                // Assumes the data of a 200 reply is a FaceVerifyResult; the cast fails if the
                // view model returns another type.
                startFaceVerify(((FaceVerifyResult) result.getData()).getCertifyId());
            } else {
                submitRegisterWithImages(null);
            }
        } else if (!TextUtils.isEmpty(result.getMsg())) {
            if (hasCaptcha) {
                showToastLong(result.getMsg());
            } else {
                toast(result.getMsg());
            }
        } else if (hasCaptcha) {
            showToastResLong(R.string.text_operate_fail);
        } else {
            showToastRes(R.string.text_operate_fail);
        }
    }

    /**
     * The final step of registration; on success the fragment pops itself off the back stack after
     * the long success toast.
     */
    private void onRegisterResponse(HttpResult result) {
        dismissLoading();
        if (result.getCode() == 200) {
            showToastResLong(R.string.text_register_success);
            popBack();
        } else if (!TextUtils.isEmpty(result.getMsg())) {
            toast(result.getMsg());
        } else {
            showToastRes(R.string.text_register_fail);
        }
    }

    /**
     * Same counting rule as the face submission: below five the count goes up by one (for example,
     * 4 becomes 5, so the next click requires a captcha); at five or more a request that used a
     * captcha resets it to 0. The countdown starts only on 200, and a failure re-enables the
     * button at once.
     */
    private void onSendCodeResponse(int sendCount, long startTime, boolean success, HttpResult result) {
        if (result.getCode() == 200) {
            if (sendCount < 5) {
                RequestCountStore.resetSendAuthCodeCount(getContext(), sendCount + 1, startTime);
            } else if (success) {
                RequestCountStore.resetSendAuthCodeCount(getContext(), 0, 0);
            }
            startCountdown();
        } else {
            binding.sendCodeTv.setText(R.string.text_send_again);
            binding.sendCodeTv.setEnabled(true);
            if (!TextUtils.isEmpty(result.getMsg())) {
                // A server message containing this marker is replaced by a fixed daily-limit text;
                // other messages are shown as received.
                if (result.getMsg().contains("手机号码超频")) {
                    if (success) {
                        showToastLong("验证码今日已上限");
                    } else {
                        toast("验证码今日已上限");
                    }
                } else if (success) {
                    showToastLong(result.getMsg());
                } else {
                    toast(result.getMsg());
                }
            } else if (success) {
                showToastResLong(R.string.text_send_auth_code_fail);
            } else {
                showToastRes(R.string.text_send_auth_code_fail);
            }
        }
    }

    /**
     * Index 99 opens an agreement page in the same way as the inline links. Index 1 means the user
     * accepted, so the box is checked and verification starts without a second click. Any other
     * index only closes the dialog.
     */
    private void onAgreementDialogResult(String privateAgreementTitle, int buttonIndex, View view, int row, String title) {
        if (buttonIndex == 99) {
            if (privateAgreementTitle.equals(title)) {
                WebViewActivity.startUrlView(getContext(), getString(R.string.text_user_private_agreement_text), "https://app.portal.example/html/privacy-policy.html");
            } else {
                WebViewActivity.startUrlView(getContext(), getString(R.string.text_user_service_agreement_text), "https://app.portal.example/html/service-terms.html");
            }
        } else if (buttonIndex == 1) {
            binding.checkView.setChecked(true);
            startVerification();
        }
    }

    /**
     * A null response maps to code 0 and so to the generic failure text. Only code 1000 proceeds
     * to submitRegisterWithImages with the same certifyId; each other listed code picks its own
     * string resource.
     */
    private boolean onFaceVerifyFinished(String certifyId, ZIMResponse response) {
        int code = response != null ? response.code : 0;
        if (code == 1000) {
            submitRegisterWithImages(certifyId);
        } else if (code == 2006) {
            showToastRes(R.string.text_certify_not_pass);
        } else if (code == 1001) {
            showToastRes(R.string.text_certify_system_error);
        } else if (code == 1003) {
            showToastRes(R.string.text_certify_cancel);
        } else if (code == 2002) {
            showToastRes(R.string.text_certify_net_error);
        } else if (code == 2003) {
            showToastRes(R.string.text_certify_time_error);
        } else {
            showToastRes(R.string.text_certify_fail);
        }
        return true;
    }

    /**
     * A null JSON leaves the bundle without "data", and initData then pops the fragment straight
     * away.
     */
    public static RegisterFragment newInstance(String userInfoJson) {
        Bundle args = new Bundle();
        if (userInfoJson != null) {
            args.putString("data", userInfoJson);
        }
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When face registration is still needed, the camera permission is required first. If it is
     * already held, the flow continues at once; otherwise the permission screen is launched and
     * onPermissionResult continues it. Without face registration, submitRegister runs with no
     * captcha and a count of 0.
     */
    public final void startVerification() {
        if (!UserSession.getInstance().isFaceStatusPassed() && UserSession.getInstance().needsRegisterFace()) {
            if (PermissionHelper.hasPermissions(getContext(), PermissionType.Camera)) {
                onCameraGranted();
            } else {
                Intent intent = PermissionHelper.createAuthIntent(getContext(), PermissionType.Camera.name());
                permissionLauncher.launch(intent);
            }
        } else {
            submitRegister(null, null, 0);
        }
    }

    public final void startFaceVerify(String certifyId) {
        // The SDK calls back into onFaceVerifyFinished, which carries the certifyId forward to the
        // real-auth submission.
        ZIMFacade facade = ZIMFacadeBuilder.create(getContext());
        facade.setCustomUIConfig(2, "faceUIJson.json");
        facade.verify(certifyId, false, null,
                response -> onFaceVerifyFinished(certifyId, response));
    }

    /**
     * Both release methods dereference the launcher, so each may run only once per instance;
     * onDestroy is their sole caller.
     */
    public final void releaseCaptchaLauncher() {
        captchaLauncher.unregister();
        captchaLauncher = null;
    }

    public final void releasePermissionLauncher() {
        permissionLauncher.unregister();
        permissionLauncher = null;
    }

    /**
     * The boolean from the session is discarded, so this currently changes no state.
     */
    public final void checkConfig() {
        UserSession.getInstance().isFaceStatusPassed();
    }

    /**
     * observeForever is not tied to the fragment lifecycle, so stopObservingFaceState in
     * onDestroyView must remove the same observer, or the fragment stays referenced after its view
     * is gone.
     */
    public final void observeFaceState() {
        if (faceViewModel != null) {
            faceViewModel.getMessage().observeForever(refreshObserver);
        }
    }

    /**
     * 验证码倒计时
     */
    public void startCountdown() {
        // Emits 0 to 60 once per second; take(61) plus the mapping below turns these into 60, 59 …
        // 0, so the label counts down for about a minute. The first value arrives immediately
        // because the initial delay is 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // The tick index is converted to seconds remaining: tick 0 gives 60, and
                        // tick 60 gives 0.
                        return 60 - aLong;
                    }
                })
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        return aLong + "";
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        // The button stays disabled from sendCode through every tick; only
                        // onComplete re-enables it.
                        binding.sendCodeTv.setText(getString(R.string.text_send_later, s));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the tick showing 0; it restores the resend label and allows
                        // another send.
                        binding.sendCodeTv.setText(R.string.text_send_again);
                        binding.sendCodeTv.setEnabled(true);
                    }
                });
    }

    /**
     * Guarded by the two flags, so repeated initData calls issue at most one request until a
     * success arrives.
     */
    public final void requestAgreement() {
        if (agreementLoaded) {
            return;
        }
        if (agreementLoading) {
            return;
        }
        agreementLoading = true;
        // The LiveData is observed with the fragment as owner, so delivery stops when the fragment
        // is destroyed.
        faceViewModel.fetchAuditResult().observe(this, result -> onAgreementResult(result));
    }

    public final void requestPolicy() {
        if (policyLoaded) {
            return;
        }
        if (policyLoading) {
            return;
        }
        policyLoading = true;
        faceViewModel.fetchSystemConfig().observe(this, result -> onPolicyResult(result));
    }

    /**
     * Safe to call when no countdown ever started; the field is cleared so a later call does
     * nothing.
     */
    public final void disposeCountdown() {
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            countdownDisposable = null;
        }
    }

    public final boolean isIdFilled() {
        return binding.idCardEt.getText().toString().trim().length() > 0;
    }

    public final boolean isNameFilled() {
        return binding.nameEt.getText().toString().trim().length() > 0;
    }

    public final boolean isPhoneFilled() {
        return binding.phoneEt.getText().toString().trim().length() > 0;
    }

    /**
     * Reads verifyCodeEt, so the next button also waits for the SMS code field.
     */
    public final boolean isReferralFilled() {
        return binding.verifyCodeEt.getText().toString().trim().length() > 0;
    }

    @Override
    public void initData() {
        Bundle args = this.getArguments();
        // getArguments is assumed non-null, which holds when the fragment is built through
        // newInstance.
        String json = args.getString("data");
        if (!TextUtils.isEmpty(json)) {
            userInfo = GsonFactory.createGson().fromJson(json, UserInfo.class);
        }
        // Leaves the screen if the argument is missing or does not parse, because
        // submitRegisterWithImages needs userInfo.
        if (userInfo == null) {
            popBack();
            return;
        }
        binding.nameEt.setText(StrUtil.trimOrEmpty(userInfo.getCardName()));
        binding.idCardEt.setText(StrUtil.trimOrEmpty(userInfo.getCardIdNo()));
        // The refresh calls follow setText on the custom edit texts so they update after text is
        // set programmatically.
        binding.nameEt.refresh();
        binding.idCardEt.refresh();
        checkConfig();
        observeFaceState();
        requestAgreement();
        requestPolicy();
    }

    @Override
    public void initListeners() {
        binding.nameEt.setTextWatcher(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChange(View view, CharSequence s) {

            }

            @Override
            public void afterTextChange(View view, CharSequence s) {
                // The next button is enabled only while all four fields hold non-blank text; each
                // watcher repeats the same check so that any field's edit updates it.
                binding.nextTextView.setEnabled(isNameFilled() && isIdFilled() && isPhoneFilled() && isReferralFilled());
            }
        });
        binding.idCardEt.setTextWatcher(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChange(View view, CharSequence s) {

            }

            @Override
            public void afterTextChange(View view, CharSequence s) {
                binding.nextTextView.setEnabled(isNameFilled() && isIdFilled() && isPhoneFilled() && isReferralFilled());
            }
        });
        binding.phoneEt.setTextWatcher(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChange(View view, CharSequence s) {

            }

            @Override
            public void afterTextChange(View view, CharSequence s) {
                binding.nextTextView.setEnabled(isNameFilled() && isIdFilled() && isPhoneFilled() && isReferralFilled());
            }
        });
        binding.verifyCodeEt.setTextWatcher(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChange(View view, CharSequence s) {

            }

            @Override
            public void afterTextChange(View view, CharSequence s) {
                binding.nextTextView.setEnabled(isNameFilled() && isIdFilled() && isPhoneFilled() && isReferralFilled());
            }
        });
        // The check box listener does nothing, so the agreement state is read only when register
        // is clicked.
        binding.checkView.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreementToggled(buttonView, isChecked));
        binding.authCheckLinearLayout.setOnClickListener(v -> toggleAgreement(v));
        binding.sendCodeTv.setOnClickListener(v -> onSendCodeClicked(v));
        binding.nextTextView.setOnClickListener(v -> onRegisterClicked(v));
    }

    @Override
    public void initView(View itemView) {
        binding.bottomTipTv.setText(getString(R.string.text_user_register_bottom_tip, getString(R.string.app_name)));
        smsViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Activity scope means a submitRealAuth result observed here comes from the same instance
        // that ran submitFaceVerify.
        registerViewModel = new ViewModelProvider(getActivity()).get(FaceVerifyViewModel.class);
        faceViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        String privateAgreementTitle = getString(R.string.text_user_private_agreement);
        String serviceAgreementTitle = getString(R.string.text_user_service_agreement);
        // Builds the agreement sentence with both titles embedded; setClickableText turns each
        // title into a link and reports the clicked title back.
        String agreementText = getString(R.string.text_has_read_and_agree, serviceAgreementTitle + "和" + privateAgreementTitle);
        int color = ContextCompat.getColor(getContext(), R.color.blue_text_3);
        StrUtil.setClickableText(binding.agreementTv,
                false, color,
                agreementText,
                new String[]{privateAgreementTitle, serviceAgreementTitle},
                (v, row, col, title) -> onAgreementLinkClicked(privateAgreementTitle, v, row, col, title));
        // The face SDK is installed here so it is ready before startFaceVerify can be reached.
        FaceAuthHelper.installFaceSdk(getContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentRegisterBinding.inflate(inflater,container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both cleanups belong to the view lifetime: the forever-observer and the countdown both
        // touch views that are gone after this point.
        stopObservingFaceState();
        disposeCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launcher is registered once per fragment instance, so it is released with the fragment.
        releaseCaptchaLauncher();
        releasePermissionLauncher();
    }

    /**
     * registerCount is only carried through to onFaceCheckResult. hasCaptcha is true only when
     * both the id and the code are non-empty. startTime is taken before the request so the count
     * store gets the time it was issued. The face SDK's meta info goes along with the form fields.
     */
    public final void submitRegister(String captchaId, String captchaCode, int registerCount) {
        showLoading();
        String name = binding.nameEt.getText().toString().trim();
        String cardIdNo = binding.idCardEt.getText().toString().trim();
        String phoneNumber = binding.phoneEt.getText().toString().trim();
        String authCode = binding.verifyCodeEt.getText().toString().trim();
        String faceInfo = ZIMFacade.getMetaInfos(getContext());
        boolean hasCaptcha = !TextUtils.isEmpty(captchaId) && !TextUtils.isEmpty(captchaCode);
        long startTime = System.currentTimeMillis();
        registerViewModel.submitFaceVerify(faceInfo, name, cardIdNo, phoneNumber, authCode, captchaId, captchaCode)
                .observe(this, result -> onFaceCheckResult(registerCount, startTime, hasCaptcha, result));
    }

    /**
     * certifyId is null when no face verification was needed. The images come from the UserInfo
     * passed in, not from the form.
     */
    public final void submitRegisterWithImages(String certifyId) {
        showLoading();
        String name = binding.nameEt.getText().toString().trim();
        String cardIdNo = binding.idCardEt.getText().toString().trim();
        String phoneNumber = binding.phoneEt.getText().toString().trim();
        String frontImg = userInfo.getFrontImg();
        String backImg = userInfo.getBackImg();
        registerViewModel.submitRealAuth(certifyId, name, cardIdNo, phoneNumber, frontImg, backImg)
                .observe(this, result -> onRegisterResponse(result));
    }

    /**
     * Same gate as sending a code: a stored count below five submits directly, and at five or more
     * the captcha screen opens with action "2", whose result comes back to submitRegister.
     */
    public final void onCameraGranted() {
        int registerCount = RequestCountStore.getRegisterFaceCount(getContext());
        if (registerCount < 5) {
            submitRegister(null, null, registerCount);
        } else {
            openCaptchaActivity("2", registerCount);
        }
    }

    public final void stopObservingFaceState() {
        if (faceViewModel != null) {
            faceViewModel.getMessage().removeObserver(refreshObserver);
        }
    }

    /**
     * The button is disabled and shows a sending label before the request, so a second tap cannot
     * start a parallel send. It is re-enabled only on failure or when the countdown finishes.
     */
    public final void sendCode(String captchaId, String captchaCode, int sendCount) {
        binding.sendCodeTv.setEnabled(false);
        binding.sendCodeTv.setText(R.string.text_sending_now);
        String cardIdNo = binding.idCardEt.getText().toString().trim();
        String phoneNumber = binding.phoneEt.getText().toString().trim();
        boolean hasCaptcha = !TextUtils.isEmpty(captchaId) && !TextUtils.isEmpty(captchaCode);
        long startTime = System.currentTimeMillis();
        smsViewModel.sendCaptcha(cardIdNo, phoneNumber, captchaId, captchaCode)
                .observe(this, result -> onSendCodeResponse(sendCount, startTime, hasCaptcha, result));
    }

    public final void showAgreementDialog() {
        String tip = getString(R.string.text_please_read_and_agree_the_agreement);
        String privateAgreementTitle = getString(R.string.text_user_private_agreement);
        String serviceAgreementTitle = getString(R.string.text_user_service_agreement);
        String agreementText = getString(R.string.text_has_read_and_agree, serviceAgreementTitle + "和" + privateAgreementTitle);
        // Passed as the tappable titles of the dialog text; onAgreementDialogResult tells them
        // apart by comparing with the privacy title.
        String[] actions = {privateAgreementTitle, serviceAgreementTitle};
        DialogHelper.showPrivacyDialog(getContext(), tip, agreementText, actions,
                (buttonIndex, view, row, title) -> onAgreementDialogResult(privateAgreementTitle, buttonIndex, view, row, title));
    }

    /**
     * action and the count travel as extras, and onCaptchaResult reads them back from the returned
     * intent as "busyType" and "sendCount".
     */
    public final void openCaptchaActivity(String action, int registerCount) {
        Intent intent = new Intent(getContext(), CaptchaCodeActivity.class);
        intent.putExtra("busyType", action);
        intent.putExtra("sendCount", registerCount);
        captchaLauncher.launch(intent);
    }
}
