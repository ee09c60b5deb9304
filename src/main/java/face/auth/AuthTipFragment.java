/*
 * Shows a one-button screen laid out by AuthSuccessBinding, and its button leaves through
 * navigateHome. The source tag goes from newInstance through the arguments into fromTag.
 * navigateHome starts MainActivity on a new, cleared task only for a "tag_login_activity" source,
 * and it finishes the page in every case.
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
import app.binding.AuthSuccessBinding;

import com.syvivex.welfare.ui.other.MainActivity;

public class AuthTipFragment extends BaseFragment {
    public AuthSuccessBinding binding;
    public String fromTag;
    public AuthViewModel viewModel;

    //接收一个字符串，生成一个碎片实例
    public static AuthTipFragment newInstance(String fromTag) {
        Bundle bundle = new Bundle();
        // A null tag is not stored and reads back as null, which leads navigateHome to finish
        // without opening MainActivity.
        if (fromTag != null) bundle.putString("from_Tag", fromTag);
        AuthTipFragment fragment = new AuthTipFragment();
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

    //下一步按钮
    private void onLoginClicked(View v) {
        //回首页
        this.navigateHome();
    }

    @Override
    public void bindListeners() {
        //下一步按钮
        binding.nextTextView.setOnClickListener(this::onLoginClicked);
    }

    @Override
    public void initViews(View v) {
        //初始化视图模型
        viewModel = new ViewModelProvider(getActivity()).get(AuthViewModel.class);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        //获取生成界面布局
        binding = AuthSuccessBinding.inflate(inflater, container, false);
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
        // Finishing happens on every path, so MainActivity opens only for the login source.
        finish();
    }
}
