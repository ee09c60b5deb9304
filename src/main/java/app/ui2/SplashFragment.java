/*
 * Plays the splash animation and then signals the host. The top logo's frame animation starts at
 * once. The middle logo fades in from alpha 0, rising by 5 every 50 ms on a main-thread Handler,
 * and reaches 255 after 51 ticks, about 2.55 s. After 2700 ms a type 2 result is posted to the
 * activity-scoped OperationViewModel.
 */
package app.ui2;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.FragmentEnterBinding;

import executor.TaskExecutor;

import base.BaseFragment;

public class SplashFragment extends BaseFragment {
    public OperationViewModel viewModel;
    public FragmentEnterBinding binding;
    public int alpha = 0;
    public int alphaStep = 5;
    public Handler handler;

    @Override
    public void initData() {
        //启动动画
        AnimationDrawable animation = (AnimationDrawable) binding.topLogo.getDrawable();
        animation.start();

        binding.midLogo.setImageAlpha(alpha);

        handler = new Handler(Looper.getMainLooper());
        scheduleFade();

        //延时跳转
        TaskExecutor.getInstance().postDelayed(this::navigateToNext, 2700);
    }

    public final void scheduleFade() {
        if (handler != null) {

            handler.postDelayed(this::onFadeTick, 50);
        }
    }

    private void onFadeTick() {
        fadeIn();
    }

    public final void fadeIn() {
        alpha += alphaStep;
        // The clamp makes a step that does not divide 255 still end at full opacity, e.g. step 10
        // goes 250, then 255.
        if (alpha > 255) alpha = 255;

        binding.midLogo.setImageAlpha(alpha);
        // Stops rescheduling at 255, which ends the fade loop.
        if (alpha != 255) scheduleFade();
    }

    private void navigateToNext() {
        viewModel.postResult(2, null);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(View root) {
        viewModel = new ViewModelProvider(getActivity()).get(OperationViewModel.class);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentEnterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops pending fade ticks and nulls the handler, so scheduleFade does nothing after
            // the view is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
