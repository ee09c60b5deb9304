/*
 * Runs a verification-code login screen. The activity-scoped LoginViewModel sends an operate
 * result that carries the phone number. The fragment stores and shows that number, then starts a
 * countdown whose subscription also asks the server for a code. When the code view reports its
 * input, the keyboard is hidden and loginWithCode is observed. A 200 response saves the login
 * info, then routes to the main page or the real-name page based on the user's auth flag and the
 * face status in AppConfig. The countdown disposable is shared between the operate-result reset
 * path and page destruction.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.LoginResult;
import com.syvivex.welfare.common.bean.OperateResult;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.ui.auth.RealAuthActivity;
import com.syvivex.welfare.ui.login.LoginQuestionActivity;
import com.syvivex.welfare.ui.other.MainActivity;

import app.util.KeyboardUtils;

import java.util.concurrent.TimeUnit;

import app.binding.AuthCodeBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import base.BaseFragment;

public class LoginFragment2 extends BaseFragment {

    /**
     * The arguments bundle is attached even when fromTag is null, in which case readArguments
     * later reads null for the key.
     */
    public static LoginFragment2 newInstance(String fromTag) {
        LoginFragment2 fragment = new LoginFragment2();
        Bundle args = new Bundle();
        if (fromTag != null) {
            args.putString("from_Tag", fromTag);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public AuthCodeBinding binding;
    public LoginViewModel viewModel;

    public String phone;
    public String fromTag;
    public Disposable countdownDisposable;
    /**
     * Disposes only a live subscription and then nulls the field, so a second call, or a call
     * before any countdown, does nothing.
     */
    public final void disposeCountdown() {
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            countdownDisposable = null;
        }
    }

    /**
     * Only the exact tag "to_login" matches; a null tag gives false because equals is called on
     * the literal.
     */
    public final boolean isFromLogin() {
        return "to_login".equals(fromTag);
    }

    private void openQuestionPage(View v) {
        startActivity(new Intent(getContext(), LoginQuestionActivity.class));
    }

    private void onGetCodeClick(View v) {
        sendAuthCode();
    }

    private void onCodeInput(String code) {
        KeyboardUtils.hideKeyboard(getActivity());
        login(code);
    }

    /**
     * Position 1 carries the phone number as its extra and triggers a fresh send; any other
     * position clears the typed code and cancels the countdown.
     */
    private void onOperateResult(OperateResult result) {
        if (result.getPosition() == 1) {
            phone = (String) result.getExtra();
            binding.phoneNumTv.setText(phone);
            sendAuthCode();
        } else {
            clearInput();
            disposeCountdown();
        }
    }

    /**
     * Uses the phone stored by onOperateResult; the LiveData result reaches handleLoginResult only
     * while this fragment's lifecycle is active.
     */
    public final void login(String code) {
        showLoading();
        viewModel.loginWithCode(phone, code).observe(this, this::handleLoginResult);
    }

    private void handleLoginResult(HttpResult result) {
        hideLoading();
        if (result.getCode() == 200) {
            // Assumes a 200 response carries a LoginResult as its data.
            LoginResult user = (LoginResult) result.getData();
            viewModel.saveLoginInfo(getContext(), user);
            // Authenticated users get a toast and the main page; otherwise a passed face status
            // skips the real-name page.
            if (user.isAuth()) {
                showSuccessToast(R.string.text_login_success);
                gotoMainPage();
            }else {
                if(AppConfig.getInstance().isFaceStatusPassed()){
                    gotoMainPage();
                }else {
                    gotoRealAuthPage();
                }
            }
        } else {
            // Prefers the server's message and falls back to a generic failure string when it is
            // empty.
            if (!TextUtils.isEmpty(result.getMsg())) {
                showFailToast(result.getMsg());
            } else {
                showFailToast(R.string.text_login_fail);
            }
        }
    }

    // 60-second countdown on the code button; the code request is sent once subscribed
    public void sendAuthCode() {
        // An initial delay of 0 makes the first tick immediate, and take(61) emits ticks 0 to 60,
        // mapped to 60 down to 0; for example, tick 15 shows "45".
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long integer) throws Exception {
                        return 60L - integer;
                    }
                })
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        return aLong + "";
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called on the calling thread before any tick, so the disposable is
                        // stored and the button disabled before the code request below is sent.
                        countdownDisposable = d;
                        binding.codeStateTv.setEnabled(false);
                        clearInputAndWait();
                    }

                    @Override
                    public void onNext(String s) {
                        binding.codeStateTv.setText(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after the final "0" tick; a disposed countdown never gets
                        // here, so the button is not re-enabled on that path.
                        binding.codeStateTv.setText(R.string.text_gain_again);
                        binding.codeStateTv.setEnabled(true);
                    }
                });
    }

    /**
     * A message containing the given phrase is replaced by a fixed text; other non-empty messages
     * are shown as they are.
     */
    private void handleSendCodeResult(HttpResult result) {
        if (result.getCode() == 200) {
            showSuccessToast(R.string.text_send_auth_code_success);
        } else {
            if (!TextUtils.isEmpty(result.getMsg())) {
                if(result.getMsg().contains("手机号码超频")){
                    showFailToast("验证码今日已上限");
                }else {
                    showFailToast(result.getMsg());
                }
            } else {
                showFailToast(R.string.text_send_auth_code_fail);
            }
        }
    }

    /**
     * Requests a code for the current phone, passing null for the other three arguments, and
     * routes the reply to handleSendCodeResult.
     */
    public void clearInputAndWait() {
        viewModel.sendCaptcha(null, phone, null, null)
                .observe(this, this::handleSendCodeResult);
    }

    public final void clearInput() {
        binding.codeView.clear();
    }

    public final void gotoMainPage() {
        // With the "to_login" tag, no MainActivity is started and the page only finishes.
        if (!isFromLogin()) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("from_Tag", "tag_login_activity");
            // NEW_TASK together with CLEAR_TASK makes the started activity the only one in a fresh
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finishPage();
    }

    public final void gotoRealAuthPage() {
        Intent intent = new Intent(getContext(), RealAuthActivity.class);
        // Already logged in, with no certifyId: the logged-in user's face check, then main (as from splash).
        intent.putExtra("from_Tag", "tag_splash_activity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishPage();
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when the key is absent, which isFromLogin treats as not from login.
            fromTag = bundle.getString("from_Tag");
        }
    }

    @Override
    public void bindListeners() {
        binding.questionTv.setOnClickListener(this::openQuestionPage);
        binding.codeStateTv.setOnClickListener(this::onGetCodeClick);
        binding.codeView.setOnInputListener(this::onCodeInput);
    }

    @Override
    public void initViews(View view) {
        // Scoping to the activity shares one LoginViewModel with the activity's other users, which
        // is where operate results come from.
        viewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
        viewModel.getOperateResult().observe(this, this::onOperateResult);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = AuthCodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // Stops the timer so its callbacks do not update views after the page is destroyed.
        disposeCountdown();
    }
}
