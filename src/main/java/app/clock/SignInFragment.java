/*
 * Drives a sign-in and sign-out screen for one activity: a header shows the current date, a
 * blinking clock, the target address and a sign button above a list of sign records. The
 * fragment-scoped app.activity.ActivityViewModel serves loading, sign-in and clock submission. The
 * app.clock.ActivityViewModel from the host Activity receives the loaded activity and delivers an
 * integer limit result that enables the sign button. Sign-out chains the upload chooser, camera or
 * album, compression, file upload and clock submission under one progress dialog. initView must
 * run before bindEvents and initData, which use the bindings, adapter and view model it creates.
 */
package app.clock;


import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.lqr.picker.Picker;
import com.lqr.picker.utils.CameraHelper;
import com.lqr.picker.utils.CropHelper;
import com.lqr.picker.utils.MediaSaver;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.ActivityEntity;
import com.syvivex.welfare.common.bean.ClockEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.OperateResult;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.ui.projection.sign.LocationActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.FileTypeChecker;
import base.BaseFragment;
import app.binding.RefreshRecyclerBinding;
import app.binding.SignManageHeaderBinding;
import http.HttpCallback;
import compat.ContextColorUtil;
import compress.CompressFilter;
import compress.CompressListener;
import compress.ImageCompressor;
import loader.PickerImageLoader;
import app.net.VolunteerRequests;
import app.permission.PermissionHelper;
import app.permission.PermissionType;
import app.refresh.RefreshLayout;
import app.refresh.listener.PageListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import app.ui.dialog.ItemClickListeners;
import app.util.DateUtil;
import app.util.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignInFragment extends BaseFragment {
    /**
     * Distinct request codes let onActivityResult route the permission screen, camera and album
     * results.
     */
    public static final int REQUEST_PERMISSION = 102;
    public static final int REQUEST_CAMERA = 99;
    public static final int REQUEST_ALBUM = 100;

    /**
     * Passed to the album picker as its max count; because it is static, every instance shares it.
     */
    public static int maxSelectable = 1;

    public RefreshRecyclerBinding binding;
    public SignRecordAdapter recordAdapter;
    public SignManageHeaderBinding contentBinding;

    /**
     * Last activity passed to bindActivity. The sign button, the location link and the sign-out
     * request read it, and the sign-out request needs its clock id.
     */
    public ActivityEntity activity;

    public app.activity.ActivityViewModel viewModel;
    public ActivityViewModel activityViewModel;
    /**
     * Local file the camera writes to. It is set in openCamera and read after the camera returns.
     */
    public String photoPath;

    /**
     * Guards initCurrentDate so that only one tick loop is ever started.
     */
    public boolean initialized;
    public boolean inLimitArea;
    /**
     * Set only on a 200 load. Until then the sign button reloads instead of signing, and a
     * successful sign-in clears it before reloading.
     */
    public boolean activityLoaded;
    /**
     * Flipped on each tick; when it is false the clock's colons are blanked.
     */
    public boolean colonVisible;
    /**
     * Main-looper handler for the clock tick; it is null before initCurrentDate and after
     * stopClockTick.
     */
    public Handler timeHandler;

    public static SignInFragment newInstance() {
        Bundle args = new Bundle();
        SignInFragment targetFragment = new SignInFragment();
        targetFragment.setArguments(args);
        return targetFragment;
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(app.activity.ActivityViewModel.class);
        binding.refreshLayout.autoRefresh();
        initCurrentDate();
    }

    @Override
    public void bindEvents() {
        // Limit results posted to the Activity-scoped view model update the sign button through
        // handleLimitResult.
        activityViewModel.getOperateResult().observe(this, this::handleLimitResult);

        contentBinding.lookOverTv.setOnClickListener(this::openTargetLocation);

        binding.refreshLayout.setPageListener(new PageListener() {
            @Override
            public void onDismissed(RefreshLayout refreshLayout) {
                // Refresh loads skip the progress dialog; onActivityLoaded finishes the refresh
                // layout.
                loadActivity(false);
            }
        });

        recordAdapter.setOnItemClickListener(new ItemClickListeners.ItemClickListener<ClockEntity>() {
            @Override
            public void onItemClick(int flag, View view, int pos, ClockEntity entity) {
                // Clicks come only from the refresh button on sign-out rows, and they reopen the
                // photo chooser for a new sign-out photo.
                showUploadChooser();
            }
        });

        contentBinding.signBtnIv.setOnClickListener(this::onSignButtonClick);
    }

    @Override
    public void initView(View rootView) {
        binding.contentRv.setBackgroundColor(ContextColorUtil.getColor(getContext(), R.color.white_bg));

        recordAdapter = new SignRecordAdapter(getContext());
        binding.contentRv.setAdapter(recordAdapter);

        contentBinding = SignManageHeaderBinding.inflate(getLayoutInflater(), binding.contentRv, false);
        // The header scrolls with the record list as its header view, so contentBinding must exist
        // before bindEvents and bindActivity use it.
        binding.contentRv.addHeaderView(contentBinding.getRoot());

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        // The location link and arrow start hidden. bindActivity shows the link once the activity
        // has an address and coordinates.
        contentBinding.lookOverTv.setVisibility(View.GONE);
        contentBinding.rightArrowIv.setVisibility(View.GONE);

        // Scoped to the host Activity, unlike viewModel, so the activity and the limit result are
        // shared with anything else that obtains it from the same Activity.
        activityViewModel = new ViewModelProvider(getActivity()).get(ActivityViewModel.class);
    }

    /**
     * When bShowLoading is true, a progress dialog covers the load and is hidden when the result
     * arrives. The sign button passes true and the refresh listener passes false.
     */
    public final void loadActivity(boolean bShowLoading) {
        if (bShowLoading) {
            showProgress(10);
        }
        // The result is observed with this fragment as lifecycle owner and is handled by
        // onActivityLoaded.
        viewModel.getActivity().observe(this, r -> onActivityLoaded(bShowLoading, r));
    }

    private void onActivityLoaded(boolean bShowLoading, HttpResult result) {
        if (bShowLoading) {
            hideProgress();
        }
        // The refresh animation ends as a success only for code 200.
        binding.refreshLayout.finishRefresh(result.getCode() == 200);

        // On 200 the data is cast to ActivityEntity and bound; a null entity leaves the header
        // unchanged. 401 restarts as kicked off, and any other code shows the server message or a
        // generic failure. Load-more is enabled only on success.
        if (result.getCode() == 200) {
            activityLoaded = true;

            binding.refreshLayout.setEnableLoadMore(true);
            ActivityEntity activity = (ActivityEntity) result.getData();
            bindActivity(activity);
        } else if (result.getCode() == 401) {
            binding.refreshLayout.setEnableLoadMore(false);
            AccountNavigator.restartAsKickedOff(getActivity());
        } else if (result.getCode() == 400) {
            binding.refreshLayout.setEnableLoadMore(false);
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToast(R.string.text_load_fail);
            }
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToast(R.string.text_load_fail);
            }
        }
    }

    public final void uploadPhoto() {
        // Copies the camera photo into the gallery and rescans the file, then compresses the
        // original path with max size 100.
        MediaSaver.saveImageOrVideo(getContext(), new File(photoPath), true, "Camera", true);
        CameraHelper.scanFile(getContext(), photoPath);

        compressImage(photoPath, 100);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = RefreshRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public final void bindActivity(ActivityEntity activity) {
        // A null activity returns without touching the views or the shared view model, so the
        // previous activity is kept.
        if (activity == null) {
            return;
        }

        /* 初始化目标地址 start */
        contentBinding.targetAddressTv.setText(getString(R.string.text_target_address, StrUtil.nullToEmpty(activity.getActivityAddress())));

        /* 初始化项目名称 start */
        contentBinding.projectionNameTv.setText(StrUtil.nullToEmpty(activity.getProjectName()) + StrUtil.nullToEmpty(activity.getActivityNumber()));

        /* 初始化查看按钮 start */
        if (!TextUtils.isEmpty(activity.getActivityAddress()) && !TextUtils.isEmpty(activity.getLatitude())
                && !TextUtils.isEmpty(activity.getLongitude()) && contentBinding.lookOverTv.getVisibility() != View.VISIBLE) {
            // Shown only when address, latitude and longitude are all non-empty; nothing here
            // hides it again.
            contentBinding.lookOverTv.setVisibility(View.VISIBLE);
        }

        ClockEntity bindActivityClock = activity.getActivityClock();

        // The list is rebuilt from scratch on each bind, so an activity without a sign-in leaves
        // it empty.
        if (!recordAdapter.isEmpty()) {
            recordAdapter.clear();
        }

        // Records come from the single activity clock: one SignIn row when signIn is "1", plus a
        // SignOut row when signOut is also "1". A sign-out without a sign-in adds nothing. Both
        // rows copy the clock id.
        if (bindActivityClock != null && "1".equals(bindActivityClock.getSignIn())) {
            List<ClockEntity> activityClockItems = new ArrayList<>();
            ClockEntity signInBody = new ClockEntity();
            signInBody.setBusyType("SignIn");
            signInBody.setId(bindActivityClock.getId());
            signInBody.setSignIn(bindActivityClock.getSignIn());
            signInBody.setSignInTime(bindActivityClock.getSignInTime());
            activityClockItems.add(signInBody);

            if ("1".equals(bindActivityClock.getSignOut())) {
                ClockEntity signOutBody = new ClockEntity();
                signOutBody.setBusyType("SignOut");
                signOutBody.setId(bindActivityClock.getId());
                signOutBody.setSignOut(bindActivityClock.getSignOut());
                signOutBody.setSignOutTime(bindActivityClock.getSignOutTime());
                activityClockItems.add(signOutBody);

                // Once signed out, the clock stops and the success image replaces the date, clock
                // and button group. The visibility check makes this swap happen only once.
                stopClockTick();
                if (contentBinding.signSuccessIv.getVisibility() != View.VISIBLE) {
                    contentBinding.signSuccessIv.setVisibility(View.VISIBLE);
                    contentBinding.signSuccessGap.setVisibility(View.VISIBLE);
                    contentBinding.dateTv.setVisibility(View.GONE);
                    contentBinding.signBtnIv.setVisibility(View.GONE);
                    contentBinding.signTv.setVisibility(View.GONE);
                    contentBinding.timeTv.setVisibility(View.GONE);
                    contentBinding.signBtnGap.setVisibility(View.GONE);
                }
            } else {
                // Changing the label is what switches onSignButtonClick from sign-in to the photo
                // sign-out path.
                contentBinding.signTv.setText(R.string.text_sign_out);
            }

            recordAdapter.setData(activityClockItems);
        }

        // The activity is published to the shared view model and kept for later clicks and for the
        // sign-out request.
        activityViewModel.setActivity(activity);
        this.activity = activity;
    }

    private void onSignButtonClick(View v) {
        // Checks run in order. An unloaded activity triggers a reload. Next, the button's selected
        // state, set by handleLimitResult, gates any sign action. Finally, the label chooses
        // between sign-in and sign-out.
        if (!activityLoaded) {
            loadActivity(true);
            return;
        }

        // Reads the selected state rather than inLimitArea, so limit results 0 and -1 leave the
        // button as it was last set.
        boolean bInLimit = contentBinding.signBtnIv.isSelected();
        if (!bInLimit) {
            showToast(R.string.text_current_not_in_limit_tip);
            return;
        }

        String thisSignText = contentBinding.signTv.getText().toString();

        if (getString(R.string.text_sign_in).equals(thisSignText)) {
            submitSignIn();
        } else {
            // Sign-out needs the clock id for submitClock, so a missing activity, clock or id
            // stops here with a toast.
            if (activity == null || activity.getActivityClock() == null || TextUtils.isEmpty(activity.getActivityClock().getId())) {
                showToast("签到数据不全");
                return;
            }

            showUploadChooser();
        }
    }

    public final void showSignOutSuccess() {
        // Shows a confirm dialog with a no-op listener; it only informs the user and changes no
        // state.
        String title = getString(R.string.text_sign_out_success);
        String tip = getString(R.string.text_sign_out_success_tip);
        String positive = getString(R.string.text_ok);

        DialogHelper.showConfirmDialog(getContext(), 0, true, false, true, -1, title, 0.0F, tip,
                positive, Gravity.CENTER, null, 0,
                new ItemClickListeners.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(int flag, View view, int pos, String data) {

                    }
                });
    }

    public final void submitSignIn() {
        // The progress dialog stays up until onSignInResult runs.
        showProgress();
        viewModel.checkIn().observe(this, this::onSignInResult);
    }

    private void onSignInResult(HttpResult result) {
        hideProgress();
        // On success activityLoaded is cleared and the activity is reloaded with progress, so the
        // rebind switches the button label to sign-out.
        if (result.getCode() == 200) {
            activityLoaded = false;
            loadActivity(true);
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        } else if (!TextUtils.isEmpty(result.getMsg())) {
            showToast(result.getMsg());
        } else {
            showToast(R.string.text_sign_in_fail);
        }
    }

    private void openTargetLocation(View v) {
        // Requires the same three fields that make the link visible, and passes them as string
        // extras to LocationActivity.
        if (activity == null || TextUtils.isEmpty(activity.getActivityAddress()) || TextUtils.isEmpty(activity.getLatitude())
                || TextUtils.isEmpty(activity.getLongitude())) {
            showToast("暂无目标地址");
            return;
        }

        Intent locIntent = new Intent(getContext(), LocationActivity.class);
        locIntent.putExtra("address", activity.getActivityAddress());
        locIntent.putExtra("latitude", activity.getLatitude());
        locIntent.putExtra("longitude", activity.getLongitude());
        startActivity(locIntent);
    }

    private void handleLimitResult(OperateResult result) {
        // Maps the shared integer: -1 marks outside the area, and 0 marks inside without touching
        // views. 1 selects the location icon and sign button and shows the sign-in tip. 2
        // deselects both and shows the sign-out tip. Any other value is ignored.
        int value = (Integer) result.getExtra();
        switch (value) {
            case -1:
                inLimitArea = false;
                break;
            case 0:
                inLimitArea = true;
                break;
            case 1:
                inLimitArea = true;
                contentBinding.locationIv.setSelected(true);
                contentBinding.tipTextView.setText(R.string.text_sign_in_limit_tip);
                contentBinding.signBtnIv.setSelected(true);
                break;
            case 2:
                inLimitArea = true;
                contentBinding.locationIv.setSelected(false);
                contentBinding.tipTextView.setText(R.string.text_sign_out_limit_tip);
                contentBinding.signBtnIv.setSelected(false);
                break;
            default:
                break;
        }
    }

    public final void showUploadChooser() {
            String title = getString(R.string.text_select_upload_method);
            String takeCamera = getString(R.string.text_take_camera);
            String openAlbum = getString(R.string.text_open_album);

            DialogHelper.showBottomThreeButtonDialog(getContext(), true, title, takeCamera, openAlbum, null, false, false,
                    false, new ItemClickListeners.ItemClickListener<String>() {
                        @Override
                        public void onItemClick(int flag, View view, int pos, String data) {
                            // Flag 1 is the camera button and flag 2 the album button; other flags
                            // do nothing.
                            if (flag == 1) {
                                takePhotoWithPermission();
                            } else if (flag == 2) {
                                openAlbumPicker();
                            }
                        }
                    });
    }

    public final void takePhotoWithPermission() {
        // Without TakePhoto permission an authorization screen is started, and onActivityResult
        // opens the camera if that screen returns OK for TakePhoto.
        boolean bHasPermission = PermissionHelper.hasPermissions(getContext(), PermissionType.TakePhoto);
        if (bHasPermission) {
            openCamera();
        } else {
            Intent authIntent = PermissionHelper.createAuthIntent(getContext(), PermissionType.TakePhoto.name());
            startActivityForResult(authIntent, REQUEST_PERMISSION);
        }
    }

    public final void openAlbumPicker() {
        // Single path selection with no compression or crop at pick time; compressImage handles
        // the size afterwards.
        Picker.create(SignInFragment.this, FileTypeChecker.getSupportedTypes()).setOriginal(true).setFreeCrop(true).setPreview(true).setCompress(false).setSingleSelect().setMaxCount(maxSelectable).setCropEnabled(false)
                .setSelectMode(Picker.SelectType.PATH)
                .setImageLoader(new PickerImageLoader())
                .startPicker(REQUEST_ALBUM);
    }

    public final void openCamera() {
        // The path is stored before the camera starts so it is still available when the result
        // arrives. A non-null return is an error message, shown as a toast.
        photoPath = CameraHelper.getImagePath(getContext());
        String error = CameraHelper.startCameraFragment(this, photoPath, REQUEST_CAMERA);
        if (error != null) {
            showToast(error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PERMISSION) {
            // The permission screen must return the granted type by name in the PermissionType
            // extra, and valueOf maps it back to the enum.
            if (data == null) {
                return;
            }

            String permissionName = data.getStringExtra("PermissionType");
            if (TextUtils.isEmpty(permissionName)) {
                return;
            }

            PermissionType permissionType = PermissionType.valueOf(permissionName);
            if (resultCode == Activity.RESULT_OK && permissionType == PermissionType.TakePhoto) {
                openCamera();
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera and album branches both show the compress-and-upload progress here.
                // It stays up until a failure or onSignOutResult hides it.
                showProgress(R.string.text_compressing_upload, 50);
                uploadPhoto();
            }
        } else if (requestCode == REQUEST_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }

                // Only the first selected path is used; a null or empty selection shows a toast
                // and opens no progress dialog.
                List<String> paths = CropHelper.getSelectedPaths(data);
                if (paths == null || paths.isEmpty()) {
                    showToast(R.string.text_select_pic_fail);
                    return;
                }

                CropHelper.isSingleSelect(data);
                showProgress(R.string.text_compressing_upload, 50);
                compressImage(paths.get(0), 100);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void compressImage(String imagePath, int maxSize) {
        // Compresses one image with quality 100 and a filter that accepts every path, then uploads
        // only the first result. The isGone checks stop the callbacks once the fragment is gone,
        // and an empty result or an error hides the progress with a toast.
        ImageCompressor.with(getContext())
                .load(imagePath)
                .setMaxSize(maxSize)
                .setQuality(100)
                .setOutputDir(null)
                .setFilter(new CompressFilter() {
                    @Override
                    public boolean accept(String path) {
                        return true;
                    }
                }).setListener(new CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<ImageCompressor.Result> files) {
                if (isGone()) {
                    return;
                }

                if (files == null || files.isEmpty()) {
                    hideProgress();
                    showToast(R.string.text_compress_fail);
                    return;
                }

                uploadSignOutPhoto(files.get(0).path);
            }

            @Override
            public void onError(Throwable e) {
                if (isGone()) {
                    return;
                }

                hideProgress();
                showToast(R.string.text_compress_fail);
            }
        }).start();
    }

    public final void uploadSignOutPhoto(String path) {
        // Uploads under "sign-out". On 200 the returned string, a local variable that shadows the
        // photoPath field, goes to requestSignOut while the progress stays up. Any failure hides
        // the progress and shows the message or a generic failure.
        VolunteerRequests.uploadFile("sign-out", new File(path), new HttpCallback<HttpResult<String>>() {
            @Override
            public void onError(Throwable t) {
                if (isGone()) {
                    return;
                }

                hideProgress();
                if (!TextUtils.isEmpty(t.getMessage())) {
                    showToast(t.getMessage());
                } else {
                    showToast(R.string.text_upload_fail);
                }
            }

            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isGone()) {
                    return;
                }

                if (result.getCode() == 200) {
                    String photoPath = result.getData();
                    requestSignOut(photoPath);
                } else {
                    hideProgress();
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        showToast(result.getMsg());
                    } else {
                        showToast(R.string.text_upload_fail);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick loop so the handler stops posting after destruction, then calls
        // ImageCompressor.release.
        stopClockTick();
        ImageCompressor.release();
    }

    public final void initCurrentDate() {
        if (initialized) {
            return;
        }
        initialized = true;

        timeHandler = new Handler(Looper.getMainLooper());

        // Formats the date with code 1 and replaces each hyphen with a slash; a null result shows
        // empty text in the template.
        String dateStr = DateUtil.formatDate(1, new Date());
        if (dateStr != null) {
            dateStr = dateStr.replaceAll("-", "/");
        }
        contentBinding.dateTv.setText(getString(R.string.text_current_date, StrUtil.nullToEmpty(dateStr)));
        startClockTick();
    }

    public final void startClockTick() {
        // Redraws the time and reposts itself every 1000 ms on timeHandler, so one call starts a
        // loop that runs until stopClockTick. For example, if code 4 yields "10:30", alternate
        // ticks show "10 30".
        String timeStr = DateUtil.formatDate(4, new Date());
        // every other tick the colon is blanked out so it blinks
        colonVisible = !colonVisible;
        if (!colonVisible && !TextUtils.isEmpty(timeStr)) {
            timeStr = timeStr.replace(":", " ");
        }
        contentBinding.timeTv.setText(StrUtil.nullToEmpty(timeStr));
        timeHandler.postDelayed(this::startClockTick, 1000);
    }

    public final void stopClockTick() {
        if (timeHandler == null) {
            return;
        }
        // Removing all callbacks cancels the pending tick; nulling the handler makes later calls
        // return early.
        timeHandler.removeCallbacksAndMessages(null);
        timeHandler = null;
    }

    public final void requestSignOut(String photoPath) {
        // Sends the activity clock's id with the string returned by the upload, so activity and
        // its clock must be non-null here.
        viewModel.submitClock(activity.getActivityClock().getId(), photoPath).observe(this, SignInFragment.this::onSignOutResult);
    }

    private void onSignOutResult(HttpResult result) {
        hideProgress();
        if (result.getCode() == 200) {
            // On success the returned clock replaces the activity's clock and status. The activity
            // is rebound, which adds the SignOut row and shows the success view before the dialog
            // opens.
            ClockEntity clockEntity = (ClockEntity) result.getData();
            activity.setClockStatus(clockEntity.getClockStatus());
            activity.setActivityClock(clockEntity);
            bindActivity(activity);

            showSignOutSuccess();
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        } else if (!TextUtils.isEmpty(result.getMsg())) {
            showToast(result.getMsg());
        } else {
            showToast(R.string.text_sign_out_fail);
        }
    }
}
