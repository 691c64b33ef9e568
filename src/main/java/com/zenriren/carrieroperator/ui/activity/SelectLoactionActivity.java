/*
 * Lets the user pick a point on a Baidu map and returns it to the caller. A one-shot location fix
 * centres the map and places a marker, and a map tap moves that marker and reverse-geocodes the
 * tapped point. Tapping the marker opens a popup whose confirm button returns longitude, latitude
 * and address with RESULT_OK. A keyword search in the current city drops POI markers, and the
 * region label opens CityChoiceActivity to change that city. The fix, the tap and the geocoder all
 * write the shared latitude, longitude and static currentAddress fields that the popup reads, so
 * the result reflects whichever of them ran last.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.example.zhouwei.library.CustomPopWindow;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.util.AreaNameTrimmer;
import com.zenriren.carrieroperator.util.KeyboardHelper;

import java.util.List;

public class SelectLoactionActivity extends BaseActivity implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.bmapView)
    MapView bmapView;
    private BaiduMap baiduMap;
    private PoiSearch poiSearch;
    private SuggestionSearch suggestionSearch;
    /**
     * Holds the last POI marker added; while it is non-null, the next search clears the map before
     * searching.
     */
    private Object searchMarker;
    private Marker locationMarker;
    /**
     * Loaded once per activity: geocodingIcon marks search results and mapIcon marks the location
     * point.
     */
    BitmapDescriptor geocodingIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
    BitmapDescriptor mapIcon = BitmapDescriptorFactory.fromResource(R.mipmap.map_icon);
    @BindView(R.id.nearbu_map_layout_search)
    LinearLayout nearbuMapLayoutSearch;
    /**
     * The coordinates returned by the confirm button, set by each location fix and each map tap;
     * both are 0.0 until either happens.
     */
    private double longitude;
    private double latitude;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.rl_sele)
    RelativeLayout rlSele;
    @BindView(R.id.tv_startingposition)
    ImageView tvStartingposition;

    private PopupWindow popupWindow;
    private View popupView;
    private LocationClient locationClient;
    /**
     * 用户点击了定位按钮时，此值为true
     */
    private boolean needLocate;

    //动态 申请权限 请求码
    private final int permissionRequestCode = 500;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initViews() {
        bmapView.showZoomControls(false);
        bmapView.showScaleControl(false);

        // The first fix is requested while the views are set up; the locate button later repeats
        // it after checking ACCESS_COARSE_LOCATION.
        startLocation();
        baiduMap = bmapView.getMap();
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param latLng 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng latLng) {
                // The tapped point becomes the value to return at once, while currentAddress
                // changes only when the reverse geocode answers.
                latitude = latLng.latitude;
                longitude = latLng.longitude;
                reverseGeocode(latLng);
                // The marker moves only once a location fix has created it; before that, a tap
                // updates the coordinates and the address but draws nothing.
                if (locationMarker != null) {
                    locationMarker.remove();
                    baiduMap.hideInfoWindow();
                    MarkerOptions options = new MarkerOptions()
                            .position(latLng)//设置位置
                            .icon(mapIcon)//设置图标样式
                            .zIndex(9)  //设置marker所在层级
                            .draggable(true); //设置手势拖拽
                    locationMarker = (Marker) baiduMap.addOverlay(options);
                }
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only the location marker opens the popup, which shows whatever address was last
                // stored; taps on search markers open nothing.
                if (marker == locationMarker) {
                    showAddressPopup(currentAddress);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // 初始化搜索模块
        poiSearch = PoiSearch.newInstance();
        // 注册搜索事件监听
        poiSearch.setOnGetPoiSearchResultListener(this);
        // 初始化建议搜索模块
        suggestionSearch = SuggestionSearch.newInstance();
        // This activity is the listener for both searches; suggestion results arrive in an empty
        // method.
        suggestionSearch.setOnGetSuggestionResultListener(this);
    }

    /**
     * Static, so the address is shared by every instance of this activity and can be written from
     * the static reverseGeocode callback. It is null until a fix or a geocode result arrives.
     */
    private static String currentAddress;

    @OnClick({R.id.iv_return, R.id.iv_search, R.id.tv_region, R.id.tv_startingposition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_search:
                // A new search clears every overlay on the map, including the location marker,
                // before new results are added.
                if (searchMarker != null) {
                    baiduMap.clear();
                    searchMarker = null;
                }
                KeyboardHelper.hideKeyboard(this, etSearch);
                String keyString = etSearch.getText().toString().trim();
                // Blank input sends no request. Otherwise the search runs in currentCity, on the
                // first page (pageNum 0), with scope 1.
                if (!TextUtils.isEmpty(keyString)) {
                    poiSearch.searchInCity(
                            new PoiCitySearchOption().city(currentCity)
                                    .keyword(keyString).pageNum(0).scope(1));
                }
                break;
            case R.id.tv_region:
                Intent intent = new Intent(this, CityChoiceActivity.class);
                intent.putExtra("currentCity", currentCity);
                // Request code 0 is not checked on return; onActivityResult looks at resultCode
                // 111 instead.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_startingposition:
                needLocate = true;
                // Without coarse-location permission, the system dialog is requested under code
                // 500 and no fix starts here; with it, a new fix starts at once.
                if (ContextCompat.checkSelfPermission(SelectLoactionActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SelectLoactionActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
                } else {
                    startLocation();
                }
                break;
        }
    }


    /**
     * 根据经纬度逆地理编码地址
     */
    public static void reverseGeocode(LatLng latLng) {
        // 创建地理编码检索实例
        GeoCoder geoCoder = GeoCoder.newInstance();
        // 发起反地理编码请求(经纬度->地址信息)
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        // 设置反地理编码位置坐标
        reverseGeoCodeOption.location(latLng);
        // The listener is set before the request so the asynchronous answer reaches it; each call
        // creates its own GeoCoder.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // This error check has an empty body, so execution continues past it.
                if (geoCodeResult == null
                        || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                }
            }

            /**
             * 反地理编码得到的地址文字
             */
            @Override
            public void onGetReverseGeoCodeResult(
                    ReverseGeoCodeResult reverseGeoCodeResult) {
                // A missing or failed result leaves the previous currentAddress in place.
                if (reverseGeoCodeResult == null
                        || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                currentAddress = reverseGeoCodeResult.getAddress();
            }
        });
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    private void startLocation() {
        // Each call creates a new LocationClient and replaces the field, stopping the previous
        // one first.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only GPS, offline and network fixes change the fields and the map; any other
                // location type leaves everything as it was.
                if (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    location.getAdCode();
                    String city = location.getCity();
                    AreaNameTrimmer.trimLastChar(city, location.getDistrict());
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    // The city becomes both the label text and the city used for keyword searches,
                    // replacing the default.
                    tvRegion.setText(city);
                    currentCity = city;
                    currentAddress = location.getAddrStr();

                    LatLng latLng = new LatLng(latitude, longitude);

                    // 设置地图中心坐标及缩放等级
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                            latLng, 14.5f);
                    baiduMap.setMapStatus(mapStatusUpdate);

                    // The old location marker is removed before a new one is added at the fix, so
                    // only one location marker is kept across fixes. Unlike a map tap, a fix
                    // creates the marker even when none exists yet.
                    if (locationMarker != null) {
                        locationMarker.remove();
                        baiduMap.hideInfoWindow();
                    }
                    MarkerOptions options = new MarkerOptions()
                            .position(latLng)//设置位置
                            .icon(mapIcon)//设置图标样式
                            .zIndex(9)  //设置marker所在层级
                            .draggable(true); //设置手势拖拽
                    locationMarker = (Marker) baiduMap.addOverlay(options);
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span = 0;
        option.setScanSpan(span);//0即仅定位一次
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(false);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位SDK的进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        // 5 * 60 * 1000 = 300000 ms, that is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);//设置WiFi缓存的有效期
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * 显示当前地址弹框
     */
    private void showAddressPopup(String address) {
        // The popup and its view are built on the first call and reused; later calls refresh the
        // window and then reset its text.
        if (popupWindow == null) {
            CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(R.layout.pop_sele_address)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create();
            popupWindow = commonPopup.getPopupWindow();
            popupView = commonPopup.getPopupWindow().getContentView();
        } else {
            popupWindow.update();
        }
        ((TextView) popupView.findViewById(R.id.tv_prompt)).setText("当前位置:" + address);
        // The listeners are set again on each call. They read the fields when clicked, so the
        // returned values are those current at confirm time, not when the popup opened.
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Coordinates go back as strings built by concatenation with an empty string, so
                // 34.26 becomes "34.26"; the caller receives text, not doubles.
                intent.putExtra("longitude", "" + longitude);
                intent.putExtra("latitude", "" + latitude);
                // Uses currentAddress rather than the address shown in the prompt; the two differ
                // if a geocode answer arrives while the popup is open.
                intent.putExtra("address", currentAddress);
                setResult(RESULT_OK, intent);
                popupWindow.dismiss();
                finish();
            }
        });
        // Centred over the rlSele layout with no offset.
        popupWindow.showAtLocation(rlSele, Gravity.CENTER, 0, 0);
    }

    /**
     * 获取POI搜索结果，包括searchInCity，searchNearby，searchInBound返回的搜索结果
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // The search box is emptied on every result, whether or not anything was found.
        etSearch.setText("");
        // A null result or RESULT_NOT_FOUND shows a toast; any other error code other than
        // NO_ERROR adds nothing to the map.
        if (poiResult == null
                || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未搜到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // 将检索到的经纬度以覆盖物Marker的形式显示到地图上

            List<PoiInfo> poiList = poiResult.getAllPoi();


            // Each POI gets a marker, and every pass centres the map on the first POI at zoom 16.
            // The view therefore ends on the first result, while searchMarker ends as the last
            // marker. An empty list adds no marker and leaves the view unchanged.
            for (int i = 0; i < poiList.size(); i++) {
                LatLng latLng = poiList.get(i).getLocation();//设置位置
                MarkerOptions options = new MarkerOptions()
                        .position(latLng)//设置位置
                        .icon(geocodingIcon)//设置图标样式
                        .zIndex(9)  //设置marker所在层级
                        .draggable(true); //设置手势拖拽
                //将marker添加到地图上
                searchMarker = (Marker) (baiduMap.addOverlay(options));

                // 设置地图中心坐标及缩放等级
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                        poiList.get(0).getLocation(), 16);
                baiduMap.setMapStatus(mapStatusUpdate);
            }
        }
    }

    /**
     * 获取POI详情搜索结果，得到searchPoiDetail返回的搜索结果
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    /**
     * Detail, indoor and suggestion results reach empty methods and change nothing.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the superclass; the location client is stopped so that
        // no later fix touches the finished activity.
        bmapView.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view resumes and pauses together with the activity.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();

    }

    /**
     * Search city until a fix or a city choice replaces it; its value is also sent to
     * CityChoiceActivity.
     */
    private String currentCity = "西安";

    /**
     * 回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 111 from CityChoiceActivity is handled. Only the located city comes with
        // coordinates, and the map is centred there at zoom 12; a picked city leaves the map as it is.
        if (resultCode == 111) {
            currentCity = data.getStringExtra("mCurrentCity");
            tvRegion.setText(currentCity);
            if (data.hasExtra("latitude")) {
                // 设置地图中心坐标及缩放等级
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                        new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0)), 12);
                // Latitude's presence was checked, so the 0 default can only apply to a missing
                // longitude.
                baiduMap.setMapStatus(mapStatusUpdate);
            }
        }
    }
}
