/*
 * Lets the user upload the front and back of an ID card and check them with recognition calls.
 * Tapping a side sets side to 1 or 2 and opens a picker dialog. The camera path checks permission,
 * shoots to photoPath and saves the file to media; the album path returns the picked paths. Both
 * paths then run compressPhotos, uploadIdCard and a recognition call chosen by side, each step
 * chained through a LiveData observer on AppViewModel. A successful recognition stores the URL in
 * userInfo and in frontPicture or backPicture, and submit is enabled only once both URLs exist.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;
import app.binding.FragmentRegisterLicenseBinding;
import app.FileTypeChecker;
import compress.CompressFilter;
import compress.CompressListener;
import compress.ImageCompressor;
import app.permission.PermissionHelper;
import app.permission.PermissionType;
import loader.PickerImageLoader;
import app.util.DialogHelper;
import app.util.GsonFactory;
import app.ui2.AppViewModel;

import com.bumptech.glide.Glide;
import com.lqr.picker.Picker;
import com.lqr.picker.utils.CameraHelper;
import com.lqr.picker.utils.CropHelper;
import com.lqr.picker.utils.MediaSaver;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.PictureType;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.UserSession;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 上传身份证界面
 */
public class IdCardFragment extends BaseFragment {

    public FragmentRegisterLicenseBinding binding;
    /**
     * Scoped to this fragment in initView, while faceViewModel is scoped to the activity so its
     * results are shared beyond this screen.
     */
    public AppViewModel ocrViewModel;
    public FaceVerifyViewModel faceViewModel;

    /**
     * onActivityResult tells the three flows apart by these codes, so they must stay distinct.
     */
    public static final int REQUEST_TAKE_PHOTO = 99;
    public static final int REQUEST_PICK_ALBUM = 100;
    public static final int REQUEST_CAMERA_PERMISSION = 102;

    /**
     * Static, so it is shared by every instance; pickFromAlbum passes it as the picker's maximum.
     */
    public static int maxSelectCount = 1;
    /**
     * Set by takePhoto before the camera opens and read when REQUEST_TAKE_PHOTO returns. It is
     * saved in onSaveInstanceState, because the fragment can be recreated while the camera is in
     * front.
     */
    public String photoPath;
    public PictureType frontPicture = new PictureType();           // 正面照片
    public PictureType backPicture = new PictureType();            // 反面照片
    public UserInfo userInfo = new UserInfo();
    /**
     * Read when a picture comes back, after the picker or camera has finished. It is saved with
     * photoPath so a recreated fragment still sends the photo to the right side.
     */
    public int side;                                               // 当前上传的身份证照片正反面信息：1. 正面 2. 反面

    /**
     * loading blocks a second audit request while one is in flight, and loaded stops any request
     * after a 200 answer.
     */
    public boolean loading;
    public boolean loaded; // 已请求成功过

    /**
     * Held in a field so clearObserver can remove the same instance. observeForever is not tied to
     * a lifecycle, so it stays attached until it is removed.
     */
    public Observer<String> stateObserver = state -> onStateChanged(state);

    public IdCardFragment() {
    }

    /**
     * Posts the same JSON payload as onSubmitClick; only the button that triggers it differs.
     */
    private void onFaceVerifyClick(View view) {
        faceViewModel.postMessage(GsonFactory.createGson().toJson(userInfo));
    }

    private void onFrontSideClick(View view) {
        side = 1;
        showPickerDialog();
    }

    private void onBackSideClick(View view) {
        side = 2;
        showPickerDialog();
    }

    private void onSubmitClick(View view) {
        faceViewModel.postMessage(GsonFactory.createGson().toJson(userInfo));
    }


    /**
     * Only code 200 sets loaded. Any other code just clears loading, so a later loadAuditResult
     * sends the request again.
     */
    private void onRequestFinished(HttpResult<?> result) {
        loading = false;
        if (result.getCode() == 200) {
            loaded = true;
        }
    }

    /**
     * The state value is ignored; any message only makes the face-status button visibility be
     * checked again.
     */
    private void onStateChanged(String state) {
        updateScanButtonVisibility();
    }

    /**
     * Only source picks the path; anchor, position and item are unused, and a source other than 1
     * or 2 does nothing.
     */
    private void onSideSelected(int source, View anchor, int position, String item) {
        if (source == 1) { // 拍照按钮
            checkCameraPermission();
        } else if (source == 2) { // 相册按钮
            pickFromAlbum();
        }
    }

    /**
     * On 200 the data is the uploaded URL. It is passed on with the local path so the preview can
     * load the local file, and the progress dialog stays up until recognition ends. On failure the
     * server message is shown, or text_upload_fail when it is empty.
     */
    private void onUploadResult(int side, String localPath, HttpResult<String> result) {
        if (result.getCode() == 200) {
            final String url = result.getData();
            // 识别文字
            if (side == 1) {
                recognizeFront(side, localPath, url);
            } else if (side == 2) {
                recognizeBack(side, localPath, url);
            }
        } else {
            hideProgress();
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToast(R.string.text_upload_fail);
            }
        }
    }

    /**
     * A 200 counts only when the data is a String, which is stored as the card ID number. For
     * example, a 200 with null data shows text_recognize_fail and leaves frontPicture's URL unset,
     * so submit stays disabled.
     */
    private void onFrontRecognized(int side, String localPath, String url, HttpResult<String> result) {
        hideProgress();
        if (result.getCode() == 200) {
            // 加载预览并保存识别结果
            final Object data = result.getData();
            if (data instanceof String) {
                loadPreview(side, localPath);
                userInfo.setCardIdNo((String) data);
                userInfo.setFrontImg(url);
                frontPicture.setUrl(url);
                updateSubmitButton();
            } else {
                showToast(R.string.text_recognize_fail);
            }
        } else {
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToast(R.string.text_recognize_fail);
            }
        }
    }

    /**
     * Unlike the front side, the back ignores the response data: any 200 answer accepts the image
     * URL.
     */
    private void onBackRecognized(int side, String localPath, String url, HttpResult<String> result) {
        hideProgress();
        if (result.getCode() == 200) {
            loadPreview(side, localPath);
            userInfo.setBackImg(url);
            backPicture.setUrl(url);
            updateSubmitButton();
        } else {
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToast(R.string.text_recognize_fail);
            }
        }
    }

    public static IdCardFragment newInstance() {
        Bundle args = new Bundle();
        IdCardFragment instance = new IdCardFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Called from initData and paired with clearObserver in onRelease. The null check covers calls
     * made before initView creates ocrViewModel.
     */
    public final void observeState() {
        if (ocrViewModel != null) {
            ocrViewModel.getMessage().observeForever(stateObserver);
        }
    }

    public final void clearObserver() {
        if (ocrViewModel != null) {
            ocrViewModel.getMessage().removeObserver(stateObserver);
        }
    }

    public final void updateScanButtonVisibility() {
        if (UserSession.getInstance().isFaceStatusPassed()) {
            // Shown only when the session says face verification passed; GONE also removes its
            // space from the layout.
            binding.jumpTv.setVisibility(View.VISIBLE);
        } else {
            binding.jumpTv.setVisibility(View.GONE);
        }
    }

    public final void loadAuditResult() {
        // loaded is checked before loading, so once a 200 arrives no further request is made. The
        // observer is tied to this fragment's lifecycle.
        if (loaded) {
            return;
        }

        if (loading) {
            return;
        }

        loading = true;
        ocrViewModel.fetchAuditResult().observe(this, this::onRequestFinished);
    }

    /**
     * The preview loads the local file rather than the uploaded URL, so no download is needed. Any
     * side other than 1 or 2 is ignored.
     */
    public final void loadPreview(int side, String localPath) {
        if (side == 1) {
            Glide.with(this)
                    .load(localPath)
                    .into(binding.frontIv);
        } else if (side == 2) {
            Glide.with(this)
                    .load(localPath)
                    .into(binding.backIv);
        }
    }

    public final void showUploadProgress(int side, int percent) {
        if (side == 1) {
            binding.frontIv.setUploading(true);
            binding.frontIv.setPercent(percent);
        } else if (side == 2) {
            binding.backIv.setUploading(true);
            binding.backIv.setPercent(percent);
        }
    }

    /**
     * State 1 stores a local path and state 2 stores an uploaded URL. States 2 and 3 hide the
     * progress bar; state 3 stores no path.
     */
    public final void updateUploadState(int side, int uploadState, String urlOrPath) {
        if (side == 1) {
            frontPicture.setUploadState(uploadState);
            if (uploadState == 1) {
                frontPicture.setLocalPath(urlOrPath);
            } else if (uploadState == 2) {
                frontPicture.setUrl(urlOrPath);
            }
            if (uploadState == 2 || uploadState == 3) {
                binding.frontIv.setProgressVisible(false);
            }
        } else if (side == 2) {
            backPicture.setUploadState(uploadState);
            if (uploadState == 1) {
                backPicture.setLocalPath(urlOrPath);
            } else if (uploadState == 2) {
                backPicture.setUrl(urlOrPath);
            }
            if (uploadState == 2 || uploadState == 3) {
                binding.backIv.setProgressVisible(false);
            }
        }
    }

    public final void updateSubmitButton() {
        binding.nextTextView.setEnabled(isReadyToSubmit());
    }

    public final boolean isReadyToSubmit() {
        // TextUtils.isEmpty treats null and "" the same, so both sides must hold a non-empty URL.
        return !TextUtils.isEmpty(frontPicture.getUrl()) && !TextUtils.isEmpty(backPicture.getUrl());
    }

    public final void showUploadProgressDefault() {
        // Saves the camera file to media in the background, then compresses that single path with
        // max size 100, the same as the album path.
        MediaSaver.saveMediaAsync(getContext(), new File(photoPath), false,
                null,
                true,
                false,
                null);
        // noinspection ArraysAsListWithZeroOrOneArgument
        compressPhotos(side, Arrays.asList(photoPath), 100);
    }

    /**
     * The filter accepts every path, and only the first result is uploaded, which fits the
     * picker's single selection. A null or empty result list ends with the compress-fail toast.
     */
    public final void compressPhotos(final int side, List<String> paths, final int maxCompressSize) {
        ImageCompressor.with(getContext())
                .load(paths)
                .setMaxSize(maxCompressSize)
                .setQuality(100)
                .setTargetDir(null)
                .setFilter(new CompressFilter() {
                    @Override
                    public boolean accept(String path) {
                        return true;
                    }
                })
                .setListener(new CompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<ImageCompressor.Result> results) {
                        // Compression finishes asynchronously, so the view may already be gone;
                        // returning early avoids touching a destroyed binding.
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (results != null && !results.isEmpty()) {
                            final ImageCompressor.Result result = results.get(0);
                            final String path = result.path;
                            uploadIdCard(side, path);
                        } else {
                            hideProgress();
                            showToast(R.string.text_compress_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewDestroyed()) {
                            return;
                        }
                        hideProgress();
                        showToast(R.string.text_compress_fail);
                    }
                }).start();
    }

    public final void uploadIdCard(final int side, final String photoPath) {
        // Any side other than 2 is uploaded as the front.
        String type = "IdCardFront";
        if (side == 2) {
            type = "IdCardBack";
        }
        ocrViewModel.uploadImage(type, photoPath).observe(this, result -> onUploadResult(side, photoPath, result));
    }

    /**
     * The front uses fetchUrlStatus, whose String data becomes the ID number; the back uses
     * fetchUrlContent, whose data is ignored.
     */
    public final void recognizeFront(int side, String localPath, String url) {
        ocrViewModel.fetchUrlStatus(url).observe(this, result -> onFrontRecognized(side, localPath, url, result));
    }

    public final void recognizeBack(int side, String localPath, String url) {
        ocrViewModel.fetchUrlContent(url).observe(this, result -> onBackRecognized(side, localPath, url, result));
    }


    public final void showPickerDialog() {
        final String title = getString(R.string.text_select_upload_method);
        // The two labelled buttons map to sources 1 and 2 in onSideSelected; the third button text
        // is null.
        DialogHelper.showBottomThreeButtonDialog(getContext(),
                true, title,
                getString(R.string.text_take_camera),
                getString(R.string.text_open_album),
                null, false, false, false,
                (source, anchor, position, item) -> onSideSelected(source, anchor, position, item));
    }

    public final void pickFromAlbum() {
        // Cropping and compression are off here because compressPhotos compresses the result. The
        // selection returns through onActivityResult under REQUEST_PICK_ALBUM.
        Picker.create(IdCardFragment.this, FileTypeChecker.getSupportedTypes())
                .setOriginal(true)
                .setFreeCrop(true)
                .setPreview(true)
                .setCompress(false)
                .setSingleSelect()
                .setMaxCount(maxSelectCount)
                .setCropEnabled(false)
                .setSelectMode(Picker.SelectType.PATH)
                .setImageLoader(new PickerImageLoader())
                .startPicker(REQUEST_PICK_ALBUM);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentRegisterLicenseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Button visibility is set first, then live state changes are observed, and then the
        // one-time audit request is sent.
        updateScanButtonVisibility();
        observeState();
        loadAuditResult();
    }

    @Override
    public void initListener() {
        binding.jumpTv.setOnClickListener(view -> onFaceVerifyClick(view));
        binding.frontLl.setOnClickListener(view -> onFrontSideClick(view));
        binding.backLl.setOnClickListener(view -> onBackSideClick(view));
        binding.nextTextView.setOnClickListener(view -> onSubmitClick(view));
    }

    @Override
    public void initView(View view) {
        String message = getString(R.string.text_user_register_bottom_tip, getString(R.string.app_name));
        binding.bottomTipTv.setText(message);
        ocrViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        // getActivity() scoping makes this the same instance that other fragments of the host
        // activity get.
        faceViewModel = new ViewModelProvider(getActivity()).get(FaceVerifyViewModel.class);
    }

    // region 拍照
    public final void checkCameraPermission() {
        // Without permission, an auth screen is started; its answer comes back under
        // REQUEST_CAMERA_PERMISSION, where the returned PermissionType extra decides whether
        // takePhoto runs.
        final boolean hasPermission = PermissionHelper.hasPermissions(getContext(), PermissionType.TakePhoto);
        if (hasPermission) {
            takePhoto();
        } else {
            PermissionType permissionType = PermissionType.TakePhoto;
            final Intent intent = PermissionHelper.createAuthIntent(getContext(), permissionType.name());
            startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
        }
    }

    public final void takePhoto() {
        photoPath = CameraHelper.getImagePath(getContext());
        final String error = CameraHelper.takePhotoFromFragment(this, photoPath, REQUEST_TAKE_PHOTO);
        // A non-null error means the camera was not started, so photoPath will never be filled.
        if (error != null) {
            showToast(error);
        }
    }
    // endregion

    @Override
    public void onRelease() {
        super.onRelease();
        clearObserver();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values saved in onSaveInstanceState so a pending camera or picker result
        // still has its path and side.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            side = savedInstanceState.getInt("side");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putInt("side", side);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // A missing intent or empty extra ends silently. valueOf needs the extra to be an
            // exact PermissionType constant name.
            if (data == null) {
                return;
            }
            String attachValue = data.getStringExtra("PermissionType");
            if (TextUtils.isEmpty(attachValue)) {
                return;
            }
            PermissionType permissionType = PermissionType.valueOf(attachValue);
            if (resultCode == Activity.RESULT_OK && permissionType == PermissionType.TakePhoto) {
                takePhoto();
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The progress dialog opens here and is closed by the compress, upload or
                // recognition handlers, whichever finishes the chain.
                showProgress(R.string.text_upload_to_recognize, 50);
                showUploadProgressDefault();
            }
        } else if (requestCode == REQUEST_PICK_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                List<String> paths = CropHelper.getSelectedPaths(data);
                // An empty or null selection shows text_select_pic_fail and does not start
                // compression.
                if (paths == null || paths.isEmpty()) {
                    showToast(R.string.text_select_pic_fail);
                    return;
                }
                CropHelper.isSingleSelect(data);
                showProgress(R.string.text_upload_to_recognize, 50);
                compressPhotos(side, paths, 100);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
