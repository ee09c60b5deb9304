/*
 * Shows the signed-in volunteer's card and lets the user copy the volunteer number or save a
 * picture of the card to the gallery. A pull-to-refresh calls requestVolunteerCard, which observes
 * the volunteer view model and sends each result to handleCardResult; that method fills in the
 * number and portrait, shows the bottom panel, or restarts the account flow on 401. Saving renders
 * cardRootView to a bitmap on an IO thread and writes it to a temp file, then on the main thread
 * copies it into the media store and deletes the temp file. On Android 6 to 9 the save first
 * passes through the storage permission screen, whose result calls saveCardToGallery again with
 * the operateType it was given. The disposable field holds the running save so release can cancel
 * it.
 */
package com.syvivex.welfare.ui.projection.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lqr.picker.utils.BitmapUtils;
import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.FileOperator;
import com.lqr.picker.utils.MediaSaver;
import com.lqr.picker.utils.PathUtils;
import com.lqr.picker.utils.StoragePaths;
import com.lqr.picker.utils.StrUtil;
import com.lqr.picker.utils.UriHelper;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.common.bean.VolunteerEntity;
import com.syvivex.welfare.config.AccountNavigator;

import base.BaseFragment;
import app.ui.dialog.UserViewModel;
import app.binding.FragmentVolunteerCardBinding;
import ui.home.VolunteerViewModel;
import app.permission.PermissionHelper;
import app.permission.PermissionType;
import util.ClipboardUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class VolunteerCardFragment extends BaseFragment {

    /**
     * Set by requestVolunteerCard and cleared at the start of handleCardResult, so a second
     * refresh made while one is pending returns without observing again.
     */
    public boolean loading;
    public UserViewModel userViewModel;
    public VolunteerViewModel volunteerViewModel;
    public Disposable disposable;
    public UserInfo userInfo;
    public FragmentVolunteerCardBinding binding;

    /**
     * Registered while the field is initialised, because registerForActivityResult must be called
     * before the fragment reaches STARTED.
     */
    public ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handlePermissionResult
    );

    private void copyVolunteerNo(View view) {
        // The toast appears only when ClipboardUtil reports that the copy succeeded.
        if (ClipboardUtil.copy(getContext(), "volunteer_no", binding.noValueTv.getText().toString())) {
            showMessage(getString(R.string.text_copy_value_success, getString(R.string.text_no)));
        }
    }

    /**
     * Passes operateType 0 on both branches, which is the value the save observer treats as a
     * gallery save with toasts and button re-enabling.
     */
    private void onSaveClick(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // android 5.0-5.1、android 10.0以上  无需动态申请权限或无需写sd卡权限
            saveCardToGallery(0);
        } else {
            requestStoragePermission(0);
        }
    }

    /**
     * loading is cleared before the code is checked, so every outcome lets the next refresh send a
     * request.
     */
    private void handleCardResult(HttpResult httpResult) {
        loading = false;
        if (httpResult.getCode() == 200) {
            binding.refreshLayout.finishRefresh(true);
            // The cast assumes that a 200 result always carries a VolunteerEntity as its data.
            VolunteerEntity entity = (VolunteerEntity) httpResult.getData();
            binding.noValueTv.setText(StrUtil.nullToEmpty(entity.getVolunteerNumber()));
            binding.copyIv.setVisibility(View.VISIBLE);
            // A null or empty image URL shows the default portrait directly, while the Glide
            // placeholder covers the time a real URL is loading.
            if (!TextUtils.isEmpty(entity.getPersonalImage())) {
                // CenterCrop runs before RoundedCorners, so the 6dp corners are cut on the cropped
                // image that fills the view.
                Glide.with(this)
                        .load(entity.getPersonalImage())
                        .placeholder(R.mipmap.volunteer_default_portrait)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(DisplayUtils.getDimenPixelSize(getContext(), R.dimen.dimen_6dp)))
                        .into(binding.portraitImageView);
            } else {
                binding.portraitImageView.setImageResource(R.mipmap.volunteer_default_portrait);
            }
            // initView hides this panel, so the save button can only be used once a card has
            // loaded.
            binding.bottomRootView.setVisibility(View.VISIBLE);
        } else if (httpResult.getCode() == 401) {// token失效
            binding.refreshLayout.finishRefresh(false);
            // The refresh is closed as failed before the app restarts into the kicked-off state.
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            binding.refreshLayout.finishRefresh(false);
            // Prefers the server's message and falls back to the generic load-failure string when
            // the message is empty.
            if (!TextUtils.isEmpty(httpResult.getMsg())) {
                showMessage(httpResult.getMsg());
            } else {
                showMessageRes(R.string.text_load_fail);
            }
        }
    }

    /**
     * The returned intent must carry the "PermissionType" name, or the result is ignored. valueOf
     * throws if the name matches no enum constant.
     */
    private void handlePermissionResult(ActivityResult result) {
        Intent intent = result.getData();
        if (intent == null) {
            return;
        }
        String extra = intent.getStringExtra("PermissionType");
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        PermissionType permissionType = PermissionType.valueOf(extra);
        if (result.getResultCode() == Activity.RESULT_OK) {
            switch (permissionType) {
                case WriteStorage:
                    // operateType is read back from the returned intent and defaults to 0 when it
                    // is absent.
                    int operateType = intent.getIntExtra("operateType", 0);
                    saveCardToGallery(operateType);
                    break;

            }
        } else {
            switch (permissionType) {
                case WriteStorage:
                    break;

            }
        }
    }

    /**
     * Only the first call in a pending cycle attaches an observer; later calls return at once
     * until a result clears loading.
     */
    public final void requestVolunteerCard() {
        if (loading) {
            return;
        }
        loading = true;
        volunteerViewModel.getVolunteers().observe(this, this::handleCardResult);
    }

    /**
     * The field ends up null whether the subscription was still running or already disposed, so a
     * later save starts from a clear state.
     */
    public final void disposeRequest() {
        if (disposable != null) {
            if (disposable.isDisposed()) {
                disposable = null;
            } else {
                disposable.dispose();
                disposable = null;
            }
        }
    }

    /**
     * With the permission already granted the save runs at once. Otherwise operateType is put into
     * the permission intent so handlePermissionResult can pass it on.
     */
    public final void requestStoragePermission(int operateType) {
        boolean hasPermission = PermissionHelper.hasPermissions(
                VolunteerCardFragment.this.getContext(), PermissionType.WriteStorage);
        if (hasPermission) {
            saveCardToGallery(operateType);
        } else {
            Intent intent = PermissionHelper.createAuthIntent(VolunteerCardFragment.this.getContext(),
                    PermissionType.WriteStorage.name());
            intent.putExtra("operateType", operateType);
            permissionLauncher.launch(intent);
        }
    }

    public final void saveCardToGallery(int operateType) {
        // The button is disabled before the work starts so repeated taps cannot start a second
        // save. Only the operateType 0 paths in onNext and onError enable it again.
        binding.applyTextView.setEnabled(false);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // A null or recycled bitmap ends the stream with an error instead of writing a
                // file.
                Bitmap bmpFromView = BitmapUtils.createBitmapFromView(binding.cardRootView, 0, 0);
                if (bmpFromView != null && !bmpFromView.isRecycled()) {
                    String imgPath = BitmapUtils.saveBitmapToFile(bmpFromView, StoragePaths.imageDir, null, true);
                    // The file counts as written only if its path exists afterwards, so a silent
                    // write failure still reaches onError.
                    if (PathUtils.isFilePathExists(imgPath)) {
                        e.onNext(imgPath);
                        e.onComplete();
                    } else {
                        e.onError(new Throwable("图片保存失败"));
                    }
                } else {
                    e.onError(new Throwable("图片生成失败"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so disposeRequest can cancel the save when the fragment is
                        // released.
                        disposable = d;
                        if (operateType == 0) {
                            binding.applyTextView.setEnabled(false);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // Results that arrive after the fragment is gone are dropped, so no toast
                        // is shown and no view is touched.
                        if (isFragmentGone()) {
                            return;
                        }
                        if (operateType == 0) {
                            // The temp image is copied into the media store and then deleted,
                            // whether or not the copy produced a Uri.
                            Uri saveUri = MediaSaver.saveImageOrVideo(getContext(), new File(s), true, "volunteercard", true);
                            String savePath = null;
                            if (PathUtils.isFilePathExists(s)) {
                                FileOperator.deleteFilesExcept(new File(s), null);
                            }
                            if (saveUri != null) {
                                // The Uri is turned back into a file path only to check that the
                                // saved file exists and to show where it went.
                                savePath = UriHelper.getPathFromUri(getContext(), saveUri);
                            }
                            if (PathUtils.isFilePathExists(savePath)) {
                                // Shows the parent folder with rootPath swapped for sdcardName. If
                                // rootPath were "/storage/emulated/0" and sdcardName "SD",
                                // "/storage/emulated/0/Pictures/a.jpg" would show as
                                // "SD/Pictures".
                                showMessage(getString(R.string.text_save_image_to_the_dir, new File(savePath).getParent().replace(StoragePaths.rootPath, StoragePaths.sdcardName)));
                            } else {
                                showMessageRes(R.string.text_save_image_fail);
                            }
                            binding.applyTextView.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFragmentGone()) {
                            return;
                        }
                        if (operateType == 0) {
                            showMessageRes(R.string.text_save_image_fail);
                            binding.applyTextView.setEnabled(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initData() {
        // Both view models are scoped to this fragment. The name comes from the cached user info,
        // so it appears before the card request returns.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userInfo = userViewModel.getUserInfo();
        binding.nameValueTv.setText(StrUtil.nullToEmpty(userInfo.getName()));
        volunteerViewModel = new ViewModelProvider(this).get(VolunteerViewModel.class);
        // 获取数据
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initListeners() {
        // Each pull, and the autoRefresh in initData, goes through requestVolunteerCard and its
        // loading guard.
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                requestVolunteerCard();
            }
        });
        binding.copyIv.setOnClickListener(v -> copyVolunteerNo(v));
        binding.applyTextView.setOnClickListener(v -> onSaveClick(v));
    }

    @Override
    public void initView(View rootView) {
        // Stays hidden until handleCardResult gets a 200.
        binding.bottomRootView.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentVolunteerCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void release() {
        super.release();
        // Cancels any running save so its callbacks do not run against a released view.
        disposeRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launcher is registered once per fragment instance, so it is released with the fragment.
        permissionLauncher.unregister();
        permissionLauncher = null;
    }

}
