/*
 * Shows a crop screen. The launching intent's extras supply the input and output image URIs for a
 * UCrop fragment added to the layout's container. The crop button asks that fragment to crop and
 * save, and its finish callback returns the result and closes the page.
 */
package com.lqr.imagepicker.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import com.syvivex.welfare.R;

import app.statusbar.StatusBarUtils;

/**
 * 裁剪页面
 */
public class CropActivity extends ImageBaseActivity implements UCropFragmentCallback {

    public UCropFragment cropFragment;

    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_crop) {  //裁剪图片
            // The add transaction in onCreate commits asynchronously, so a tap can arrive before
            // the fragment is attached; such taps do nothing.
            if (cropFragment != null && cropFragment.isAdded()) {
                cropFragment.cropAndSaveImage();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // 修改状态栏文字颜色
        StatusBarUtils.setStatusBarColorAndTheme(this, androidx.core.content.ContextCompat.getColor(this, R.color.crop_status_bar));
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this::onClick);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.crop_title);
        TextView btnSendImg = findViewById(R.id.btn_crop);
        btnSendImg.setOnClickListener(this::onClick);
        btnSendImg.setEnabled(true);

        // The intent must carry extras: the same bundle supplies both URIs and is also passed to
        // getFragment.
        Bundle bundle = getIntent().getExtras();
        cropFragment = UCrop.of((Uri) bundle.getParcelable(UCrop.EXTRA_INPUT_URI), (Uri) bundle.getParcelable(UCrop.EXTRA_OUTPUT_URI))
                .getFragment(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, cropFragment, "UCropFragment")
                .commit();
    }

    @Override
    public void loadingProgress(boolean showLoader) {

    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        // The fragment's result code and data are passed back unchanged, and the page closes.
        setResult(result.mResultCode, result.mResultData);
        finish();
    }

}
