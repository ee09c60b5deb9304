/*
 * Runs the privacy-consent step at startup. If the consent flag is not yet stored, a policy dialog
 * is shown. Agreeing saves the flag, starts crash reporting and schedules navigation, while
 * declining closes the page. Once consent exists, navigation is scheduled right away. After 2000
 * ms a type 1 result is posted to the activity-scoped OperationViewModel for the host to act on.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.FragmentSplashBinding;

import app.util.DialogHelper;
import app.util.RequestCountStore;

import executor.TaskExecutor;

import com.syvivex.welfare.R;
import com.syvivex.welfare.config.UIManager;
import com.syvivex.welfare.ui.other.WebViewActivity;

import base.BaseFragment;

public class PrivacyFragment extends BaseFragment {
    public OperationViewModel viewModel;
    public FragmentSplashBinding binding;

    @Override
    public void initData() {
        if (!RequestCountStore.getBoolean2(getContext(), "config_setting", "agree_info_guid", false)) {
            //显示隐私政策提示
            runWhenReady(this::showPrivacyDialog);
        } else {
            scheduleNavigation();
        }
    }

    private void showPrivacyDialog() {
        DialogHelper.showPrivacyPolicyDialog(getContext(), this::onDialogButton);
    }

    /**
     * Index 0 declines and 1 agrees; any other index is a link in the dialog text, told apart by
     * its label.
     */
    private void onDialogButton(int index, View view, int id, String text) {
        if (index == 0) {
            finishPage();
        } else if (index == 1) {
            RequestCountStore.putBoolean2(getContext(), "config_setting", "agree_info_guid", true);
            // Crash reporting is started only after consent has been recorded.
            UIManager.getInstance().initCrashReport();
            scheduleNavigation();
        } else {
            if (getString(R.string.text_user_private_agreement).equals(text))
                WebViewActivity.startUrlView(getContext(), getString(R.string.text_user_private_agreement_text),
                        "https://app.portal.example/html/%E5%85%AC%E7%9B%8AAPP%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html");
            else
                WebViewActivity.startUrlView(getContext(), getString(R.string.text_user_service_agreement_text),
                        "https://app.portal.example/html/%E5%85%AC%E7%9B%8A%E6%9C%8D%E5%8A%A1%E6%9D%A1%E6%AC%BE.html");
        }
    }

    public final void scheduleNavigation() {
        //延时跳转
        TaskExecutor.getInstance().postDelayed(this::navigateToHome, 2000);
    }

    private void navigateToHome() {
        viewModel.postResult(1, null);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(View root) {
        // Scoped to the activity, so the host observes the same instance this fragment posts to.
        viewModel = new ViewModelProvider(getActivity()).get(OperationViewModel.class);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentSplashBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
