/*
 * Checks whether the device is within an activity's allowed range of its sign-in point, and posts
 * the outcome to a shared view model. initTitle creates the view model, initData sets the location
 * privacy flags and shows SignInFragment, and bindEvents observes the activity entity. A valid
 * entity is stored and starts the chain from permission to GPS check to startLocating, which
 * builds the client once and requests a fix. onLocationChanged compares the straight-line distance
 * from each fix to the stored point and posts 1 inside the range, 2 outside it, or 0 on error.
 * Each request posts -1 first.
 */
package com.syvivex.welfare.ui.projection.sign;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.clock.ActivityViewModel;
import app.clock.SignInFragment;
import app.binding.SignManageBinding;
import app.ui.dialog.ItemClickListeners;
import app.permission.PermissionHelper;
import app.permission.PermissionType;
import app.util.DeviceUtil;
import app.util.DialogHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.lqr.picker.utils.LogUtils;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.ActivityEntity;

import base.BaseActivity;

/**
 * Description: 签到管理
 */
public class SignManageActivity extends BaseActivity implements AMapLocationListener {

    public ActivityViewModel viewModel;
    public SignManageBinding binding;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public ActivityEntity activityEntity;

    @Override
    public View createContentView() {
        binding = SignManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The privacy flags are set before startLocating creates any AMapLocationClient.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // replace swaps whatever is in containerView for a new SignInFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, SignInFragment.newInstance()).commit();
    }

    @Override
    public void bindEvents() {
        // This relies on viewModel having been created in initTitle before bindEvents runs.
        viewModel.getActivity().observe(this, this::onSignEntityLoaded);
    }

    @Override
    public void initTitle() {
        titleTv.setText(R.string.text_sign_manage);
        titleDivider.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.text_history_record);
        rightTv.setVisibility(View.VISIBLE);
        viewModel = new ViewModelProvider(this).get(ActivityViewModel.class);
    }

    private void onSignEntityLoaded(ActivityEntity entity) {
        //检测缺失的信息
        if (TextUtils.isEmpty(entity.getLimitRange()) || !StrUtil.isNumeric(entity.getLimitRange())
                || TextUtils.isEmpty(entity.getLatitude()) || !StrUtil.isNumeric(entity.getLatitude())
                || TextUtils.isEmpty(entity.getLongitude()) || !StrUtil.isNumeric(entity.getLongitude())) {
            // An entity with an empty or non-numeric range or coordinate is dropped: no location
            // request is made and activityEntity keeps its previous value.
            return;
        }
        // isNumeric also passes "." and "1.2.3", which the location callback could not parse.
        try {
            // The parsed values are discarded; the check only makes sure onLocationChanged can
            // parse the same strings later.
            Double.parseDouble(entity.getLatitude());
            Double.parseDouble(entity.getLongitude());
            Float.parseFloat(entity.getLimitRange());
        } catch (NumberFormatException e) {
            return;
        }
        // The entity is stored only after validation, because onLocationChanged reads its fields
        // on every fix.
        activityEntity = entity;
        requestLocationPermission(0);
    }

    public final void requestOneShotLocation() {
        // -1 is posted before every request, as a pending state until 0, 1 or 2 arrives.
        viewModel.postOperateResult(-1);
        stopLocating();//开启定位之前，先停止上次的定位
        try {
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopLocating() {
        try {
            locationClient.stopLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation.getErrorCode() == 0) {
            //定位成功
            LogUtils.logWarn("HttpRequest", "定位成功，经纬度：("
                    + amapLocation.getLatitude() + "," + amapLocation.getLongitude() + ")");
            // The start point is the fix, and the end point is the stored entity's coordinates.
            DPoint startPoint = new DPoint();
            startPoint.setLatitude(amapLocation.getLatitude());
            startPoint.setLongitude(amapLocation.getLongitude());
            //startPoint为起点，endPoint为终点
            DPoint endPoint = new DPoint();
            endPoint.setLatitude(Double.parseDouble(activityEntity.getLatitude()));
            endPoint.setLongitude(Double.parseDouble(activityEntity.getLongitude()));
            CoordinateConverter converter = new CoordinateConverter(this);
            float distance = converter.calculateLineDistance(startPoint, endPoint);
            // The comparison is strict: with limitRange "100", a distance of 80 posts 1, while 100
            // or more posts 2.
            if (distance < Float.parseFloat(activityEntity.getLimitRange())) {
                viewModel.postOperateResult(1);
            } else {
                viewModel.postOperateResult(2);
            }
        } else {
            LogUtils.logWarn("HttpRequest", "定位失败，错误码：" + amapLocation.getErrorCode()
                    + ", " + amapLocation.getLocationDetail());
            // A failed fix posts 0 so the observer can show a failure instead of waiting on -1.
            viewModel.postOperateResult(0);
        }
    }

    /**
     * Registered as a field so it exists before the activity is started.
     */
    public ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
            , result -> onPermissionResult(result));

    private void onPermissionResult(ActivityResult result) {
        Intent intent = result.getData();
        if (intent == null) {
            return;
        }
        String permissionValue = intent.getStringExtra("PermissionType");
        if (TextUtils.isEmpty(permissionValue)) {
            return;
        }
        PermissionType permissionType = PermissionType.valueOf(permissionValue);
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Only a granted request with operateType 0 continues to the GPS check; a denied one
            // ends the flow without a location attempt.
            if (permissionType == PermissionType.FineLocation) {
                int operateType = intent.getIntExtra("operateType", 0);
                if (operateType == 0) {//从定位第一次逻辑进来的，需要检测gps是否开启
                    checkGpsAndLocate();
                }
            }
        } else {
            if (permissionType == PermissionType.FineLocation) {
                intent.getIntExtra("operateType", 0);
            }
        }
    }

    public final void requestLocationPermission(int operateType) {
        if (PermissionHelper.hasPermissions(this, PermissionType.FineLocation)) {
            // When the permission is already held, only operateType 0 leads to locating.
            if (operateType == 0) {//从定位的第一次逻辑进来的
                checkGpsAndLocate();
            }
        } else {
            //启动定位权限相应Intent
            Intent locationIntent = PermissionHelper.createAuthIntent(this, PermissionType.FineLocation.name());
            //附带数据，进行动作区分
            locationIntent.putExtra("operateType", operateType);
            permissionLauncher.launch(locationIntent);
        }
    }

    public final void checkGpsAndLocate() {
        //gps是否打开
        if (!DeviceUtil.isGpsEnabled(this)) {
            String appName = getString(R.string.app_name);
            String tip = getString(R.string.text_not_open_gps_tip, appName, appName);
            DialogHelper.showChoiceDialog(this, true, false, false, -1,
                    getString(R.string.text_tip), 0, tip,
                    getString(R.string.text_cancel), getString(R.string.text_to_set),
                    3, null, 0, new ItemClickListeners.ItemClickListener<String>() {
                        @Override
                        public void onItemClick(int action, View v, int position, String data) {
                            if (action == 1) {
                                try {
                                    settingsLauncher.launch(DeviceUtil.getGpsSettingsIntent());
                                } catch (ActivityNotFoundException e) {
                                    showMessage("无法打开设置界面");
                                }
                            } else {
                                startLocating();
                            }
                        }
                    });
            // Returning here means the dialog path alone decides when locating starts, so it never
            // starts twice.
            return;
        }
        //定位
        startLocating();
    }

    /**
     * Any result from the settings screen starts locating, whether or not GPS was turned on.
     */
    public ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
            , new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    SignManageActivity.this.startLocating();
                }
            });

    public final void startLocating() {
        // An existing client is reused, so repeated calls restart the same client.
        if (locationClient != null) {//防止重复开启定位逻辑
            requestOneShotLocation();
            return;
        }
        try {
            //初始化定位
            locationClient = new AMapLocationClient(SignManageActivity.this);
            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位场景：签到
            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            locationClient.setLocationOption(locationOption);
            //设置定位监听
            locationClient.setLocationListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both paths go through requestOneShotLocation, which posts -1 and restarts the client.
        requestOneShotLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationClient();
        settingsLauncher.unregister();
        settingsLauncher = null;
        permissionLauncher.unregister();
        permissionLauncher = null;
    }

    /**
     * 销毁定位客户端
     */
    public final void stopLocationClient() {
        // Clearing both fields lets a later startLocating build a fresh client.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 设置定位参数
     */
    public final AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        // High accuracy mode, an update every 2000 ms, continuous updates (onceLocation false) and
        // a 30000 ms HTTP timeout.
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setGpsFirst(false);//是否优先使用gps
        clientOption.setHttpTimeOut(30000);
        clientOption.setInterval(2000);//设置定位间隔,单位毫秒
        clientOption.setNeedAddress(true);
        clientOption.setOnceLocation(false);
        clientOption.setOnceLocationLatest(false);
        //设置http访问协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        clientOption.setSensorEnable(false);//设置是否使用传感器
        clientOption.setWifiScan(true); //设置是否开启wifi扫描
        clientOption.setLocationCacheEnable(true);//设置是否使用缓存定位
        clientOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return clientOption;
    }

    @Override
    public boolean isBackEnabled() {
        // Returns true for BaseActivity's isBackEnabled check.
        return true;
    }

    @Override
    public void onRightTextClick() {
        // The right title text opens the history record screen.
        startActivity(new Intent(SignManageActivity.this, HistoryRecordActivity.class));
    }
}
