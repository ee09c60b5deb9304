/*
 * Collects a volunteer application form, gets a portrait image from the camera or the album, and
 * submits the form to the server. The portrait moves through three states held in two fields. When
 * both are null, no image has been chosen. When localImagePath is set, the image is compressed and
 * shown but not yet uploaded, because the path is cleared only when an upload succeeds. When
 * remoteImageUrl is set, the upload has succeeded. A tap on the portrait leads to
 * showUploadMethodDialog, then onActivityResult, then compressImage, then uploadPortrait. A tap on
 * submit checks the fields in order and passes the request to the view model, and the submitting
 * flag blocks a second request until onSubmitResult runs.
 */
package com.syvivex.welfare.ui.projection.volunteer;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.VolunteerRequests;

import base.BaseFragment;

import http.HttpCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lqr.picker.Picker;
import com.lqr.picker.utils.CameraHelper;
import com.lqr.picker.utils.CropHelper;
import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.MediaSaver;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.common.bean.VolunteerApplyEntity;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.ui.other.WebViewActivity;

import compat.ContextColorUtil;

import compress.CompressFilter;
import compress.CompressListener;
import compress.ImageCompressor;

import app.ui.dialog.ItemClickListeners;
import app.ui.dialog.UserViewModel;

import app.binding.VolunteerApplyBinding;

import loader.PickerImageLoader;

import app.FileTypeChecker;

import app.permission.PermissionHelper;
import app.permission.PermissionType;

import app.util.DialogHelper;
import app.util.TextInputUtils;

import ui.home.VolunteerViewModel;

import app.ui.picker.DataPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 志愿者申请页.
 * <p>
 * 个人形象照/姓名/性别/手机号/邮箱/职业/所在单位，以及志愿者类型/服装尺寸选择
 * 以及服务协议和工作职责的阅读、同时支持选拍摄，或者打开相册选择获取。
 */
public class VolunteerApplyFragment extends BaseFragment {

    /* 拍摄 request*/
    public static final int REQUEST_TAKE_PHOTO = 99;
    /* 相册 request*/
    public static final int REQUEST_PICK_IMAGE = 100;
    /* 权限 request*/
    public final static int REQUEST_CAMERA_PERMISSION = 102;

    // 图片最大选择数
    public static int maxSelectCount = 1;

    // viewBinding
    public VolunteerApplyBinding binding;

    /* 志愿者模块 发起请求，以及数据返回承接 */
    public VolunteerViewModel viewModel;

    /* 拍摄临时目录图片地址 */
    public String tempImagePath;
    /* 本地图片地址 */
    public String localImagePath;
    /* 远程图片地址 */
    public String remoteImageUrl;
    /* 正在提交，互斥锁 */
    public boolean submitting;

    /**
     * The bundle is empty; the fragment reads no arguments from it.
     */
    public static VolunteerApplyFragment newInstance() {
        Bundle bundle = new Bundle();
        VolunteerApplyFragment fragment = new VolunteerApplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The binding is kept in a field because every handler below reaches its views through it;
        // it exists only after this call.
        binding = VolunteerApplyBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The ViewModelProvider is scoped to this fragment, so the instance lives as long as the
        // fragment does.
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        UserInfo userInfo = userViewModel.getUserInfo();

        // Prefills the phone field with the account's number in display format. It stays editable,
        // and onSubmitClick re-reads it and checks it with isPhoneNumber.
        binding.phoneEt.setText(StrUtil.formatPhone(userInfo.getPhone()));
        // Removing focus and the clear icon makes the prefilled number look like a filled value
        // rather than an active edit.
        binding.phoneEt.clearFocus();
        binding.phoneEt.hideClearIcon();
    }

    @Override
    public void initListener() {
        // 头像
        binding.portraitImageView.setOnClickListener(this::onPortraitClick);
        // Clearing resets both portrait fields, so the next portrait tap opens the picker and
        // submit rejects the form until a new upload succeeds.
        binding.deleteImageView.setOnClickListener(this::onPortraitClear);

        // 联动选中
        binding.authCheckLinearLayout.setOnClickListener(this::onToggleCheckbox);

        // 选择性别
        binding.genderSelectLl.setOnClickListener(this::onGenderClick);

        // 服装尺寸
        binding.clothesSizeSelectLl.setOnClickListener(this::onClothesSizeClick);

        // 提交申请
        binding.applyTextView.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initView(View rootView) {

        // Scoped to this fragment; submit() uses this instance to send the application and observe
        // the reply.
        viewModel = new ViewModelProvider(this).get(VolunteerViewModel.class);

        // 标记红色
        int redColor = ContextColorUtil.getColor(getContext(), R.color.red_text_1);
        // The pattern is a regex, so the asterisk is escaped. Only the literal "*" characters in
        // each label are painted red, marking the field as required.
        binding.personalImageTv.setText(StrUtil.colorMatches(redColor, getString(R.string.text_person_image), "\\*"));
        binding.nameTv.setText(StrUtil.colorMatches(redColor, getString(R.string.text_person_name), "\\*"));
        binding.genderTv.setText(StrUtil.colorMatches(redColor, getString(R.string.text_person_gender), "\\*"));
        binding.phoneTv.setText(StrUtil.colorMatches(redColor, getString(R.string.text_person_phone), "\\*"));
        binding.emailTv.setText(StrUtil.colorMatches(redColor, getString(R.string.text_person_email), "\\*"));
        binding.professionTv.setText(StrUtil.colorMatches(redColor, getString(R.string.text_person_profession), "\\*"));
        binding.unitTv.setText(StrUtil.colorMatches(redColor, getString(R.string.text_person_unit), "\\*"));
        binding.volunteerTypeTv.setText(StrUtil.colorMatches(redColor, getString(R.string.text_volunteer_type), "\\*"));
        binding.clothesSizeTv.setText(StrUtil.colorMatches(redColor, getString(R.string.text_clothes_size), "\\*"));
        binding.identifyInfoAuthTv.setText(StrUtil.colorMatches(redColor, getString(R.string.text_identity_info_auth), "\\*"));

        // 默认实名信息授权
        binding.identifyInfoAuthSwitch.setChecked(true);

        // 姓名输入大小设置
        TextInputUtils.setChineseOnlyFilter(binding.nameEt, 15);

        // 勾选协议
        String agreementName = getString(R.string.text_volunteer_service_agreement);
        String workName = getString(R.string.text_volunteer_work_job);
        // Joins both document names into one sentence with the Chinese enumeration comma, for
        // example "<agreement>、<duties>". Those two names then become clickable spans inside it.
        String agreementContent = getString(R.string.text_has_read_and_agree, agreementName + "、" + workName);
        int primaryColor = ContextColorUtil.getColor(getContext(), R.color.blue_text_3);
        // The two names are passed as the clickable substrings, and onAction receives the tapped
        // one as clickedText, which decides which web page opens.
        StrUtil.setClickableText(binding.agreementTv, true,
                primaryColor, agreementContent, new String[]{agreementName, workName},
                new StrUtil.SpanActionListener() {
                    @Override
                    public void onAction(View v, int requestCode, int id, String clickedText) {
                        // Only requestCode 99 is handled here; it is the code this listener acts
                        // on for a span tap. Any other code does nothing.
                        if (requestCode == 99) {
                            // Any clicked text other than the agreement name falls to the duties
                            // page, so the two spans map to two pages.
                            if (agreementName.equals(clickedText)) {
                                WebViewActivity.startUrlView(getContext(), agreementName,
                                        "https://app.volunteer.example/html/service-rules.html");
                            } else {
                                WebViewActivity.startUrlView(getContext(), workName,
                                        "https://app.volunteer.example/html/job-duties.html");
                            }
                        }
                    }
                });
    }

    private void onPortraitClick(View v) {
        // A non-null local path means compression finished but the upload failed or has not
        // returned. A tap re-sends that same file instead of asking for a new image.
        if (localImagePath != null) {
            showLoadingText(R.string.text_uploading, 50);

            uploadPortrait(localImagePath);
            return;
        }
        // Once the upload has succeeded, the portrait is not replaced by a tap; the delete button
        // must be used first.
        if (remoteImageUrl != null) {
            return;
        }
        showUploadMethodDialog();
    }

    private void onPortraitClear(View v) {
        binding.deleteImageView.setVisibility(View.GONE);
        binding.portraitImageView.setImageResource(R.mipmap.ic_add_image);
        localImagePath = null;
        remoteImageUrl = null;
    }

    private void onToggleCheckbox(View v) {
        binding.checkView.setChecked(!binding.checkView.isChecked());
    }

    private void onGenderClick(View v) {
        // The arrow stays in its selected state while the picker is open. Both onConfirm and
        // onCancel reset it, so every way of closing the dialog restores it.
        binding.genderArrowIv.setSelected(true);
        String[] items = new String[]{"男", "女"};
        // subList(0, items.length) covers the whole array. The copy into an ArrayList gives the
        // dialog a list separate from the fixed-size Arrays.asList view.
        List<String> data = new ArrayList<>(Arrays.asList(items).subList(0, items.length));

        // The current field text is passed as the preselected item. When nothing has been chosen,
        // the empty string matches no entry.
        String selectedContent = binding.genderEt.getText().toString();

        new DataPickerDialog.Builder(getContext())
                .setTitle("选择性别")
                .setTip(getString(R.string.text_person_gender_tip))
                .setSelectedItem(selectedContent)
                .setData(data)
                .setListener(new DataPickerDialog.Listener() {
                    @Override
                    public void onConfirm(String para) {
                        binding.genderArrowIv.setSelected(false);
                        binding.genderEt.setText(para);
                    }

                    @Override
                    public void onCancel() {
                        binding.genderArrowIv.setSelected(false);
                    }
                })
                .create()
                .show();
    }

    private void onClothesSizeClick(View v) {
        binding.clothesSizeArrowIv.setSelected(true);
        // The same picker pattern as the gender field, with six sizes. The confirmed string is
        // stored as-is and later sent as clothesSize.
        String[] items = new String[]{"S", "M", "L", "XL", "XXL", "XXXL"};
        List<String> data = new ArrayList<>(Arrays.asList(items).subList(0, items.length));

        // Preselects the size already shown, so reopening the picker starts from the previous
        // choice.
        String selectedContent = binding.clothesSizeEt.getText().toString();

        new DataPickerDialog.Builder(getContext())
                .setTitle("选择服装尺寸")
                .setTip(getString(R.string.text_clothes_size_tip))
                .setSelectedItem(selectedContent)
                .setData(data)
                .setListener(new DataPickerDialog.Listener() {
                    @Override
                    public void onConfirm(String para) {
                        binding.clothesSizeArrowIv.setSelected(false);
                        binding.clothesSizeEt.setText(para);
                    }

                    @Override
                    public void onCancel() {
                        binding.clothesSizeArrowIv.setSelected(false);
                    }
                })
                .create()
                .show();
    }

    private void onSubmitClick(View v) {
        // 校验个人头像
        if (TextUtils.isEmpty(remoteImageUrl)) {
            showToastRes(R.string.text_no_person_image_tip);
            return;
        }

        // 校验姓名
        String name = binding.nameEt.getText().toString().trim();
        // Fields are checked top to bottom and the first failure shows its toast and returns, so
        // only one error is reported per tap.
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.text_person_name_tip);
            return;
        }

        // 校验性别
        String gender = binding.genderEt.getText().toString().trim();
        if (TextUtils.isEmpty(gender)) {
            showToastRes(R.string.text_person_gender_tip);
            return;
        }

        // 校验手机号
        String phone = binding.phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToastRes(R.string.text_person_phone_tip);
            return;
        }
        // Emptiness is checked first so the user gets a "missing" message rather than a
        // "malformed" one for a blank field. The same order holds for email.
        if (!StrUtil.isPhoneNumber(phone)) {
            showToastRes(R.string.text_input_legal_phone_num);
            return;
        }

        // 校验邮箱
        String email = binding.emailEt.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showToastRes(R.string.text_person_email_tip);
            return;
        }
        if (!StrUtil.isEmail(email)) {
            showToastRes(R.string.text_legal_email_tip);
            return;
        }

        // 校验职业
        String profession = binding.professionEt.getText().toString().trim();
        if (TextUtils.isEmpty(profession)) {
            showToastRes(R.string.text_person_profession_tip);
            return;
        }

        // 校验工作单位
        String unit = binding.unitEt.getText().toString().trim();
        if (TextUtils.isEmpty(unit)) {
            showToastRes(R.string.text_person_unit_tip);
            return;
        }

        // 现居地址
        String presentAddress = binding.presentAddressEt.getText().toString().trim();

        // 志愿者类型
        String volunteerType = getString(R.string.text_temporary_volunteer);
        // Any state other than the second radio button, including no selection, yields the
        // temporary volunteer type.
        if (binding.volunteerTypeRgp.getCheckedRadioButtonId() == R.id.volunteerTypeRbnTwo) {
            volunteerType = getString(R.string.text_long_term_volunteer);
        }

        // 服装尺寸
        String clothesSize = binding.clothesSizeEt.getText().toString().trim();
        // The clothes size is checked after the optional address and the radio group, which need
        // no check. Address may be an empty string.
        if (TextUtils.isEmpty(clothesSize)) {
            showToastRes(R.string.text_clothes_size_tip);
            return;
        }

        // 志愿者授权
        if (!binding.identifyInfoAuthSwitch.isChecked()) {
            // 展示提示弹框
            showAuthTipDialog();
            // The auth dialog can only switch the toggle back on. It does not resubmit, so the
            // user must tap submit again.
            return;
        }

        // 提交申请
        VolunteerApplyEntity applyEntity = new VolunteerApplyEntity();
        // The entity is built before the agreement check so that showAgreementDialog can submit
        // the same values once the user agrees.
        applyEntity.setPersonalImage(remoteImageUrl);
        applyEntity.setName(name);
        applyEntity.setSex(gender);
        applyEntity.setPhone(phone);
        applyEntity.setEmail(email);
        applyEntity.setCareer(profession);
        applyEntity.setWorkSpace(unit);
        applyEntity.setAddress(presentAddress);
        applyEntity.setVolunteerType(volunteerType);
        applyEntity.setClothesSize(clothesSize);

        // 用户是否阅读完毕并同意上述协议和流程?
        if (!binding.checkView.isChecked()) {
            // If the checkbox is off, the dialog takes over. Agreeing there ticks the box and
            // calls submit with this entity.
            showAgreementDialog(applyEntity);
            return;
        }

        // 正式提交
        submit(applyEntity);
    }

    /**
     * 展示志愿者相关协议内容窗口.
     *
     * @param entity 志愿者申请信息
     */
    public final void showAgreementDialog(final VolunteerApplyEntity entity) {
        // The title and the two document names are looked up again here rather than shared with
        // initView; the names must match the strings the dialog returns as clickedText.
        String title = getString(R.string.text_service_agreement_and_work_job);
        final String agreementName = getString(R.string.text_volunteer_service_agreement);
        final String workName = getString(R.string.text_volunteer_work_job);

        // The dialog callback uses requestCode 99 for a tap on a document name and 1 for the agree
        // action. Other codes are ignored, so dismissing the dialog submits nothing.
        DialogHelper.showReadAgreementDialog(getContext(), false, Gravity.CENTER, title,
                true, new String[]{agreementName, workName}, -1, null, null,
                new ItemClickListeners.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(int requestCode, View v, int position, String clickedText) {
                        // Opens the page that matches the tapped name. The tapped text is reused
                        // as the page title.
                        if (requestCode == 99) {
                            if (agreementName.equals(clickedText)) {
                                WebViewActivity.startUrlView(getContext(), clickedText,
                                        "https://app.volunteer.example/html/service-rules.html");
                            } else {
                                WebViewActivity.startUrlView(getContext(), clickedText,
                                        "https://app.volunteer.example/html/job-duties.html");
                            }
                        } else if (requestCode == 1) {
                            // 同意反馈方式
                            // 同步勾选项
                            binding.checkView.setChecked(true);

                            // 正式提交
                            submit(entity);
                        }
                    }
                });
    }

    /**
     * 展示实名信息授权提示窗.
     */
    public final void showAuthTipDialog() {
        // Only requestCode 1, the confirm button, turns the switch on. Cancel leaves it off, and
        // submit stays blocked.
        DialogHelper.showChoiceDialog(getContext(), true, false, false,
                -1, getString(R.string.text_please_auth_real_card_info), 0.0F,
                getString(R.string.text_auth_real_card_info_tip),
                getString(R.string.text_cancel),
                getString(R.string.text_confirm_to_auth),
                Gravity.CENTER, null, -1,
                new ItemClickListeners.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(int requestCode, View v, int position, String model) {
                        if (requestCode == 1) {
                            binding.identifyInfoAuthSwitch.setChecked(true);
                        }
                    }
                });
    }

    /**
     * 正式提交实现.
     *
     * @param entity 志愿者申请信息
     */
    public final void submit(VolunteerApplyEntity entity) {
        // 已在提交流程，忽略
        if (submitting) {
            // Guards against double taps and against the agreement dialog submitting while a
            // request is in flight. The flag is cleared only in onSubmitResult.
            return;
        }
        // The flag is set before the request starts, so a second call during the same tap sequence
        // returns early.
        submitting = true;

        // 加载条展示
        showLoading();

        // 发起网络请求提交志愿者申请
        viewModel.submitApply(entity).observe(this, this::onSubmitResult);
    }

    /**
     * Called by the observer registered in submit with this fragment as lifecycle owner. It clears
     * the flag and the loading bar before branching, so every outcome allows a retry.
     */
    private void onSubmitResult(HttpResult response) {
        // 拦截，结束互斥锁
        submitting = false;

        // 加载条消失
        hideLoading();

        // Code 200 opens the result screen with applySuccess set to true and closes this page. 401
        // sends the user back through the login flow. Any other code shows the server message, or
        // a generic failure when the message is empty.
        if (response.getCode() == 200) {
            // 跳转申请成功页面
            Intent intent = new Intent(getContext(), VolunteerResultActivity.class);
            intent.putExtra("applySuccess", true);
            startActivity(intent);

            // 结束当前页面
            finishPage();
        } else if (response.getCode() == 401) {
            // Code 401 hands control to the account navigator with the hosting activity; no toast
            // is shown for this case.
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            if (!TextUtils.isEmpty(response.getMsg())) {
                showToast(response.getMsg());
            } else {
                showToastRes(R.string.text_load_fail);
            }
        }
    }

    public final void showUploadMethodDialog() {
        String title = getString(R.string.text_select_upload_method);

        // The third button label is null, leaving two choices. The callback maps requestCode 1 to
        // the camera and 2 to the album.
        DialogHelper.showBottomThreeButtonDialog(getContext(),
                true,
                title,
                getString(R.string.text_take_camera),
                getString(R.string.text_open_album),
                null,
                false, false, false,
                new ItemClickListeners.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(int requestCode, View v, int position, String model) {
                        if (requestCode == 1) {
                            takePhotoWithPermission();
                        } else if (requestCode == 2) {
                            openAlbum();
                        }
                    }
                });
    }

    public final void takePhotoWithPermission() {
        // Without permission, an authorization screen is opened. Its result returns under
        // REQUEST_CAMERA_PERMISSION, where the camera is started only on RESULT_OK.
        if (PermissionHelper.hasPermissions(getContext(), PermissionType.TakePhoto)) {
            startCamera();
        } else {
            Intent intent = PermissionHelper.createAuthIntent(getContext(), PermissionType.TakePhoto.name());
            startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
        }
    }

    public final void startCamera() {
        // The path is stored in a field because the camera result carries no path; onPhotoTaken
        // reads it back after REQUEST_TAKE_PHOTO returns.
        tempImagePath = CameraHelper.getImagePath(getContext());

        // A null return means the camera was launched. Otherwise the returned text is shown as a
        // toast and no result will arrive.
        String errInfo = CameraHelper.startCameraFragment(this, tempImagePath, REQUEST_TAKE_PHOTO);

        if (errInfo != null) {
            showToast(errInfo);
        }
    }

    public final void onPhotoTaken() {
        // 保存到系统相册
        MediaSaver.saveImageOrVideo(getContext(), new File(tempImagePath), true, "Camera", true);
        CameraHelper.scanFile(getContext(), tempImagePath);

        // 压缩图片到上传
        compressImage(tempImagePath, 100);
    }

    public final void openAlbum() {
        // 打开相册
        Picker.create(this, FileTypeChecker.ofImage())
                .setOriginal(true)
                .setFreeCrop(true)
                .setPreview(true)
                .setCompress(false)
                .setSingleSelect()
                .setMaxCount(maxSelectCount)
                .setCropEnabled(false)
                .setSelectMode(Picker.SelectType.PATH)
                .setImageLoader(new PickerImageLoader())
                .startPicker(REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The authorization screen returns the permission type name as an extra. Missing data or
        // an empty name ends the handling quietly.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (data == null) {
                return;
            }
            String typeName = data.getStringExtra("PermissionType");
            if (TextUtils.isEmpty(typeName)) {
                return;
            }
            // valueOf throws IllegalArgumentException if the name does not match a PermissionType
            // constant.
            PermissionType type = PermissionType.valueOf(typeName);
            if (resultCode == Activity.RESULT_OK) {
                if (type == PermissionType.TakePhoto) {
                    startCamera();
                }
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The loading text appears before onPhotoTaken, and the compression and upload
                // callbacks hide it. A cancelled capture shows nothing.
                showLoadingText(R.string.text_compressing_upload, 50);
                onPhotoTaken();
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                // Only the first selected path is used. Single select with a maximum of one means
                // there is normally just one.
                List<String> resultImagePathList = CropHelper.getSelectedPaths(data);

                if (resultImagePathList == null || resultImagePathList.isEmpty()) {
                    showToastRes(R.string.text_select_pic_fail);
                    return;
                }

                CropHelper.isSingleSelect(data);

                showLoadingText(R.string.text_compressing_upload, 50);

                // 压缩图片
                compressImage(resultImagePathList.get(0), 100);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Every file passes the filter. The first result becomes the portrait, and upload starts from
     * inside onSuccess, so compression and upload run one after the other.
     */
    public final void compressImage(String imagePath, int maxKb) {
        ImageCompressor.with(getContext())
                .load(imagePath)
                .ignoreBy(maxKb)
                .setQuality(100)
                .setTargetDir(null)
                .filter(new CompressFilter() {
                    @Override
                    public boolean accept(String filePath) {
                        return true;
                    }
                })
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<ImageCompressor.Result> images) {
                        // The callbacks can arrive after the fragment has left the screen, so they
                        // return early rather than touch the binding or show toasts.
                        if (isNotActive()) {
                            return;
                        }
                        // 压缩图片失败
                        if (images == null || images.isEmpty()) {
                            // Hides the loading bar on empty results too. Without this, the bar
                            // would stay up, because no upload starts on this path.
                            hideLoading();

                            showToastRes(R.string.text_compress_fail);
                            return;
                        }

                        // 成功，同步图像
                        localImagePath = images.get(0).path;
                        ((RequestBuilder) Glide.with(getContext())
                                .load(localImagePath)
                                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                        new RoundedCorners(DisplayUtils.getDimenPixelSize(getContext(), R.dimen.dimen_8dp))))
                                .into(binding.portraitImageView);
                        // The delete button appears once a preview exists. The image is still only
                        // local here, so submit would still fail until the upload finishes.
                        binding.deleteImageView.setVisibility(View.VISIBLE);

                        // 切换为upload、发起请求
                        uploadPortrait(localImagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isNotActive()) {
                            return;
                        }
                        // 压缩图片失败
                        hideLoading();

                        showToastRes(R.string.text_compress_fail);
                    }
                })
                .launch();
    }

    /**
     * 发起请求，上传头像至服务器.
     *
     * @param filePath 地址.
     */
    public final void uploadPortrait(String filePath) {

        // 发起请求，上传头像至服务器
        VolunteerRequests.uploadFile("volunteer-portrait", new File(filePath), new HttpCallback<HttpResult<String>>() {
            // On network failure localImagePath stays set, so the next portrait tap retries the
            // upload with the same compressed file.
            @Override
            public void onError(Throwable e) {
                if (isNotActive()) {
                    return;
                }
                // 加载条消失
                hideLoading();

                if (!TextUtils.isEmpty(e.getMessage())) {
                    showToast(e.getMessage());
                } else {
                    showToastRes(R.string.text_upload_fail);
                }
            }

            @Override
            public void onSuccess(HttpResult<String> response) {
                if (isNotActive()) {
                    return;
                }
                // 加载条消失
                hideLoading();

                // On code 200 the returned data is the server address of the image. Clearing the
                // local path moves the portrait into the uploaded state that onPortraitClick and
                // onSubmitClick check.
                if (response.getCode() == 200) {
                    // 记录远程图片地址
                    remoteImageUrl = response.getData();

                    // 清空本地图片地址
                    localImagePath = null;
                } else {
                    // On a non-200 code the local path is kept, so tapping the portrait retries
                    // the upload with the same compressed file.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        showToast(response.getMsg());
                    } else {
                        showToastRes(R.string.text_upload_fail);
                    }
                }
            }
        });

    }

}
