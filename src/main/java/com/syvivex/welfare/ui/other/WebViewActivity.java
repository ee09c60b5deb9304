/*
 * Hosts a WebView page opened either by URL or by inline HTML, chosen through intent extras that
 * the static start and create helpers write and initIntentData reads back. initTitleBar styles the
 * title and system bars and also assigns webView, so it must run before initView, which configures
 * settings, the JsBridge named jsInterface and both web clients before loading. Bridge events
 * arrive in onEvent, which handles back, the rules page, invite sharing and apply success. Uploads
 * share one pending filePathCallback: onShowFileChooser stores it, a bottom menu picks camera,
 * album or file, activity results optionally compress the image, and deliverUri or deliverPath
 * answer it once and clear it.
 */
package com.syvivex.welfare.ui.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import base.BaseActivity;

import compat.ContextColorUtil;

import compress.CompressFilter;
import compress.CompressListener;
import compress.ImageCompressor;

import app.binding.ActivityWebviewBinding;

import app.ui.dialog.ItemClickListeners;

import loader.PickerImageLoader;

import app.FileTypeChecker;

import app.permission.PermissionHelper;
import app.permission.PermissionType;

import app.statusbar.NavigationBarUtils;
import app.statusbar.StatusBarUtils;

import util.ClipboardUtil;
import app.util.DialogHelper;
import app.util.WebViewHelper;

import app.home.HomeViewModel;

import com.lqr.picker.Picker;
import com.lqr.picker.utils.CameraHelper;
import com.lqr.picker.utils.CropHelper;
import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.LogUtils;
import com.lqr.picker.utils.MediaSaver;
import com.lqr.picker.utils.StrUtil;
import com.lqr.picker.utils.UriHelper;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.widget.dsbridage.JsBridge;
import com.syvivex.welfare.widget.dsbridage.ProgressWebView;

import java.io.File;
import java.util.List;

/**
 * Implements JsBridgeListener so the bridge created in initView can report page events to onEvent.
 */
public class WebViewActivity extends BaseActivity implements JsBridge.JsBridgeListener{
  public ProgressWebView webView;
  public JsBridge jsBridge;
  public String pageUrl;
  public String pageTitle;
  public String pageContent;
  public String titleBarColor;
  public String navigationBarColor;
  public boolean canScroll;
  public boolean hideTitle;
  public boolean hideStatusBar;
  /**
   * Static, so a change here applies to every instance; it is only read as the picker's max count.
   */
  public static int maxSelectCount = 1;

  // file choose
  public ValueCallback<Uri[]> filePathCallback = null;
  /**
   * Each request code routes one branch of onActivityResult, so the four values must stay
   * distinct.
   */
  public static final int REQUEST_FILE_CHOOSER = 0x65;
  // camera
  public static final int REQUEST_TAKE_PHOTO = 0x66;
  /**
   * Despite its name, this code starts the camera capture itself; its result is what triggers
   * compression, while REQUEST_TAKE_PHOTO is used for the permission screen.
   */
  public static final int REQUEST_CAMERA_COMPRESS = 0x63;
  /**
   * Set in openCameraResult before the camera starts and read back in handleCameraResult once the
   * capture returns.
   */
  public String cameraFilePath;
  // choose pic
  public static final int REQUEST_PICK_PIC = 0x64;

  /**
   * Created in createContentView and set to null in onRelease.
   */
  public ActivityWebviewBinding binding;

  /**
   * Writes no url extra, so pageUrl stays null and initView takes the inline-content branch
   * instead of loadUrl.
   */
  public static void startContentView(Context context, String title, String content, boolean showMore) {
    Intent intent=new Intent(context,WebViewActivity.class);
    intent.putExtra("title",title);
    intent.putExtra("content",content);
    intent.putExtra("showMore",showMore);
    context.startActivity(intent);
  }

  public static void startUrlView(Context context,String title, String url){
    Intent intent=new Intent(context,WebViewActivity.class);
    intent.putExtra("url",url);
    intent.putExtra("title",title);
    context.startActivity(intent);
  }

  /**
   * Both flags default to false in initIntentData when a caller uses the other helpers.
   */
  public static void startHiddenTitleView(Context context,String title, String url,boolean hideTitle,boolean hideStatusBar){
    Intent intent=new Intent(context,WebViewActivity.class);
    intent.putExtra("url",url);
    intent.putExtra("title",title);
    intent.putExtra("hideTitle",hideTitle);
    intent.putExtra("hideStatusBar",hideStatusBar);
    context.startActivity(intent);
  }

  /**
   * Returns the intent rather than starting it, so the caller chooses how to launch it, for
   * example for a result.
   */
  public static Intent createTitledIntent(Context context,String title, String url) {
      Intent intent=new Intent(context,WebViewActivity.class);
      intent.putExtra("url",url);
      intent.putExtra("title",title);
      return intent;
  }

  /**
   * Color extras are later passed to Color.parseColor, so they must be a form it accepts such as
   * "#RRGGBB"; other strings throw IllegalArgumentException in initTitleBar.
   */
  public static Intent createStyledIntent(Context context,String title, String url,String titleBarColor,boolean canScroll, boolean hideTitle, boolean hideStatusBar, String navigationBarColor) {
    Intent intent=new Intent(context,WebViewActivity.class);
    intent.putExtra("url",url);
    intent.putExtra("title",title);
    intent.putExtra("titleBarColor",titleBarColor);
    intent.putExtra("canScroll",canScroll);
    intent.putExtra("hideTitle",hideTitle);
    intent.putExtra("hideStatusBar",hideStatusBar);
    intent.putExtra("navigationBarColor",navigationBarColor);
    return intent;
  }

  @Override
  public View createContentView() {
    // Must run before the title-bar setup, which reads binding.layout and binding.webView.
    binding=ActivityWebviewBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public boolean initIntentData() {
    Intent intent=getIntent();
    // canScroll defaults to true when the extra is absent.
    canScroll=intent.getBooleanExtra("canScroll",true);
    pageTitle =intent.getStringExtra("title");
    pageUrl =intent.getStringExtra("url");
    pageContent =intent.getStringExtra("content");
    titleBarColor=intent.getStringExtra("titleBarColor");
    hideStatusBar=intent.getBooleanExtra("hideStatusBar",false);
    hideTitle=intent.getBooleanExtra("hideTitle",false);
    navigationBarColor=intent.getStringExtra("navigationBarColor");
    // True only with a visible status bar and no title bar color: no extras gives true, while
    // titleBarColor "#3366FF" or hideStatusBar true gives false.
    return !hideStatusBar&&TextUtils.isEmpty(titleBarColor);
  }

  @Override
  public void initTitleBar() {
    if (hideStatusBar){
      // With a hidden status bar the layout goes translucent and the title bar color extra is
      // ignored entirely.
      StatusBarUtils.setStatusBarTranslucentDefault(this,binding.layout);
      if (!TextUtils.isEmpty(navigationBarColor)){
        NavigationBarUtils.setNavigationBarColor(this,Color.parseColor(navigationBarColor));
      }else{
        NavigationBarUtils.setNavigationBarColor(this,ContextColorUtil.getColor(this, R.color.common_bg_color));
      }

    }else{
      LogUtils.logWarn("HttpRequest","---------:"+titleBarColor);
      // A title bar color also tints the status bar, and tints the navigation bar only when no
      // navigation color was given.
      if (!TextUtils.isEmpty(titleBarColor)){
        titleBar.setBackgroundColor(Color.parseColor(titleBarColor));
        StatusBarUtils.setStatusBarColorAndTheme(this, Color.parseColor(titleBarColor));
        if (TextUtils.isEmpty(navigationBarColor)){
          NavigationBarUtils.setNavigationBarColor(this,Color.parseColor(titleBarColor));
        }
      }
      // An explicit navigation color overrides the title color: titleBarColor "#3366FF" with
      // navigationBarColor "#000000" ends with a black navigation bar.
      if (!TextUtils.isEmpty(navigationBarColor)){
        NavigationBarUtils.setNavigationBarColor(this,Color.parseColor(navigationBarColor));
      }
    }

    // A hidden title bar wins; for the two listed page URLs the title text is left unset rather
    // than taken from the extra.
    if (hideTitle){
      titleBar.setVisibility(View.GONE);
    }else if (!"https://app.charity.example/html/%E5%85%AC%E7%9B%8A%E6%9C%8D%E5%8A%A1%E6%9D%A1%E6%AC%BE.html".equals(pageUrl)
            &&!"https://app.charity.example/html/%E5%85%AC%E7%9B%8AAPP%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html".equals(pageUrl)){
      titleText.setText(StrUtil.formatTitle(pageTitle));
    }

    // Assigned here, not in initView, so initView, onBackPressed and the static getters all depend
    // on this hook having run.
    webView=binding.webView;
  }

  @Override
  public void onBackClick() {
    onBackPressed();
  }

  @Override
  public void initView() {
    webView.setVerticalScrollBarEnabled(false);
    WebSettings webSettings=webView.getSettings();
    // JavaScript is required for the jsInterface bridge added below to be reachable from the page.
    webSettings.setJavaScriptEnabled(true);
    // Together with overview mode this lays a wide page out at its full width and zooms it out to
    // fit the screen.
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSupportMultipleWindows(true);
    webSettings.setDomStorageEnabled(true);
    // Strictly greater than LOLLIPOP, so API 21 itself skips the cookie and mixed-content
    // settings.
    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //就是这里调用了setMixedContentMode
    }
    // The bridge receives the starting URL, not the current one, so later navigations do not
    // change what it was given.
    jsBridge=new JsBridge(this, webView, pageUrl);
    jsBridge.setListener(this);
    // Page scripts reach the bridge under the name "jsInterface"; renaming it breaks every call
    // from the page.
    webView.addJavascriptInterface(jsBridge,"jsInterface");
    //设置支持下载链接
    webView.setDownloadListener(new DownloadListener(){
      @Override
      public void onDownloadStart(String url, String userAgent,
                                  String contentDisposition, String mimetype,
                                  long contentLength){
        // The download URL is handed to an external app through ACTION_VIEW, then this screen
        // closes instead of staying on the page.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        finish();
      }
    });

    // 设置浏览器参数
    webView.setWebViewClient(new WebViewClient(){
      // Set when a load starts and cleared when it finishes; nothing else in the shown code reads
      // it.
      boolean pageLoading = false;//页面是否正在加载中
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.logWarn("HttpRequest", "onPageFinished-----------------:" + url);
        if (pageLoading){
          pageLoading = false;
        }
        // Runs after every finished load, including later navigations inside the WebView, not just
        // the first page.
        getJsBridge(WebViewActivity.this).handlePageType();
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtils.logWarn("HttpRequest", "onPageStarted-----------------:" + url);
        pageLoading = true;
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // WebResourceError.getErrorCode and getDescription need API 23, so older devices log the
        // object itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          LogUtils.logWarn("HttpRequest", "onReceivedError-----------------code:" + error.getErrorCode()+",des:" + error.getDescription());
        } else {
          LogUtils.logWarn("HttpRequest", "onReceivedError-----------------" + error);
        }
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书异常时取消加载
        super.onReceivedSslError(view, handler, error);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String uri = request.getUrl().toString();
        LogUtils.logWarn("HttpRequest", "shouldOverrideUrlLoading-------------:" + uri);
        // Returning false lets the WebView load http URLs itself; any other scheme returns true
        // and is dropped without being opened anywhere.
        if(StrUtil.isHttpUrl(uri)){
          return false;
        }else{//非http開頭的url，通常是類似mailto，mobile等等
          return true;
        }
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtils.logWarn("HttpRequest", "onReceivedError-----------------code:" + errorCode + ",des:" + description + ",failingUrl:" + failingUrl);
      }
    });
    // 设置Web视图
    webView.setWebChromeClient(new WebChromeClient(){
      @Override
      public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
        LogUtils.logWarn("HttpRequest", "onGeolocationPermissionsHidePrompt-----------------");
      }

      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        LogUtils.logWarn("HttpRequest", "onGeolocationPermissionsShowPrompt-----------------:" + origin);
      }

      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        LogUtils.logWarn("TAG", "onJsConfirm-----------------:" + message);
        return super.onJsAlert(view, url, message, result);
      }

      @Override
      public void onPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
        LogUtils.logWarn("HttpRequest", "onPermissionRequest-----------------");
      }

      @Override
      public void onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
        LogUtils.logWarn("HttpRequest", "onPermissionRequestCanceled-----------------");
      }

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Forwards the value to the ProgressWebView so its own progress display follows the page
        // load.
        getWebView(WebViewActivity.this).onProgressChanged(view, newProgress);
      }

      @Override
      public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        LogUtils.logWarn("HttpRequest", "onReceivedIcon-----------------" + " null?" + (icon==null));
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        LogUtils.logWarn("HttpRequest", "onReceivedTitle-----------------" + title);
      }

      //5.0以后的回调
      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.logWarn("HttpRequest", "onShowFileChooser-----------------");
        // Storing the callback replaces any earlier one still pending; returning true commits this
        // activity to answer it later through deliverUri or deliverPath.
        setFilePathCallback(WebViewActivity.this, filePathCallback);
        showUploadChooser(WebViewActivity.this);
        return true;
      }
    });
    // Inline HTML gets pixel font sizes from dp, e.g. 16 dp at density 3.0 becomes 48, plus zoom
    // controls; it loads with empty base and history URLs.
    if (!TextUtils.isEmpty(pageContent)){
      webSettings.setDefaultFontSize(DisplayUtils.dp2px(this,16));
      webSettings.setDefaultFixedFontSize(DisplayUtils.dp2px(this,14));
      webSettings.setSupportZoom(true);
      webSettings.setBuiltInZoomControls(true);
      webView.loadDataWithBaseURL("",pageContent,"text/html","UTF-8","");
    }else{
      webView.loadUrl(pageUrl);
    }
  }

  @Override
  public void initData() {
  }

  @Override
  public void onEvent(int action, String data) {
    if ("onBack".equals(data)){
      onBackPressed();
    }else if("inviteIntroductions".equals(data)){
      startUrlView(this,getString(R.string.text_activity_terms),AppConfig.rulePageUrl);
      return;
    }else if ("shareSuccess".equals(data)){
      // The provider is scoped to this activity, so repeated share events reuse one HomeViewModel.
      HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
      // The loading shown here is dismissed as the first step of handleInviteResult.
      showLoading();
      viewModel.fetchNotice().observe(this, this::handleInviteResult);
    }else if ("commitApplySuccess".equals(data)){
      String tip=getString(R.string.text_commit_apply_tip);
      DialogHelper.showConfirmDialog(this,0,true,false,false,
              -1, getString(R.string.text_has_commit_success),0, tip,
              getString(R.string.text_ok), Gravity.CENTER, null,
              0, new ItemClickListeners.ItemClickListener<String>() {
                @Override
                public void onItemClick(int status, View view, int position, String data) {
                  // Sets RESULT_OK and restarts MainActivity with NEW_TASK and CLEAR_TASK, which
                  // removes this screen and everything beneath it from the task.
                  setResult(RESULT_OK);
                  Intent intent=new Intent(WebViewActivity.this, MainActivity.class);
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  startActivity(intent);
                  finish();
                }
              });
    }else if ("bindBankCardSuccess".equals(data)){

    }else if ("unbindBankCardSuccess".equals(data)){

    }
  }

  /**
   * Code 200 copies the data, cast to CharSequence, to the clipboard and shows a dialog whose
   * button shares it; 401 sends the user to the kicked-off flow; any other code shows the server
   * message or a generic failure.
   */
  private void handleInviteResult(HttpResult result) {
    dismissLoading();
    if (result.getCode() == 200) {
      if (ClipboardUtil.copy(this, "invite_friend", (CharSequence) result.getData())) {
        DialogHelper.showConfirmDialog(this, 0, true, false, false,
                -1, getString(R.string.text_copy_success), 0, getString(R.string.text_share_invite_friend_tip),
                getString(R.string.text_ok), Gravity.CENTER, null, 0,
                new InviteShareCallback(this, result));
      } else {
        showToast(R.string.text_operate_fail);
      }
    } else if (result.getCode() == 401) {
      AccountNavigator.restartAsKickedOff(this);
    } else if (!TextUtils.isEmpty(result.getMsg())) {
      showToast(result.getMsg());
    } else {
      showToast(R.string.text_operate_fail);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_TAKE_PHOTO){
      // This result comes from the permission screen started by launchCamera, which reports the
      // permission name in an extra.
      if (data == null) {
        deliverUri(Uri.EMPTY);
        return;
      }
      String permissionName = data.getStringExtra("PermissionType");
      if (TextUtils.isEmpty(permissionName)) {
        deliverUri(Uri.EMPTY);
        return;
      }
      // valueOf throws IllegalArgumentException for a name that is not a PermissionType constant.
      PermissionType permissionType = PermissionType.valueOf(permissionName);
      if (resultCode == RESULT_OK) {
        if (permissionType == PermissionType.TakePhoto){
          openCameraResult();
        }
      }else{
        // 权限被拒绝
        if (permissionType == PermissionType.TakePhoto){
          deliverUri(Uri.EMPTY);
        }
      }
    }else if (requestCode == REQUEST_CAMERA_COMPRESS){
      if (resultCode == RESULT_OK) {
        // Compression runs asynchronously; the loading shown here is dismissed by the compress
        // listener.
        showProgressLoading(R.string.text_compressing, 20);
        handleCameraResult();
      }else{
        deliverUri(Uri.EMPTY);
      }
    }else if (requestCode == REQUEST_PICK_PIC){
      if (resultCode == RESULT_OK) {
        if (data == null) {
          deliverUri(Uri.EMPTY);
          return;
        }
        // Only the first selected path is used even if the picker returns several.
        List<String> paths = CropHelper.getSelectedPaths(data);
        if (paths == null || paths.isEmpty()) {
          showToast(R.string.text_select_pic_fail);
          deliverUri(Uri.EMPTY);
          return;
        }
        CropHelper.isSingleSelect(data);
        showProgressLoading(R.string.text_compressing, 20);
        compressAndDeliver(paths.get(0), 100);
      }else{
        deliverUri(Uri.EMPTY);
      }
    }else if(requestCode==REQUEST_FILE_CHOOSER){
      if (resultCode == RESULT_OK) {
        if (data == null) {
          deliverUri(Uri.EMPTY);
          return;
        }
        Uri uri = data.getData();
        // The content URI is resolved to a local file path; an empty path means the file could not
        // be read, so the upload is cancelled.
        String imagePath = UriHelper.getCachedFilePath(this, uri);
        if (TextUtils.isEmpty(imagePath)) {
          showToast(R.string.text_select_file_fail);
          deliverUri(Uri.EMPTY);
          return;
        }
        String fileType = UriHelper.getFileExtension(this, uri);
        // Lowercasing lets "JPG" and "jpg" match the same checks; a missing extension becomes ""
        // and falls through to raw delivery.
        if (!TextUtils.isEmpty(fileType)) {
          fileType = fileType.toLowerCase();
        } else {
          fileType = "";
        }
        // Only non-GIF images are compressed; GIFs, videos and any other type are delivered as the
        // original file.
        if (FileTypeChecker.isGif(fileType)) {
          deliverPath(imagePath);
        } else if (FileTypeChecker.isImage(fileType)) {
          showProgressLoading(R.string.text_compressing, 20);
          compressAndDeliver(imagePath, 100);
        } else if (FileTypeChecker.isVideo(fileType)) {
          deliverPath(imagePath);
        } else {
          deliverPath(imagePath);
        }
      }else{
        deliverUri(Uri.EMPTY);
      }
    }else{
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // Page history is used before leaving; only when it is empty does the activity close.
    if(webView.canGoBack()){
      webView.goBack();
    }else{
      // On the apply form page leaving needs confirmation, and only status 1 from the choice
      // dialog closes the screen.
      if (AppConfig.applyFormUrl.equals(pageUrl)){
        String tip=getString(R.string.text_apply_back_tip);
        DialogHelper.showChoiceDialog(this,true,false,true,-1,null,0, tip,
                getString(R.string.text_cancel),getString(R.string.text_confirm), Gravity.CENTER, null,
                -1,new ItemClickListeners.ItemClickListener<String>() {
                  @Override
                  public void onItemClick(int status, View view, int position, String data) {
                    if (status==1){
                      finish();
                    }
                  }
                });
      }else{
        super.onBackPressed();
      }
    }
  }

  @Override
  public void onRelease() {
    super.onRelease();
    // The WebView is released and the binding dropped here, so no code may touch webView or
    // binding after this hook.
    WebViewHelper.releaseWebView(this, webView);
    binding=null;
    // ImageCompressor is reached statically, so this release is not tied to this activity's own
    // compress call.
    ImageCompressor.release();
  }

  /**
   * These static forwarders give the anonymous callbacks one-line access to this activity's
   * members and state.
   */
  public static JsBridge getJsBridge(WebViewActivity activity) {
    return activity.jsBridge;
  }

  public static ProgressWebView getWebView(WebViewActivity activity) {
    return activity.webView;
  }

  public static void showToastRes(WebViewActivity activity, int toast) {
    activity.showToast(toast);
  }

  /**
   * Returns the same callback it stores; the return value is not used by the chrome client.
   */
  public static ValueCallback setFilePathCallback(WebViewActivity activity, ValueCallback<Uri[]> filePathCallback) {
    activity.filePathCallback = filePathCallback;
    return filePathCallback;
  }

  public static void showUploadChooser(WebViewActivity activity) {
    activity.openUploadChooser();
  }

  public static void dismissLoading(WebViewActivity activity) {
    activity.dismissLoading();
  }

  public static void showCompressFailToast(WebViewActivity activity, int toast) {
    activity.showToast(toast);
  }

  public static void deliverUploadResult(WebViewActivity activity, Uri uri) {
    activity.deliverUri(uri);
  }

  public static void hideCompressLoading(WebViewActivity activity) {
    activity.dismissLoading();
  }

  public static void deliverFilePath(WebViewActivity activity, String absolutePath) {
    activity.deliverPath(absolutePath);
  }

  public static void hideCompressLoadingOnError(WebViewActivity activity) {
    activity.dismissLoading();
  }

  public final void openUploadChooser(){
    // The chosen menu entry is passed on to onUploadMenuSelected, whose first argument picks the
    // action.
    DialogHelper.showBottomFourButtonDialog(this,false,
            getString(R.string.text_select_upload_method),
            getString(R.string.text_take_camera),getString(R.string.text_open_album),
            getString(R.string.text_select_file),null,false,
            false,false, false,
            (status, contentView, position, data) -> onUploadMenuSelected(status, contentView, position, data));
  }

  public final void openImagePicker() {
    // The picker's own compression is off because compressAndDeliver compresses the chosen path
    // after the result returns.
    Picker.create(this, FileTypeChecker.getSupportedTypes())  // 用于下载图片的目标路径
            .setOriginal(true)                   // 是否显示原图按钮
            .setFreeCrop(true)                    // 是否启用自由裁剪
            .setPreview(true)                     // 是否支持点击图片预览
            .setCompress(false)                    // 是否启用压缩
            .setSingleSelect()                    // 设置允许单选
            .setMaxCount(maxSelectCount)            // 设置最大可选数目 (多选模式生效)
            .setCropEnabled(false)                // 是否启用剪裁
            .setSelectMode(Picker.SelectType.PATH)    // 设置最终返回资源的格式
            .setImageLoader(new PickerImageLoader())  // 设置图片加载器
            .startPicker(REQUEST_PICK_PIC);

  }

  public final void openCameraResult() {
    // The output path is chosen before launch so handleCameraResult can find the captured image
    // later.
    cameraFilePath = CameraHelper.getImagePath(this);
    String errorMsg = CameraHelper.startCameraActivity(this, cameraFilePath, REQUEST_CAMERA_COMPRESS);
    // A non-null message means the camera could not be started, so the pending callback is
    // answered empty.
    if (errorMsg != null) {
      showToast(errorMsg);
      deliverUri(Uri.EMPTY);
    }
  }

  public final void handleCameraResult() {
    // A copy goes to the media store under "Camera" and is scanned, while the compressed upload
    // still reads the original cameraFilePath.
    MediaSaver.saveImageOrVideo(WebViewActivity.this, new File(cameraFilePath), true, "Camera", true);
    CameraHelper.scanFile(WebViewActivity.this, cameraFilePath);
    compressAndDeliver(cameraFilePath, 100);
  }

  public final void compressAndDeliver(String imagePath, int maxSize) {
    // Every caller passes 100 as maxSize; the quality is fixed at 100 and a null output directory
    // is handed to the compressor.
    ImageCompressor.with(this)
            .load(imagePath)
            .setMaxSize(maxSize)
            .setQuality(100)
            .setOutputDir(null)
            .filter(new CompressFilter() {
              @Override
              public boolean accept(String path) {
                // Accepts every path, so no file is skipped before compression.
                return true;
              }
            })
            .listener(new CompressListener() {

              @Override
              public void onStart() {
              }

              @Override
              public void onSuccess(List<ImageCompressor.Result> results) {
                // A result arriving after the activity began finishing is dropped, and the pending
                // callback is left untouched.
                if (isFinishing()) {
                  return;
                }
                // An empty result list counts as failure: loading hidden, toast shown, and the
                // page answered with Uri.EMPTY.
                if (results == null || results.isEmpty()) {
                  hideCompressLoading(WebViewActivity.this);
                  showCompressFailToast(WebViewActivity.this, R.string.text_compress_fail);
                  deliverUploadResult(WebViewActivity.this, Uri.EMPTY);
                  return;
                }
                hideCompressLoading(WebViewActivity.this);
                // Only the first result is delivered, matching the single path loaded above.
                deliverFilePath(WebViewActivity.this, results.get(0).path);
              }

              @Override
              public void onError(Throwable e) {
                if (isFinishing()) {
                  return;
                }
                hideCompressLoadingOnError(WebViewActivity.this);
                showToastRes(WebViewActivity.this, R.string.text_compress_fail);
                deliverUploadResult(WebViewActivity.this, Uri.EMPTY);
              }

            }).launch();
  }

  public final void deliverUri(Uri uri) {
    // Answering clears the callback, so a second delivery for the same chooser is a no-op; a
    // cancel sends an array holding Uri.EMPTY rather than null.
    if (filePathCallback != null) {
      filePathCallback.onReceiveValue(new Uri[]{uri});
      filePathCallback = null;
    }
  }

  public final void deliverPath(String path){
    if (filePathCallback != null) {
      Uri uri = Uri.fromFile(new File(path));
      filePathCallback.onReceiveValue(new Uri[]{uri});
      filePathCallback = null;
    }
  }

  public final void openFileChooser() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    // Any MIME type is offered, but CATEGORY_OPENABLE limits results to content that can be opened
    // as a stream.
    intent.setType("*/*");
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    startActivityForResult(intent, REQUEST_FILE_CHOOSER);
  }

  public final void launchCamera() {
    PermissionType permissionType = PermissionType.TakePhoto;
    // With the permission already granted the camera starts at once; otherwise the permission
    // screen's result reaches onActivityResult under REQUEST_TAKE_PHOTO.
    if (PermissionHelper.hasPermissions(this, permissionType)) {
      openCameraResult();
    } else {
      startActivityForResult(PermissionHelper.createAuthIntent(this, permissionType.name()), REQUEST_TAKE_PHOTO);
    }
  }

  private void onUploadMenuSelected(int itemSize, View itemView, int itemId, String data) {
    // itemSize is used as the menu index: 0 cancels, 1 camera, 2 album, 3 file; any other value
    // leaves the callback pending.
    if (itemSize==0){
      // 取消选择
      deliverUri(Uri.EMPTY);
    }else if (itemSize==1){
      // 照相机
      launchCamera();
    }else if (itemSize==2){
      // 从相册选择
      openImagePicker();
    }else if (itemSize==3){
       // 选择文件
      openFileChooser();
    }
  }
}
