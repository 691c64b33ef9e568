package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.CityListAdapter;
import com.zenriren.carrieroperator.adapter.CitySearchAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.City;
import com.zenriren.carrieroperator.entity.LocateState;
import com.zenriren.carrieroperator.util.CityLoader;
import com.zenriren.carrieroperator.util.LetterGroupUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：定位城市、热门城市及按字母分组的城市列表，可按名称或拼音搜索。
 * 选中后以结果码 111 返回 "mCurrentCity"；选定位城市时另带 "latitude"、"longitude"。
 */
public class CityChoiceActivity extends BaseActivity implements CityListAdapter.OnCitySelectListener {

    public static final int RESULT_CITY = 111;

    private static final String[] HOT_CITIES = {"北京", "上海", "广州", "深圳", "西安", "成都", "杭州", "武汉", "南京"};

    private ListView lvAllCity;
    private ListView lvSearchResult;
    private TextView tvSearchEmpty;
    private LinearLayout llLetters;
    private EditText etSearch;

    private List<City> allCities;
    private CityListAdapter cityListAdapter;
    private CitySearchAdapter searchAdapter;
    private LocationClient locationClient;
    private BDAbstractLocationListener locationListener;
    /** 定位到的城市及其坐标，定位成功前为 null */
    private City locatedCity;
    private double latitude, longitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_choice;
    }

    @Override
    protected void initViews() {
        CarrierToolbar tbBKToolbar = (CarrierToolbar) findViewById(R.id.tbBKToolbar);
        tbBKToolbar.getTvTitle().setText("选择城市");
        tbBKToolbar.getBtnLeft().setOnClickListener(v -> finish());
        lvAllCity = (ListView) findViewById(R.id.lv_all_city);
        lvSearchResult = (ListView) findViewById(R.id.lv_search_result);
        tvSearchEmpty = (TextView) findViewById(R.id.tv_search_empty);
        llLetters = (LinearLayout) findViewById(R.id.ll_letters);
        etSearch = (EditText) findViewById(R.id.et_search);
    }

    @Override
    protected void initData() {
        CityLoader cityLoader = CityLoader.getInstance(getApplicationContext());
        allCities = cityLoader.loadCities();

        List<City> hotCities = new ArrayList<>();
        for (String name : HOT_CITIES) {
            for (City city : allCities) {
                if (name.equals(city.getName())) {
                    hotCities.add(city);
                    break;
                }
            }
        }
        // 适配器会在列表头部插入“定位”“热门”两行，故传入副本，allCities 只留给搜索
        cityListAdapter = new CityListAdapter(this, new ArrayList<>(allCities));
        cityListAdapter.setFilteredCities(hotCities);
        cityListAdapter.setListener(this);
        lvAllCity.setAdapter(cityListAdapter);
        addLetters();

        searchAdapter = new CitySearchAdapter(this, new ArrayList<>());
        lvSearchResult.setAdapter(searchAdapter);
        lvSearchResult.setOnItemClickListener((parent, view, position, id) ->
                onCitySelected(searchAdapter.getCity(position)));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim().toLowerCase();
                if (TextUtils.isEmpty(key)) {
                    lvSearchResult.setVisibility(View.GONE);
                    tvSearchEmpty.setVisibility(View.GONE);
                    return;
                }
                List<City> result = cityLoader.filterCities(key, allCities);
                searchAdapter.replaceCities(result);
                lvSearchResult.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
                tvSearchEmpty.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        startLocation();
    }

    /**
     * 右侧字母索引，点击跳到该字母分组
     */
    private void addLetters() {
        List<String> letters = new ArrayList<>();
        for (City city : allCities) {
            String letter = LetterGroupUtil.getLetterGroup(city.getPinyin());
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
        for (final String letter : letters) {
            TextView tvLetter = new TextView(this);
            tvLetter.setText(letter);
            tvLetter.setGravity(Gravity.CENTER);
            tvLetter.setPadding(0, 2, 0, 2);
            tvLetter.setTextColor(getResources().getColor(R.color.color_1b96d5));
            tvLetter.setOnClickListener(v -> {
                int position = cityListAdapter.positionOfLetter(letter);
                if (position >= 0) {
                    lvAllCity.setSelection(position);
                }
            });
            llLetters.addView(tvLetter);
        }
    }

    private void startLocation() {
        cityListAdapter.setLocate(LocateState.LOCATING, null);
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            locationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if ((location.getLocType() == BDLocation.TypeGpsLocation
                            || location.getLocType() == BDLocation.TypeOffLineLocation
                            || location.getLocType() == BDLocation.TypeNetWorkLocation)
                            && !TextUtils.isEmpty(location.getCity())) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        locatedCity = new City(location.getCity(), "0");
                        cityListAdapter.setLocate(LocateState.SUCCESS, locatedCity);
                    } else {
                        cityListAdapter.setLocate(LocateState.FAILED, null);
                    }
                }
            };
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setIsNeedAddress(true);
            option.setCoorType("bd09ll");
            option.setScanSpan(0);//仅定位一次
            locationClient.setLocOption(option);
        }
        locationClient.start();
    }

    @Override
    public void onLocateRetry() {
        startLocation();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onCitySelected(City city) {
        Intent data = new Intent();
        data.putExtra("mCurrentCity", city.getName());
        if (city == locatedCity) {
            data.putExtra("latitude", latitude);
            data.putExtra("longitude", longitude);
        }
        setResult(RESULT_CITY, data);
        finish();
    }
}
