/*
 * Runs a share screen with two option rows: share targets (WeChat, Moments, Weibo, WeCom) and
 * functions (poster, QR code, copy link). Sharing starts in "link" mode and sends a web page
 * through the UMeng ShareAction. Choosing poster or QR mode hides the function row, fills a
 * ViewPager2 banner and puts a download entry at the front of the share row. After that, targets
 * share the current banner image instead. Download decodes the drawable on an IO thread, writes it
 * to a file and hands it to MediaSaver. On API 23 to 28 it first goes through a permission
 * activity, whose result triggers the same save.
 */
package com.syvivex.welfare.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.lqr.picker.utils.FileOperator;
import com.lqr.picker.utils.MediaSaver;
import com.lqr.picker.utils.PathUtils;
import com.lqr.picker.utils.BitmapUtils;
import com.lqr.picker.utils.StoragePaths;
import com.lqr.picker.utils.UriHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityShareBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import base.BaseActivity;
import adapter.GeneralAdapter;
import core.BaseRecyclerAdapter;
import app.permission.PermissionHelper;
import app.permission.PermissionType;
import app.home.BannerAdapter;
import util.ClipboardUtil;

/**
 * 分享
 */
public class ShareActivity extends BaseActivity {

    /**
     * Mode flag read by the share click handler: "link" sends the web page, while "poster" or
     * "qrCode" (set by the function row) send the current banner image.
     */
    public String shareType="link";
    public ActivityShareBinding binding;
    public UMShareListener shareListener;
    public GeneralAdapter shareAdapter;
    public GeneralAdapter posterAdapter;
    /**
     * Raw ViewPager2 page position, updated by the page callback and reset to 0 whenever new
     * banner data is loaded; it is passed through bannerAdapter.getRealPosition before any item
     * lookup.
     */
    public int currentIndex;

    public BannerAdapter bannerAdapter;
    /**
     * Handle of the running save task, kept so disposeSaveTask can cancel it when the screen is
     * released.
     */
    public Disposable saveDisposable;
    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires; the launcher is unregistered and nulled in
     * onRelease.
     */
    public ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPermissionResult);

    private void onCloseClick(View v){
        finish();
    }

    private void onCancelClick(View v){
        finish();
    }


    /**
     * Handles the permission activity's result; it needs a non-empty "PermissionType" extra naming
     * an enum constant, otherwise valueOf throws.
     */
    private void onPermissionResult(ActivityResult result){
        Intent data = result.getData();
        if (data ==null){
            return;
        }
        String permissionName = data.getStringExtra("PermissionType");
        if (TextUtils.isEmpty(permissionName)){
            return;
        }
        PermissionType permissionType = PermissionType.valueOf(permissionName);
        // Only a RESULT_OK return acts, and only WriteStorage is handled; the saved item is taken
        // from the "index" extra that requestStoragePermission put on the intent, defaulting to 0.
        if (result.getResultCode() ==RESULT_OK){
            switch (permissionType){
                case WriteStorage:
                    int index = data.getIntExtra("index",0);
                    final GeneralEntity entity = bannerAdapter.getItem(index);
                    saveImageResource(entity.getImageRes());
                    break;
            }
        }
    }
    /**
     * 有权限就开始下载
     */
    public final void requestStoragePermission(int operateType, int index) {
        // If the permission is already granted, the save runs at once; otherwise the operate type
        // and banner index travel on the intent so onPermissionResult can find the same item
        // again.
        PermissionType permissionType = PermissionType.WriteStorage;
        if (PermissionHelper.hasPermissions(this, permissionType)) {
            final GeneralEntity entity = bannerAdapter.getItem(index);
            saveImageResource(entity.getImageRes());
        } else {
            Intent intent = PermissionHelper.createAuthIntent(this, permissionType.name());
            intent.putExtra("operateType", operateType);
            intent.putExtra("index", index);
            permissionLauncher.launch(intent);
        }
    }


    /**
     * 保存图片资源并提示保存位置
     */
    public final void saveImageResource(final int imageRes) {
        // Decoding and writing run on Schedulers.io(); the resulting path is delivered on the main
        // thread, where MediaSaver and the toasts run.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),imageRes);
                // A null or recycled bitmap means the resource could not be decoded, so the stream
                // ends with an error and the failure toast appears.
                if (bitmap ==null ||bitmap.isRecycled()){
                    emitter.onError(new Throwable("图片保存失败"));
                    return;
                }
                final String imageDir = StoragePaths.imageDir;
                String imagePath = BitmapUtils.saveToDir(bitmap,imageDir,null,100,true);
                // The write counts as successful only if a path comes back and a file exists
                // there; a single onNext is followed by onComplete.
                if (imagePath==null||!new File(imagePath).exists()){
                    emitter.onError(new Throwable("图片保存失败"));
                }else {
                    emitter.onNext(imagePath);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stores the handle as soon as the subscription starts, so a release that arrives
                // mid-save can dispose it.
                saveDisposable = d;
            }

            @Override
            public void onNext(String o) {
                // Skips UI work when the activity is finishing, because the result can arrive
                // after the user has left.
                if (isFinishing()){
                    return;
                }
                // The written file is copied through MediaSaver; after that the file at the
                // written path is passed to FileOperator if it still exists, and the reported
                // location comes from the returned Uri, not from the written file.
                Uri imageOrVideoUri = MediaSaver.saveImageOrVideo(ShareActivity.this,new File(o),true,"poster",true);
                if (PathUtils.isFilePathExists(o)) {
                    FileOperator.deleteFilesExcept(new File(o), null);
                }
                String path = imageOrVideoUri == null ? null : UriHelper.getPathFromUri(ShareActivity.this, imageOrVideoUri);
                if (PathUtils.isFilePathExists(path)){
                    String fileDir = new File(path).getParent();
                    // For display, the storage root prefix in the directory is replaced with the
                    // sdcard name; for example, rootPath + "/Pictures" is shown as sdcardName +
                    // "/Pictures".
                    showToastMessage(getString(R.string.text_save_image_to_the_dir, fileDir.replace(StoragePaths.rootPath, StoragePaths.sdcardName)));
                }else {
                    showToast(R.string.text_save_image_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()){
                    return;
                }
                showToast(R.string.text_save_image_fail);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public View createContentView() {
        binding = ActivityShareBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onRelease() {
        // Cancels any pending save first so its observer cannot touch the activity afterwards,
        // then releases the result launcher.
        super.onRelease();
        disposeSaveTask();
        permissionLauncher.unregister();
        permissionLauncher = null;
    }

    /**
     * Safe to call repeatedly: the handle is nulled after the first call, so later calls do
     * nothing.
     */
    public final void disposeSaveTask(){
        if (saveDisposable !=null){
            if (!saveDisposable.isDisposed()){
                saveDisposable.dispose();
            }
            saveDisposable = null;
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the UMeng SDK, which needs it to report back from the
        // share apps' screens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initCallbacks() {
        // The listener keeps only a weak reference, so the share SDK holding it does not keep this
        // activity alive.
        shareListener = new ShareCallback(this);
    }

    @Override
    public void initData() {
        // Click handlers dispatch on each entity's image resource id, so every icon here must be
        // unique per action, and each icon array must stay index-aligned with its title array.
        shareAdapter = new GeneralAdapter(this);
        binding.shareRv.setAdapter(shareAdapter);

        posterAdapter = new GeneralAdapter(this);
        binding.funcRv.setAdapter(posterAdapter);
        int[] wxIcons = {R.mipmap.share_wx_icon,R.mipmap.share_friend_icon,R.mipmap.share_weibo_icon,R.mipmap.share_wx_work_icon};
        int[] wxDesRes = {R.string.text_wx,R.string.text_friend_line, R.string.text_weibo, R.string.text_wx_work};
        List<GeneralEntity> entities = new ArrayList<>();
        for (int i = 0; i < wxIcons.length; i++) {
            GeneralEntity wxEntity = new GeneralEntity<>();
            wxEntity.setImageRes(wxIcons[i]);
            wxEntity.setTitle(getString(wxDesRes[i]));
            entities.add(wxEntity);
        }
        // The download entry is not in this list; a mode switch inserts it at position 0 later.
        shareAdapter.setData(entities);
        int[] fucIcons = {R.mipmap.share_func_news,R.mipmap.share_func_qr,R.mipmap.share_fun_copy};
        int[] fucDesRes = {R.string.text_share_news,R.string.text_share_qr,R.string.text_copy_link};
        List<GeneralEntity> fucEntities = new ArrayList<>();
        for (int i = 0; i < fucIcons.length; i++) {
            GeneralEntity wxEntity = new GeneralEntity<>();
            wxEntity.setImageRes(fucIcons[i]);
            wxEntity.setTitle(getString(fucDesRes[i]));
            fucEntities.add(wxEntity);
        }
        posterAdapter.setData(fucEntities);
        // The banner starts empty and is filled only when poster or QR mode is chosen.
        bannerAdapter = new BannerAdapter(this);
        binding.bannerVp.setAdapter(bannerAdapter);
    }

    @Override
    public void initEvents() {
        binding.cancelImageView.setOnClickListener(this::onCloseClick);
        binding.cancelTv.setOnClickListener(this::onCancelClick);
        //监听滑动
        binding.bannerVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the indicator dots and currentIndex in step with the page the user swiped
                // to.
                bannerAdapter.updateIndicator(binding.bannerIndicator,position);
                currentIndex = position;
            }
        });

        shareAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<GeneralEntity>() {
            @Override
            public void onItemClick(int position, View itemView, int itemViewType, GeneralEntity data) {
                // The cases fall through on purpose: the first matching case sets platform, and
                // later cases assign only while it is still null. For example, the Moments icon
                // gives WEIXIN_CIRCLE, then runs through to the shared send code under the WeCom
                // case.
                SHARE_MEDIA platform = null;
                switch (data.getImageRes()){
                    case R.mipmap.share_func_download:
                        // This case exists only after a mode switch has inserted the download
                        // entry, so the banner holds data here.
                        final int downloadPosition = bannerAdapter.getRealPosition(currentIndex);
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Android 6.0 到 9 需要先申请存储权限
                        if (sdkInt >= 23 && sdkInt < 29) {
                            requestStoragePermission(0, downloadPosition);
                            return;
                        }
                        final GeneralEntity downloadEntity = bannerAdapter.getItem(downloadPosition);
                        saveImageResource(downloadEntity.getImageRes());
                        return;
                    case R.mipmap.share_friend_icon:
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                    case R.mipmap.share_wx_icon:
                        if (platform ==null){
                            platform = SHARE_MEDIA.WEIXIN;
                        }
                    case R.mipmap.share_weibo_icon:
                        if (platform ==null){
                            platform = SHARE_MEDIA.SINA;
                        }
                    case R.mipmap.share_wx_work_icon:
                        if (platform ==null){
                            platform = SHARE_MEDIA.WXWORK;
                        }
                        // In link mode every target gets the same web page with a title,
                        // launcher-icon thumbnail and description; the result comes back through
                        // shareListener.
                        if (ShareActivity.this.shareType.equals("link")){
                            UMWeb umWeb = new UMWeb("https://welfare.example/share/app.html");
                            umWeb.setTitle(getString(R.string.text_link_title));//标题
                            umWeb.setThumb(new UMImage(ShareActivity.this,R.mipmap.ic_launcher));  //缩略图
                            umWeb.setDescription(getString(R.string.text_link_content));//描述
                            new ShareAction(ShareActivity.this).withMedia(umWeb).setPlatform(platform).setCallback(shareListener).share();
                        }else {
                            // In poster or QR mode the image currently shown in the banner is
                            // shared, with the same resource also used as its thumbnail.
                            final int currentPosition = bannerAdapter.getRealPosition(currentIndex);
                            final GeneralEntity entity = bannerAdapter.getItem(currentPosition);
                            // 图片类型
                            UMImage image = new UMImage(ShareActivity.this, entity.getImageRes());
                            //缩略图
                            UMImage thumb =  new UMImage(ShareActivity.this, entity.getImageRes());
                            image.setThumb(thumb);
                            new ShareAction(ShareActivity.this).withMedia(image).setPlatform(platform).setCallback(shareListener).share();

                        }
                }
            }

        });
        posterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<GeneralEntity>() {
            @Override
            public void onItemClick(int position, View itemView, int itemViewType, GeneralEntity data) {
                switch (data.getImageRes()){
                    case R.mipmap.share_func_news:
                        // Switches to poster mode, so later share taps send banner images. Because
                        // funcRv is hidden right after, the function row can be used for only one
                        // mode switch, and only one download entry is inserted.
                        ShareActivity.this.shareType="poster";
                        GeneralEntity saveEntity = new GeneralEntity<>();
                        saveEntity.setImageRes(R.mipmap.share_func_download);
                        saveEntity.setTitle(getString(R.string.text_download_news));
                        shareAdapter.addItem(saveEntity,0);
                        binding.funcRv.setVisibility(View.GONE);
                        binding.bannerVp.setVisibility(View.VISIBLE);
                        binding.bannerIndicator.setVisibility(View.VISIBLE);
                        // Reset along with the new data so a later download or share cannot use a
                        // page position from earlier content.
                        currentIndex = 0;
                        int[] bannerIcons = {R.mipmap.share_banner_one,
                                R.mipmap.share_banner_two,
                                R.mipmap.share_banner_three,
                                R.mipmap.share_banner_four,
                                R.mipmap.share_banner_five};
                        List<GeneralEntity> bannerEntities = new ArrayList<>(bannerIcons.length);
                        for (int i = 0; i < bannerIcons.length; i++) {
                            GeneralEntity bannerEntity = new GeneralEntity<>();
                            bannerEntity.setBusType("image");
                            bannerEntity.setImageRes(bannerIcons[i]);
                            bannerEntity.setId(String.valueOf(i));
                            bannerEntities.add(bannerEntity);
                        }
                        // Data must be set before initPager and initIndicators, which set up the
                        // pager and dots for the new items.
                        bannerAdapter.setData(bannerEntities);
                        bannerAdapter.initPager(binding.bannerVp);
                        bannerAdapter.initIndicators(binding.bannerVp,binding.bannerIndicator);
                        break;
                    case R.mipmap.share_func_qr:
                        // QR mode works like poster mode but uses a one-image banner and a
                        // different download label.
                        ShareActivity.this.shareType="qrCode";
                        GeneralEntity saveEntity2 = new GeneralEntity<>();
                        saveEntity2.setImageRes(R.mipmap.share_func_download);
                        saveEntity2.setTitle(getString(R.string.text_download_image));
                        shareAdapter.addItem(saveEntity2,0);
                        binding.funcRv.setVisibility(View.GONE);
                        binding.bannerVp.setVisibility(View.VISIBLE);
                        binding.bannerIndicator.setVisibility(View.VISIBLE);
                        currentIndex = 0;
                        int[] b2nnerIcons = {R.mipmap.share_qr_banner};
                        List<GeneralEntity> b2nnerEntities = new ArrayList<>(b2nnerIcons.length);
                        for (int i = 0; i < b2nnerIcons.length; i++) {
                            GeneralEntity bannerEntity = new GeneralEntity<>();
                            bannerEntity.setBusType("image");
                            bannerEntity.setImageRes(b2nnerIcons[i]);
                            bannerEntity.setId(String.valueOf(i));
                            b2nnerEntities.add(bannerEntity);
                        }
                        bannerAdapter.setData(b2nnerEntities);
                        bannerAdapter.initPager(binding.bannerVp);
                        bannerAdapter.initIndicators(binding.bannerVp,binding.bannerIndicator);
                        break;
                    case R.mipmap.share_fun_copy:
                        // The link is put on the clipboard under the label "share_link". The
                        // success toast shows only if the copy returns true.
                        if (ClipboardUtil.copy(ShareActivity.this,"share_link","https://welfare.example/share/app.html")){
                            showToast(R.string.text_copy_link_success);
                        }
                        break;
                }
            }
        });

    }

    /**
     *分享回调
     */
    public static class ShareCallback implements UMShareListener {

        /**
         * Weak reference only; once the activity is collected, get() yields null.
         */
        public WeakReference<ShareActivity> activityRef;
        public ShareCallback(ShareActivity activity){
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * A successful share to WeChat favorites or to any of the four targets offered here closes
         * the screen; results from other platforms are ignored.
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (share_media ==SHARE_MEDIA.WEIXIN_FAVORITE){
                activityRef.get().finish();
            }else if (share_media==SHARE_MEDIA.WEIXIN||share_media==SHARE_MEDIA.WEIXIN_CIRCLE||share_media==SHARE_MEDIA.SINA||share_media==SHARE_MEDIA.WXWORK){
                activityRef.get().finish();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Cancellation shows a toast on any platform and leaves the screen open so the user
            // can choose again.
            activityRef.get().showToast(R.string.text_share_cancel);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Favorites failures and failures from the four share targets show different messages;
            // errors from any other platform show nothing.
            if (share_media ==SHARE_MEDIA.WEIXIN_FAVORITE){
                activityRef.get().showToast(R.string.text_favorite_fail);
            }else if (share_media==SHARE_MEDIA.WEIXIN||share_media==SHARE_MEDIA.WEIXIN_CIRCLE||share_media==SHARE_MEDIA.SINA||share_media==SHARE_MEDIA.WXWORK){
                activityRef.get().showToast(R.string.text_share_fail);
            }
        }
    }
}
