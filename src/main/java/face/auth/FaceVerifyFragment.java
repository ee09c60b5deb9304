/*
 * Runs a real-person face check: it gets camera permission, obtains a certify id, hands it to the
 * ZIMFacade face SDK and submits the outcome to the server. The source tag picks the path. From
 * the login page, the name, id number and certify id come from the arguments, and success ends in
 * saving login info. Otherwise the card name and id number come from the user info, the server
 * issues the certify id, and success marks the user verified. The loading, pendingRequest and
 * verifiedOk flags block duplicate requests, and retryCount counts failed face matches.
 */
package face.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.FaceVerifyResult;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.LoginResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.ui.other.MainActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;
import app.binding.FragmentRealAuthBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import app.login.LoginViewModel;
import app.permission.PermissionHelper;
import app.permission.PermissionType;
import app.ui.dialog.UserViewModel;
import app.ui2.AppViewModel;
import app.util.DialogHelper;

//实人认证页面
public class FaceVerifyFragment extends BaseFragment {
    // 数据对象
    public FragmentRealAuthBinding binding;

    // view模型
    public AuthViewModel viewModel;
    /**
     * Only the login path uses this: startFaceVerify submits certifyId, name and idCardNo through
     * it, and onLoginResult saves the returned login info with it.
     */
    public LoginViewModel authViewModel;
    /**
     * Supplies the cached user info read in readArguments and onCameraPermissionGranted, and loads
     * it from the server in fetchUserInfo. Outside the login path its user-info LiveData is
     * observed forever and feeds applyUserInfo.
     */
    public UserViewModel userViewModel;
    /**
     * Its message LiveData refreshes the skip button on every change. observeCertifyState asks it
     * for the audit result, and keeps asking on later calls until a 200 reply sets verifiedOk. All
     * four models are created in initViews with this fragment as owner, and initViews also
     * installs the face SDK. readArguments calls into userViewModel and faceModel, so initViews
     * has to run first.
     */
    public AppViewModel faceModel;

    // 权限请求启动器
    public ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onPermissionResult
    );

    // 数据对象
    public UserInfo userInfo;

    // 启动来源
    public String source, name, idCardNo, certifyId;

    // 是否正在请求中
    public boolean loading, verifiedOk, pendingRequest;
    // 失败次数
    public int retryCount;

    // 用户信息改变的回调
    public Observer<UserInfo> userInfoObserver = this::onUserInfoChanged;
    // 实人验证状态改变的回调
    public Observer<String> stringObserver = this::onStringChanged;

    //接收一堆字符串，生成一个实人认证碎片
    public static FaceVerifyFragment newInstance(String fromTag, String name, String idCardNo, String certifyId) {
        // Null values are left out of the bundle, so readArguments reads them back as null. Only a
        // "tag_login_activity" source reads name, idCardNo and certifyId; other sources take the
        // card name and id number from the user info instead.
        Bundle bundle = new Bundle();
        if (fromTag != null) bundle.putString("from_Tag", fromTag);
        // The name is shown by showFaceTip, which passes range 2 to maskMiddle when the name is
        // longer than two characters and 1 otherwise. For example, a two-character name gets 1,
        // and an empty name leaves the tip text as it is.
        if (name != null) bundle.putString("name", name);
        if (idCardNo != null) bundle.putString("idCardNo", idCardNo);
        // In the login path this certify id goes straight to the face SDK from
        // onCameraPermissionGranted, with no server request for a new one.
        if (certifyId != null) bundle.putString("certifyId", certifyId);
        FaceVerifyFragment fragment = new FaceVerifyFragment();
        // Arguments are attached before the fragment is added, so readArguments finds them when
        // the page is created again by the system.
        fragment.setArguments(bundle);
        return fragment;
    }

    //实人验证
    private void onFaceButtonClicked(View v) {
        //验证摄像机权限
        requestCameraPermission();
    }

    //实人验证状态改变的回调
    private void onStringChanged(String s) {
        // 刷新按钮状态
        updateCertifyButton();
    }

    //稍后处理
    private void onNextClicked(View v) {
        //回首页
        navigateNext();
    }

    //权限回调方法
    private void onPermissionResult(ActivityResult result) {
        // Handles the return from the permission screen that requestCameraPermission starts when
        // the permission is missing. The PermissionType name is expected back under the
        // "PermissionType" extra. Only Camera with RESULT_OK continues to
        // onCameraPermissionGranted, and a name matching no constant makes valueOf throw
        // IllegalArgumentException. The launcher is registered in a field initializer, during
        // construction, which is when registerForActivityResult may be called.
        Intent resultData = result.getData();
        // A result with no data or no permission name is ignored, and the user can tap the button
        // again.
        if (resultData == null) return;
        //获取跳转携带的数据
        String permissionName = resultData.getStringExtra("PermissionType");
        //权限名称
        if (TextUtils.isEmpty(permissionName)) return;
        //读取权限枚举
        PermissionType permissionType = PermissionType.valueOf(permissionName);
        //确认按钮
        if (result.getResultCode() == Activity.RESULT_OK) {
            // 如果是摄像机权限
            if (permissionType == PermissionType.Camera) {
                //验证摄像机权限
                onCameraPermissionGranted();
            }
        } else { // 其他按钮
            // 如果是摄像机权限
            if (permissionType == PermissionType.Camera) {
                isLoginFlow();
            }
        }
    }

    //请求相机权限
    public final void requestCameraPermission() {
        // 有权限直接点开
        if (PermissionHelper.hasPermissions(getContext(), PermissionType.Camera)) {
            //验证摄像机权限
            onCameraPermissionGranted();
        } else {
            // 没有权限先询问授权
            Intent intent = PermissionHelper.createAuthIntent(getContext(), PermissionType.Camera.name());
            //启动回调
            permissionLauncher.launch(intent);
        }
    }

    //回调方法失败确认
    private void onErrorDialogConfirmed(int which, View view, int position, String tag) {
        // This is the confirm callback of showErrorDialog; whatever arguments the dialog reports,
        // the page closes.
        finish();
    }

    //传入支付宝的回调
    private boolean onVerifyResponse(String certifyId, ZIMResponse zimResponse) {
        // Receives the face SDK outcome for the certify id that startVerifySdk passed in. Code
        // 1000 moves on to the server: the login path calls startFaceVerify, and other paths call
        // submitLogin with this certify id. Any other code shows a message. The login path then
        // closes, while elsewhere a 2006 counts toward five tries. For example, the first failure
        // makes retryCount 1 and the dialog reports 5 - 1 = 4 left, and the fifth calls
        // restartToSplash.
        int errCode = 0;
        // zimResponse 不为空的时候, 读取返回码
        if (zimResponse != null) {
            // With a null response errCode stays 0, which matches no listed code, so the generic
            // failure text is shown.
            errCode = zimResponse.code;
        }
        // 通过success判断
        if (errCode == 1000) {
            //实人认证登录
            if (isLoginFlow()) {
                //开始认证逻辑
                startFaceVerify();
            } else {
                //提交认证
                submitLogin(certifyId);
            }
        } else { // 出错
            //实人认证登录
            if (isLoginFlow()) {
                //实人认证错误
                if (errCode == 2006) {
                    //实人验证失败提示
                    showErrorToast(R.string.text_certify_not_pass);
                } else if (errCode == 1001) {
                    //实人验证系统错误
                    showErrorToast(R.string.text_certify_system_error);
                } else if (errCode == 1003) {
                    //实人认证取消
                    showErrorToast(R.string.text_certify_cancel);
                } else if (errCode == 2002) {
                    //网络错误
                    showErrorToast(R.string.text_certify_net_error);
                } else if (errCode == 2003) {
                    //超时
                    showErrorToast(R.string.text_certify_time_error);
                } else {
                    //实人认证失败
                    showErrorToast(R.string.text_certify_fail);
                }
                // Every error in the login path closes the page after its toast, so retryCount
                // only grows on the other paths.
                finish();
            } else {
                //如果实人认证失败
                if (errCode == 2006) {
                    //验证错误+1
                    retryCount++;
                    //如果等于5
                    if (retryCount == 5) {
                        //实人认证失败5次
                        showErrorToast(R.string.text_certify_not_pass_too_times);
                        //重启APP
                        AccountNavigator.restartToSplash(getActivity(), null, null, false);
                    } else {
                        //剩余次数
                        String leftTimes = getString(R.string.text_certify_not_pass_times, 5 - retryCount);
                        //确认弹窗
                        DialogHelper.showConfirmDialog(
                                getContext(),
                                0,
                                true,
                                false,
                                false,
                                -1,
                                leftTimes,
                                0f,
                                null,
                                getString(R.string.text_ok),
                                Gravity.CENTER,
                                null,
                                0,
                                FaceVerifyFragment::ignoreDialogResult
                        );
                    }
                } else if (errCode == 1001) {
                    //实人认证系统错误
                    showToast(R.string.text_certify_system_error);
                } else if (errCode == 1003) {
                    //客户已取消
                    showToast(R.string.text_certify_cancel);
                } else if (errCode == 2002) {
                    //需要联网
                    showToast(R.string.text_certify_net_error);
                } else if (errCode == 2003) {
                    //需要重试
                    showToast(R.string.text_certify_time_error);
                } else {
                    //实人认证失败，请重试
                    showToast(R.string.text_certify_fail);
                }
            }
        }
        // Every branch returns true.
        return true;
    }

    //回调方法确认
    public static void ignoreDialogResult(int which, View view, int position, String tag) {
    }

    //摄像机权限通过
    public final void onCameraPermissionGranted() {
        //实人认证登录
        if (isLoginFlow()) {
            //做实人验证
            startVerifySdk(certifyId);
        } else {
            //用户信息
            this.userInfo = userViewModel.getUserInfo();
            // 是否有用户数据
            if (hasUserInfo()) {
                // 请求实人认证
                submitFaceVerify();
            } else {
                //加载用户数据
                fetchUserInfo(true);
            }
        }
    }

    //加载用户数据的结果
    private void onLoadResult(boolean newAction, HttpResult<?> result) {
        // 关闭请求
        this.loading = false;
        // 隐藏进度
        if (newAction) hideLoading();
        // 成功
        if (result.getCode() == 200) {
            // Ends a fetchUserInfo request and clears loading so a later load can start. On 200,
            // only a load started by the button (newAction) goes on to submitFaceVerify; a
            // background load from readArguments or applyUserInfo stops here. A 401 calls
            // restartAsKickedOff in both cases, and other errors are shown only for button loads.
            if (newAction) {
                //请求实人认证
                submitFaceVerify();
            }
        } else if (result.getCode() == 401) {
            //友好跳转
            AccountNavigator.restartAsKickedOff(getActivity());
        } else if (newAction) {
            // 有提示就显示，否则显示固定的错误信息
            if (!TextUtils.isEmpty(result.getMsg())) {
                //给出返回消息
                showToastText(result.getMsg());
            } else {
                //加载失败提示
                showToast(R.string.text_load_fail);
            }
        }
    }

    //加载用户数据
    public final void fetchUserInfo(boolean newAction) {
        // 判断有无session_id
        if (!AppConfig.getInstance().hasSession()) return;
        // 判断有无用户信息
        if (hasUserInfo()) return;
        // 如果正在请求，就不再请求
        if (loading) return;
        // 开始请求
        this.loading = true;
        // 请求中就弹窗
        if (newAction) showLoading();
        // 网络请求
        userViewModel.loadUserInfo().observe(this, result -> onLoadResult(newAction, result));
    }

    //开始认证逻辑
    public final void startFaceVerify() {
        //等待弹窗
        showLoading();
        //网络请求
        authViewModel.submitCertify(certifyId, name, idCardNo).observe(this, this::onLoginResult);
    }

    //请求实人认证参数
    public final void submitFaceVerify() {
        //等待弹窗
        showLoading();
        //姓名
        String cardName = null;
        //身份证号
        String cardIdNo = null;
        //用户信息
        if (this.userInfo != null) {
            //姓名
            cardName = this.userInfo.getCardName();
            //身份证号
            cardIdNo = this.userInfo.getCardIdNo();
        }
        // 获取初始化数据
        String metaInfo = ZIMFacade.getMetaInfos(getContext());
        // 网络请求
        viewModel.verifyFace(metaInfo, cardName, cardIdNo).observe(this, this::onFaceVerifyResult);
    }

    //提交认证
    public final void submitLogin(String certifyId) {
        //等待弹窗
        showLoading();
        //姓名
        String cardName = null;
        //身份证号
        String cardIdNo = null;
        //用户信息
        if (this.userInfo != null) {
            //姓名
            cardName = this.userInfo.getCardName();
            //身份证号
            cardIdNo = this.userInfo.getCardIdNo();
        }
        // 网络请求
        viewModel.certifyUser(certifyId, cardName, cardIdNo).observe(this, this::onCertifyResult);
    }

    //实人认证参数结果
    private void onFaceVerifyResult(HttpResult<FaceVerifyResult> result) {
        //隐藏弹窗
        hideLoading();
        // 成功
        if (result.getCode() == 200) {
            //支付宝验证
            startVerifySdk(result.getData().getCertifyId());
        } else if (result.getCode() == 401) {
            //友好跳转
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            // 有提示就显示，否则显示固定的错误信息
            if (!TextUtils.isEmpty(result.getMsg())) {
                //给出返回消息
                showToastText(result.getMsg());
            } else {
                //请求失败
                showToast(R.string.text_operate_fail);
            }
        }
    }

    /**
     * Ends the login path started by startFaceVerify. On 200 the LoginResult is saved through
     * authViewModel, AuthViewModel is marked logged in, and navigateNext opens MainActivity. Any
     * other code, 401 included, shows the server message or the login-fail text and closes the
     * page.
     */
    private void onLoginResult(HttpResult<LoginResult> result) {
        //隐藏弹窗
        this.hideLoading();
        //成功
        if (result.getCode() == 200) {
            //数据对象
            LoginResult loginResult = (LoginResult) result.getData();
            //保存登录信息
            authViewModel.saveLoginInfo(getContext(), loginResult);
            //登录成功
            viewModel.markLoggedIn();
            //回首页
            navigateNext();
        } else {
            //登录返回
            if (!TextUtils.isEmpty(result.getMsg())) {
                //给出返回消息
                showToastText(result.getMsg());
            } else {
                //登录失败，请重试
                showToast(R.string.text_login_fail);
            }
            //关闭页面
            finish();
        }
    }

    //实人认证结果
    private void onCertifyResult(HttpResult<Void> result) {
        //隐藏弹窗
        this.hideLoading();
        //成功
        if (result.getCode() == 200) {
            //刷新视图状态
            viewModel.markVerified(getContext());
            //回首页
            navigateNext();
        } else if (result.getCode() == 401) {
            //友好跳转
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            //登录返回
            if (!TextUtils.isEmpty(result.getMsg())) {
                //给出返回消息
                showToastText(result.getMsg());
            } else {
                //实人认证失败，请您重试
                showToast(R.string.text_certify_fail);
            }
        }
    }

    //用户数据改变的回调
    private void onUserInfoChanged(UserInfo info) {
        //显示信息
        applyUserInfo(info);
    }

    //资料验证结果
    private void onPendingResult(HttpResult<?> result) {
        // 关闭请求
        this.pendingRequest = false;
        // 成功
        if (result.getCode() == 200) {
            //通过资料验证
            this.verifiedOk = true;
        }
    }

    //初始化视图
    @Override
    public void initViews(View v) {
        //详细说明
        binding.midTipTv.setText(getString(R.string.text_auth_real_tip, getString(R.string.app_name)));
        //底部协议
        binding.bottomTipTv.setText(getString(R.string.text_user_register_bottom_tip, getString(R.string.app_name)));
        //初始化ViewModel
        viewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        //登录模块
        authViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        //用户模块
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        //公共接口
        faceModel = new ViewModelProvider(this).get(AppViewModel.class);
        //安装SDK
        FaceAuthHelper.installFaceSdk(getContext());
    }

    //读取参数
    @Override
    public void readArguments() {
        //获取数据对象
        Bundle bundle = getArguments();
        //来源
        this.source = bundle.getString("from_Tag");
        //实人认证登录
        if (isLoginFlow()) {
            //姓名
            this.name = bundle.getString("name");
            //获取身份证号
            this.idCardNo = bundle.getString("idCardNo");
            //实人认证参数
            this.certifyId = bundle.getString("certifyId");
            //展示信息
            showFaceTip(this.name, this.idCardNo);
        } else { // 正常的实人认证
            //验证状态回调
            observeUserInfo();
            //加载用户信息
            this.userInfo = userViewModel.getUserInfo();
            //有数据
            if (this.userInfo != null) {
                //从内存显示
                showFaceTip(this.userInfo.getCardName(), this.userInfo.getCardIdNo());
            }
            //检测缓存中的用户数据
            fetchUserInfo(false);
        }
        //刷新按钮状态
        updateCertifyButton();
        //实人验证状态改变的回调
        observeFaceModel();
        //实人认证
        observeCertifyState();
    }

    //初始化事件
    @Override
    public void bindListeners() {
        //实人验证
        binding.nextTextView.setOnClickListener(this::onFaceButtonClicked);
        //稍后处理
        binding.jumpTv.setOnClickListener(this::onNextClicked);

    }

    //展示信息
    public void showFaceTip(String name, String idCardNo) {
        //获取姓名
        if (!TextUtils.isEmpty(name)) {
            //截取长度
            int range = name.length() > 2 ? 2 : 1;
            //截取名字
            String showName = StrUtil.maskMiddle(name, 0, range);
            //用户名字
            binding.tipTv.setText(getString(R.string.text_face_top_tip, showName));
        }
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        //获取生成界面布局
        binding = FragmentRealAuthBinding.inflate(inflater, container, false);
        //返回界面布局
        return binding.getRoot();
    }

    //显示信息
    public final void applyUserInfo(UserInfo info) {
        //显示用户信息
        this.userInfo = info;
        //展示信息
        if (this.userInfo != null) {
            //显示用户信息
            showFaceTip(this.userInfo.getCardName(), this.userInfo.getCardIdNo());
        }
        //检测缓存中的用户数据
        fetchUserInfo(false);
    }

    //资料弹窗
    public final void showErrorDialog(String error) {
        //提示错误信息
        DialogHelper.showConfirmDialog(
                getContext(),
                0,
                true,
                false,
                false,
                -1,
                error,
                0f,
                null,
                getString(R.string.text_ok),
                Gravity.CENTER,
                null,
                0,
                this::onErrorDialogConfirmed
        );
    }

    //回首页
    public final void navigateNext() {
        //如果是登录页或启动页进来的
        if (isLoginFlow() || isSplashFlow()) {
            //启动一个活动
            Intent intent = new Intent(getContext(), MainActivity.class);
            //启动来源
            if (this.source != null) intent.putExtra("from_Tag", this.source);
            //清空任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            //开始跳转页面
            startActivity(intent);
        }
        //销毁页面
        finish();
    }

    /**
     * Shows the skip button only while AppConfig reports the face status as passed, and hides it
     * otherwise. It runs once in readArguments and again on every faceModel message through
     * stringObserver, so the button follows later status changes.
     */
    public final void updateCertifyButton() {
        if (AppConfig.getInstance().isFaceStatusPassed()) {
            //显示按钮
            this.binding.jumpTv.setVisibility(View.VISIBLE);
        } else {
            //隐藏按钮
            this.binding.jumpTv.setVisibility(View.GONE);
        }
    }

    //是否从注册页进入
    public final boolean isRegisterFlow() {
        // This is an exact comparison with the source tag, so a null source gives false.
        return "tag_register_activity".equals(source);
    }

    //是否从启动页进入
    public final boolean isSplashFlow() {
        // Together with isLoginFlow, this decides whether navigateNext opens MainActivity on a
        // new, cleared task before finishing; for any other source the page only finishes.
        return "tag_splash_activity".equals(source);
    }

    /**
     * Chooses the path throughout the page. Outside the login path the chain runs as follows.
     * submitFaceVerify sends the ZIMFacade meta info with the card name and id number, and
     * onFaceVerifyResult passes the returned certify id to startVerifySdk. A 1000 result calls
     * submitLogin, and onCertifyResult on 200 calls markVerified and navigateNext. A 401 from
     * either request calls restartAsKickedOff.
     */
    public final boolean isLoginFlow() {
        return "tag_login_activity".equals(source);
    }

    /**
     * User info counts only when it exists and has a non-empty id; the card name and id number are
     * not checked. fetchUserInfo returns early when this holds, when there is no session, or while
     * an earlier load is running. In that last case a button tap starts no load and shows no
     * progress.
     */
    public final boolean hasUserInfo() {
        //是否有用户数据
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    //调用支付宝sdk进行认证
    public final void startVerifySdk(String certifyId) {
        //初始化 SDK
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(getContext());
        //UIConfig 配置
        zimFacade.setCustomUIConfig(2, "faceUIJson.json");
        //验证状态返回
        zimFacade.verify(certifyId, false, null, response -> onVerifyResponse(certifyId, response));
    }

    //实人验证
    public final void observeFaceModel() {
        //实人验证
        if (faceModel != null) {
            //实人验证状态改变的回调
            faceModel.getMessage().observeForever(this.stringObserver);
        }
    }

    //用户信息
    public final void observeUserInfo() {
        //用户信息
        if (userViewModel != null) {
            //验证状态回调
            userViewModel.getUserInfoLiveData().observeForever(this.userInfoObserver);
        }
    }

    //实人验证
    public final void observeCertifyState() {
        //如果已经认证过了
        if (this.verifiedOk) return;
        //如果正在请求中
        if (this.pendingRequest) return;
        //修改标志
        this.pendingRequest = true;
        //请求资料验证结果
        faceModel.fetchAuditResult().observe(this, this::onPendingResult);
    }

    /**
     * Detaches the two observers added with observeForever, which LiveData would otherwise keep
     * calling regardless of this fragment's lifecycle. The parent's release runs first. Observers
     * added with observe(this, ...) end with the lifecycle and need no removal here.
     */
    @Override
    public void releaseObservers() {
        //走父类的回调
        super.releaseObservers();
        // This matches readArguments, which attaches the user-info observer only outside the login
        // path. The faceModel observer is attached on every path, so it is always removed.
        if (!isLoginFlow()) {
            //去除用户信息回调
            removeUserObserver();
        }
        //去除实人验证
        removeFaceObserver();
    }

    /**
     * Runs the parent teardown, then unregisters the permission launcher and sets the field to
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launcher is registered once per fragment instance, so it is released with the fragment.
        //注销回调
        cancelLauncher();
    }

    //注销回调
    public final void cancelLauncher() {
        //注销
        permissionLauncher.unregister();
        //取消
        permissionLauncher = null;
    }

    //去除实人验证
    public final void removeFaceObserver() {
        //实人验证
        if (faceModel != null) {
            //实人验证状态改变的回调
            faceModel.getMessage().removeObserver(this.stringObserver);
        }
    }

    //去除用户信息回调
    public final void removeUserObserver() {
        //用户信息
        if (userViewModel != null) {
            //验证状态回调
            userViewModel.getUserInfoLiveData().removeObserver(this.userInfoObserver);
        }
    }
}
