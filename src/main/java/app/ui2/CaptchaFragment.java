/*
 * Shows a captcha image fetched through AppViewModel and returns the user's answer to the caller.
 * The busy type and send count given to newInstance travel through the fragment arguments. They
 * are handed back unchanged in the result intent, together with the captcha key and the typed
 * code. A requesting flag stops overlapping loads. captchaKey is set only once an image has been
 * decoded, so confirming is refused until a valid captcha is on screen.
 */
package app.ui2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.DialogCaptchaCodeBinding;

import com.lqr.picker.utils.BitmapUtils;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.CaptchaCode;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.widget.ClearEditText;

import base.BaseFragment;

/**
 * 验证码
 */
public class CaptchaFragment extends BaseFragment {
    public AppViewModel viewModel;
    public DialogCaptchaCodeBinding binding;
    /**
     * True while a captcha request is in flight; loadCaptcha ignores calls until the result
     * arrives.
     */
    public boolean requesting;
    public String captchaKey;
    public String busyType;
    public int sendCount;

    public static CaptchaFragment newInstance(String busyType, int sendCount) {
        Bundle bundle = new Bundle();
        // A null busy type is left out of the bundle, so initData reads it back as null.
        if (busyType != null) {
            bundle.putString("busyType", busyType);
        }
        bundle.putInt("sendCount", sendCount);
        CaptchaFragment fragment = new CaptchaFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        busyType = bundle.getString("busyType");
        sendCount = bundle.getInt("sendCount", 0);

        // Uses viewModel, so initView must have run before this.
        loadCaptcha();
    }

    public final void loadCaptcha() {
        if (requesting) return;
        requesting = true;
        // Cleared first so an old key cannot be submitted against a new image.
        captchaKey = null;

        // Each call observes a fresh LiveData tied to this fragment's lifecycle.
        viewModel.fetchCaptcha().observe(this, this::onCaptchaResult);
    }

    private void onCaptchaResult(HttpResult<CaptchaCode> result) {
        requesting = false;
        if (result.getCode() == 200) {
            CaptchaCode captchaCode = result.getData();

            // The image arrives as a string and is decoded into a bitmap; if decoding fails, the
            // key is not stored.
            Bitmap bitmap = BitmapUtils.stringToBitmap(captchaCode.getImage());
            if (bitmap != null) {
                binding.captchaCodeIv.setImageBitmap(bitmap);
                captchaKey = captchaCode.getKey();
            } else showToast(R.string.text_captcha_code_gain_fail); //解码失败
        } else {
            // Prefers the server's message and falls back to the generic failure text.
            if (!TextUtils.isEmpty(result.getMsg())) showToast(result.getMsg());
            else showToast(R.string.text_captcha_code_gain_fail);
        }
    }

    @Override
    public void initListener() {
        binding.verifyCodeEt.setTextWatcher(new ClearEditText.TextChangeListener() {
            @Override
            public void afterTextChange(View v, CharSequence s) {
                // Enables confirm only when the trimmed input is non-empty.
                binding.actionRoot.confirmTextView.setEnabled(canSubmit());
            }

            @Override
            public void onTextChange(View v, CharSequence s) {
            }
        });
        //刷新验证码
        binding.captchaCodeIv.setOnClickListener(this::onRefreshClicked);
        //取消按钮
        binding.actionRoot.cancelTextView.setOnClickListener(this::onCancelClicked);
        //确定按钮
        binding.actionRoot.confirmTextView.setOnClickListener(this::onConfirmClicked);
    }

    private void onRefreshClicked(View view) {
        loadCaptcha();
    }

    private void onCancelClicked(View view) {
        finishPage();
    }

    private void onConfirmClicked(View view) {
        String captchaCode = binding.verifyCodeEt.getText().toString().trim();
        // A missing key means no captcha image has loaded, so nothing is returned.
        if (captchaKey == null) {
            showToast(R.string.text_captcha_code_error);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("busyType", busyType);
        intent.putExtra("sendCount", sendCount);
        intent.putExtra("key", captchaKey);
        intent.putExtra("captchaCode", captchaCode);
        finishWithResult(intent);
    }

    @Override
    public void initView(View root) {
        // Starts disabled until the text watcher sees input.
        binding.actionRoot.confirmTextView.setEnabled(false);
        viewModel = new ViewModelProvider(this).get(AppViewModel.class);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DialogCaptchaCodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public final boolean canSubmit() {
        return binding.verifyCodeEt.getText().toString().trim().length() > 0;
    }
}
