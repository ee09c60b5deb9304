/*
 * Shows a target address on an AMap map together with the device's own position, and offers
 * navigation to the target in an installed map app. initData reads the address, latitude and
 * longitude extras, finishing the activity if any is empty. Otherwise it drops a draggable target
 * marker and asks for fine-location permission. The permission result, the GPS settings screen and
 * the locate button all end in ensureLocating, which builds a single AMapLocationClient lazily and
 * then restarts location. Each fix arrives in onLocationChanged. The first fix creates the
 * current-position marker, and later fixes move it, animated along with the camera when
 * followLocation is set. Two activity-result launchers are registered as fields and unregistered
 * in onDestroy.
 */
package com.syvivex.welfare.ui.projection.sign;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lqr.picker.utils.LogUtils;
import com.syvivex.welfare.R;

import app.binding.ActivityLocationBinding;
import app.ui.dialog.ItemClickListeners;
import app.permission.PermissionHelper;
import app.permission.PermissionType;
import app.util.DeviceUtil;
import app.util.DialogHelper;
import app.util.MapNavigator;

import base.BaseActivity;

public class LocationActivity extends BaseActivity implements LocationSource, AMapLocationListener {

    public ActivityLocationBinding binding;
    public AMap aMap;
    public Marker currentMarker;//定位点
    public Marker targetMarker;//目标点
    public Projection projection;//地理坐标系与屏幕像素坐标系之间的转换
    //定位变化的回调
    public LocationSource.OnLocationChangedListener locationChangedListener;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public MarkerOptions markerOptions;
    /**
     * The three strings come from the launching intent and are parsed again each time a navigation
     * app is opened.
     */
    public String address, latitudeText, longitudeText;
    /**
     * followLocation chooses an animated camera pan over a plain marker move for later fixes;
     * checkGpsAndLocate clears needCheckGps so its GPS prompt shows at most once per instance.
     */
    public boolean followLocation = true, needCheckGps = true;
    /**
     * One callback object serves every camera animation; its target is overwritten by each
     * animateMarkerTo call.
     */
    public MarkerPositionCallback markerCallback = new MarkerPositionCallback();

    @Override
    public View createContentView() {
        // The map SDK's privacy show and agree flags are set before inflating the layout that
        // contains the map view.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        binding = ActivityLocationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        address = intent.getStringExtra("address");
        latitudeText = intent.getStringExtra("latitude");
        longitudeText = intent.getStringExtra("longitude");
        // Any empty extra ends the screen before a marker or permission request is made; for
        // example, a missing longitude finishes it with nothing drawn.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(latitudeText) || TextUtils.isEmpty(longitudeText)) {
            finish();
            return;
        }
        // Latitude comes first; a non-numeric extra throws NumberFormatException from parseDouble
        // here.
        LatLng latLng = new LatLng(Double.parseDouble(latitudeText), Double.parseDouble(longitudeText));
        addTargetMarker(latLng);//添加目标位置标记
        // 0 marks the automatic first request: when granted it goes through the GPS check, and
        // when denied it finishes the activity.
        requestLocationPermission(0);
    }

    @Override
    public void bindEvents() {
        binding.myLocationIv.setOnClickListener(this::onLocateClick);
    }

    @Override
    public void initTitle() {
        titleTv.setText(R.string.text_location);
        rightTv.setText(R.string.text_navigation);
        rightTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initMapView(@Nullable Bundle savedInstanceState) {
        // The map view needs the saved state in onCreate before getMap is used; the null check
        // keeps setupMap to one run.
        binding.mapView.onCreate(savedInstanceState);//初始化地图控制器对象
        if (aMap == null) {
            aMap = binding.mapView.getMap();
            setupMap();//设置地图样式
        }
    }

    private void onLocateClick(View view) {
        // 1 marks a button request: when granted it locates directly without the GPS prompt, and
        // when denied it leaves the screen open.
        requestLocationPermission(1);
    }

    //地图Activity在前台变成可见状态时调用
    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    //地图Activity在前台暂停时调用
    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    //地图Activity销毁时被调用
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Updates are stopped before the client is destroyed, and clearing the field makes
        // ensureLocating treat the client as absent.
        if (locationClient != null) {
            locationClient.stopLocation();//停止定位
            locationClient.onDestroy();//销毁定位客户端
            locationClient = null;
        }
        binding.mapView.onDestroy();
        // Launchers are unregistered here because they were registered in field initializers for
        // the activity's whole lifetime.
        gpsSettingsLauncher.unregister();
        gpsSettingsLauncher = null;
        locationSettingsLauncher.unregister();
        locationSettingsLauncher = null;
    }

    //保存地图当前的状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 is the location SDK's success value; any other code is only logged,
        // and the markers stay as they are.
        if (amapLocation.getErrorCode() == 0) {
            //定位成功
            LogUtils.logWarn("HttpRequest", "定位成功，经纬度：("
                    + amapLocation.getLatitude() + "," + amapLocation.getLongitude() + ")");
            //设置当前地图显示为当前位置
            LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            // The first fix creates the marker centred on its icon (anchor 0.5, 0.5) and jumps the
            // camera to zoom 15 without animation; later fixes only move that marker.
            if (currentMarker == null) {
                currentMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_current_address))
                        .anchor(0.5f, 0.5f));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            } else {
                if (followLocation) {
                    // Pans the camera for 1000 ms and sets the marker's final position when the
                    // pan finishes or is cancelled.
                    animateMarkerTo(latLng);
                } else {
                    moveCurrentMarker(latLng);
                }
            }
        } else {
            LogUtils.logWarn("HttpRequest", "定位失败，错误码：" + amapLocation.getErrorCode()
                    + ", " + amapLocation.getLocationDetail());
        }
    }

    /**
     * 激活定位，设置定位服务
     * 设置定位源代理
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        LogUtils.logWarn("HttpRequest", "activate:准备开启定位");
        // The map hands in this listener after setLocationSource(this) in setupMap; deactivate
        // clears it again.
        locationChangedListener = onLocationChangedListener;
    }

    /**
     * 销毁定位，释放相关资源
     */
    @Override
    public void deactivate() {
        LogUtils.logWarn("HttpRequest", "deactivate:销毁相关资源");
        locationChangedListener = null;
    }

    /**
     * 为Marker设置新位置
     */
    public final void moveCurrentMarker(LatLng latLng) {
        if (currentMarker == null)
            return;
        LatLng oldLatLng = currentMarker.getPosition();
        // A fix at the same position as the marker is skipped; a null old position still takes the
        // new one.
        if (oldLatLng != null && oldLatLng.equals(latLng))
            return;
        currentMarker.setPosition(latLng);
    }

    /**
     * 添加目标标记
     */
    public final void addTargetMarker(LatLng latLng) {
        // The options are kept in a field, and the target marker can be dragged by the user; aMap
        // must already exist when this runs.
        markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_target_address))
                .position(latLng)
                .draggable(true);
        targetMarker = aMap.addMarker(markerOptions);
    }

    /**
     * 移除目标标记
     */
    public final void removeTargetMarker() {
        // Destroying and nulling makes a second call a no-op.
        if (targetMarker != null) {
            targetMarker.destroy();
            targetMarker = null;
        }
    }

    public final void startLocating() {
        LogUtils.logWarn("HttpRequest", "-----------开启定位");
        // Stopping first makes repeated calls restart the client rather than overlap; exceptions
        // from either call are only printed.
        stopLocating();//开启定位之前，先停止上次的定位
        if (locationClient != null) {
            try {
                locationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void stopLocating() {
        if (locationClient != null) {
            try {
                locationClient.stopLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void animateMarkerTo(LatLng target) {
        // The projection field only gates this step; the screen point itself comes from a fresh
        // getProjection call.
        if (projection == null) {
            projection = aMap.getProjection();
        }
        if (currentMarker != null) {
            if (projection != null) {
                LatLng markerLatLng = currentMarker.getPosition();
                Point startPoint = aMap.getProjection().toScreenLocation(markerLatLng);
                // Pins the marker at its current screen pixel, so it stays put on screen while the
                // camera pans, until the callback gives it the geographic target again.
                currentMarker.setPositionByPixels(startPoint.x, startPoint.y);
            }
        }
        markerCallback.setTarget(target);
        // changeLatLng moves the centre to the new fix over 1000 ms and keeps the zoom.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(target), 1000, markerCallback);
    }

    /**
     * onFinish and onCancel do the same thing, so an interrupted pan still leaves the marker at
     * the latest fix.
     */
    public class MarkerPositionCallback implements AMap.CancelableCallback {

        public LatLng target;

        public void setTarget(LatLng target) {
            this.target = target;
        }

        @Override
        public void onFinish() {
            if (currentMarker != null && target != null) {
                currentMarker.setPosition(target);
            }
        }

        @Override
        public void onCancel() {
            if (currentMarker != null && target != null) {
                currentMarker.setPosition(target);
            }
        }
    }

    /**
     * 显示地图选择器
     */
    @Override
    public void onRightTextClick() {
        // The dialog offers three map apps plus cancel; actions 1, 2 and 3 pick an app, and any
        // other action does nothing.
        DialogHelper.showBottomFourButtonDialog(this, false, null, getString(R.string.text_baidu_map)
                , getString(R.string.text_gaode_map), getString(R.string.text_tecent_map), getString(R.string.text_cancel)
                , false, false, false, false, new ItemClickListeners.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(int action, View v, int position, String data) {
                        if (action == 1) {//百度地图
                            // Each branch checks that the app is installed first; if it is not, a
                            // message naming the app is shown and nothing is opened.
                            if (!MapNavigator.isBaiduMapInstalled(LocationActivity.this)) {
                                showMessage(getString(R.string.text_not_install,
                                        getString(R.string.text_baidu_map)));
                                return;
                            }
                            // The target address and its coordinates, re-parsed from the extras,
                            // are handed to the chosen app.
                            MapNavigator.openBaiduMap(LocationActivity.this, address, Double.parseDouble(latitudeText),
                                    Double.parseDouble(longitudeText));
                        } else if (action == 2) {//高德地图
                            if (!MapNavigator.isGaodeMapInstalled(LocationActivity.this)) {
                                showMessage(getString(R.string.text_not_install,
                                        getString(R.string.text_gaode_map)));
                                return;
                            }
                            MapNavigator.openGaodeMap(LocationActivity.this, address, Double.parseDouble(latitudeText),
                                    Double.parseDouble(longitudeText));
                        } else if (action == 3) {
                            if (!MapNavigator.isTencentMapInstalled(LocationActivity.this)) {
                                showMessage(getString(R.string.text_not_install,
                                        getString(R.string.text_tecent_map)));
                                return;
                            }
                            MapNavigator.openTencentMap(LocationActivity.this, address, Double.parseDouble(latitudeText),
                                    Double.parseDouble(longitudeText));
                        }
                    }
                });
    }

    /**
     * 设置地图样式
     */
    public final void setupMap() {
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        // 设置缩放按钮的位置
        aMap.getUiSettings().setZoomPosition(1);
    }

    /**
     * 设置地图定位相应的样式
     */
    public final void setupLocationStyle() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Uses the same icon as currentMarker for the map's own location layer.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location_current_address));// 设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Launchers are created as field initializers because registerForActivityResult has to run
     * before the activity is started.
     */
    public ActivityResultLauncher<Intent> locationSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onPermissionResult(result));
    /**
     * Whatever the settings screen returns, locating is (re)started, since GPS may or may not have
     * been turned on.
     */
    public ActivityResultLauncher<Intent> gpsSettingsLauncher = registerForActivityResult
            (new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    LocationActivity.this.ensureLocating();
                }
            });

    public final void requestLocationPermission(int operateType) {
        // When the permission is already held, the operateType rule is applied at once; otherwise
        // it travels in the auth intent.
        if (PermissionHelper.hasPermissions(this, PermissionType.FineLocation)) {
            if (operateType == 0) {//从定位的第一次逻辑进来的
                checkGpsAndLocate();
            } else {//是点击按钮进来
                ensureLocating();
            }
        } else {
            //启动定位权限相应Intent
            Intent locationIntent = PermissionHelper.createAuthIntent(this, PermissionType.FineLocation.name());
            //附带数据，进行动作区分
            locationIntent.putExtra("operateType", operateType);
            // onPermissionResult reads operateType back from the returned intent, defaulting to 0,
            // so the first-run or button path is kept across the screen.
            locationSettingsLauncher.launch(locationIntent);
        }
    }

    private void onPermissionResult(ActivityResult result) {
        Intent intent = result.getData();
        // A result with no data or no PermissionType extra is ignored; an unknown name would make
        // valueOf throw.
        if (intent == null) {
            return;
        }
        String permissionValue = intent.getStringExtra("PermissionType");
        if (TextUtils.isEmpty(permissionValue)) {
            return;
        }
        PermissionType permissionType = PermissionType.valueOf(permissionValue);
        // When granted, 0 goes through the GPS check and anything else locates directly; when
        // denied, only the first-run request finishes the activity.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (permissionType == PermissionType.FineLocation) {
                int operateType = intent.getIntExtra("operateType", 0);
                if (operateType == 0) {//从定位第一次逻辑进来的，需要检测gps是否开启
                    checkGpsAndLocate();
                } else {
                    ensureLocating();//直接定位
                }
            }
        } else {
            if (permissionType == PermissionType.FineLocation) {
                int operateType = intent.getIntExtra("operateType", 0);
                if (operateType == 0) {
                    finish();
                }
            }
        }
    }

    public final void checkGpsAndLocate() {
        LogUtils.logWarn("HttpRequest", "-------------setLocation()");
        // Locating starts before the GPS check, so the prompt below appears while the client is
        // already running.
        ensureLocating();
        if (!needCheckGps) {//是否需要检查GPS是否打开
            return;
        }
        //之后不再检查GPS
        needCheckGps = false;
        //gps是否打开
        if (!DeviceUtil.isGpsEnabled(this)) {
            String appName = getString(R.string.app_name);
            String tip = getString(R.string.text_not_open_gps_tip, appName, appName);
            // Only action 1 acts: it opens GPS settings, and returning from there calls
            // ensureLocating; cancelling leaves the running client alone.
            DialogHelper.showChoiceDialog(this, true, false, false, -1,
                    getString(R.string.text_tip), 0, tip,
                    getString(R.string.text_cancel), getString(R.string.text_to_set),
                    3, null, 0, new ItemClickListeners.ItemClickListener<String>() {
                        @Override
                        public void onItemClick(int action, View v, int position, String data) {
                            if (action == 1) {
                                try {
                                    gpsSettingsLauncher.launch(DeviceUtil.getGpsSettingsIntent());
                                } catch (ActivityNotFoundException e) {
                                    showMessage("无法打开设置界面");
                                }
                            }
                        }
                    });
        }
    }

    public final void ensureLocating() {
        // An existing client is reused and simply restarted, so this method never builds a second
        // client.
        if (locationClient != null) {//防止重复开启定位逻辑
            startLocating();
            return;
        }
        // If the constructor throws, locationClient stays null and the startLocating call below
        // does nothing, so the next call tries to build it again.
        try {
            //初始化定位
            locationClient = new AMapLocationClient(getApplicationContext());
            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位场景：签到
            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            // Only the sign-in purpose preset is set on the option before it is attached.
            locationClient.setLocationOption(locationOption);
            //设置定位监听
            locationClient.setLocationListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startLocating();
    }

}
