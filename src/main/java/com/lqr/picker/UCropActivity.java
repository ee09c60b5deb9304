/*
 * Hosts a UCropFragment built from the input and output Uris in the launching intent's UCrop
 * extras, adding its own back and done buttons. Done asks the fragment to crop and save, and the
 * fragment then calls onCropFinish. onCropFinish passes the fragment's result code and data back
 * to the caller and finishes.
 */
package com.lqr.picker;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.statusbar.NavigationBarUtils;
import app.statusbar.StatusBarUtils;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import com.syvivex.welfare.R;
import compat.ContextColorUtil;

public class UCropActivity extends AppCompatActivity implements UCropFragmentCallback {

    public UCropFragment cropFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucrop);

        StatusBarUtils.setStatusBarColorAndTheme(this, ContextColorUtil.getColor(this, R.color.crop_status_bar));
        NavigationBarUtils.setNavigationBarColor(this, ContextColorUtil.getColor(this, R.color.crop_status_bar));

        ImageView back = findViewById(R.id.crop_back);
        back.setOnClickListener(this::onClick);

        TextView titleBar = findViewById(R.id.crop_title);
        titleBar.setText(R.string.crop_title);

        TextView done = findViewById(R.id.crop_done);
        done.setOnClickListener(this::onClick);
        done.setEnabled(true);

        Bundle args = getIntent().getExtras();
        // The same extras bundle is handed to getFragment; args is dereferenced directly, so the
        // launching intent must carry extras.
        cropFragment = UCrop.of((Uri) args.getParcelable("com.yalantis.ucrop.InputUri"), (Uri) args.getParcelable("com.yalantis.ucrop.OutputUri")).getFragment(args);

        getSupportFragmentManager().beginTransaction().add(R.id.crop_container, cropFragment, "UCropFragment").commit();
    }

    @Override
    public void loadingProgress(boolean showLoader) {

    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        // Reports the fragment's result code, so a failed crop does not reach the caller as success.
        this.setResult(result.mResultCode, result.mResultData);
        this.finish();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.crop_back) {
            this.onBackPressed();
        } else if (v.getId() == R.id.crop_done) {
            // cropAndSaveImage is called only once the fragment is attached.
            if (this.cropFragment != null && this.cropFragment.isAdded()) {
                this.cropFragment.cropAndSaveImage();
            }
        }
    }
}
