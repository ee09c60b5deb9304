/*
 * Shows a two-button screen laid out by AuthFailBinding. The next button calls login on an
 * AuthViewModel shared with the host activity, and the other button leaves through navigateHome.
 * The source tag goes from newInstance through the arguments into fromTag. navigateHome uses that
 * tag to decide whether MainActivity opens on a new, cleared task before the page finishes.
 */
package face.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;
import app.binding.AuthFailBinding;

import com.syvivex.welfare.ui.other.MainActivity;

public class AuthPromptFragment extends BaseFragment {
    public AuthFailBinding binding;
    public String fromTag;
    /**
     * The model is taken from the activity's ViewModelProvider, so it is the same instance the
     * host activity and its other fragments get, and login acts on that shared state.
     */
    public AuthViewModel viewModel;

    //接收一个字符串，生成一个碎片实例
    public static AuthPromptFragment newInstance(String fromTag) {
        Bundle bundle = new Bundle();
        // A null tag is left out of the bundle and reads back as null, so navigateHome then only
        // finishes.
        if (fromTag != null) bundle.putString("from_Tag", fromTag);
        AuthPromptFragment fragment = new AuthPromptFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        //获取碎片信息
        Bundle bundle = getArguments();
        //来源信息
        fromTag = bundle.getString("from_Tag");
    }

    @Override
    public void bindListeners() {
        //下一步按钮
        binding.nextTextView.setOnClickListener(this::onLoginClicked);
        //跳过按钮
        binding.jumpTextView.setOnClickListener(this::onRegisterClicked);
    }

    @Override
    public void initViews(View v) {
        //初始化视图模型
        viewModel = new ViewModelProvider(getActivity()).get(AuthViewModel.class);
    }

    //下一步按钮
    private void onLoginClicked(View v) {
        this.viewModel.login();
    }

    //跳过按钮
    private void onRegisterClicked(View v) {
        //回首页
        this.navigateHome();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        //获取生成界面布局
        binding = AuthFailBinding.inflate(inflater, container, false);
        //返回界面布局
        return binding.getRoot();
    }

    //回首页
    public final void navigateHome() {
        //来源类型
        if ("tag_login_activity".equals(fromTag)) {
            //启动一个活动
            Intent intent = new Intent(getContext(), MainActivity.class);
            //来源类型
            if (fromTag != null) intent.putExtra("from_Tag", fromTag);
            //清空任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            //开始跳转页面
            startActivity(intent);
        }
        // This runs for every source, so for any tag other than "tag_login_activity" the page just
        // closes without starting anything.
        finish();
    }
}
