/*
 * Loads a province, city and town hierarchy from a bundled JSON asset into static lists once, then
 * shows a three-level options picker over those lists. init must run before show, because show
 * uses the context and lists that init stores. isLoaded tells callers whether init has finished.
 * Data goes from the asset text to parsed JsonBean objects, then to per-province lists of city
 * names, city codes and per-city town lists. Picker selection is passed to
 * AreaOptionsListener.create together with the given view and listener.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.JsonBean;
import com.zenriren.carrieroperator.entity.TownProtocol;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;

public class AreaPicker {

    /**
     * Set to true only at the end of init and never reset here.
     */
    private static boolean loaded = false;
    private static Context context;

    /**
     * The lists line up by province index: entry i of cityNames, countyNames and townList belongs
     * to provinces.get(i). Inside each of those, entry c belongs to that province's c-th city.
     */
    static ArrayList<JsonBean> provinces = new ArrayList<>();//省
    static ArrayList<ArrayList<String>> cityNames = new ArrayList<>();//市
    static ArrayList<ArrayList<String>> countyNames = new ArrayList<>();//市编码
    static ArrayList<ArrayList<ArrayList<TownProtocol>>> townList = new ArrayList<>();//乡镇
    static String areaCode;

    public static boolean isLoaded() {
        return loaded;
    }

    public static void show(TextView view, OnAreaSelectedListener listener) {
        // 构建地区选择器并显示
        OptionsPickerView build = new OptionsPickerView.Builder(context, AreaOptionsListener.create(view, listener))
                .setSubCalSize(15)
                .setTitleText("地区选择")
                .setTitleSize(18)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(context.getResources().getColor(R.color.color_b7b7b7))
                .setTextColorCenter(context.getResources().getColor(R.color.color_20a9e9))
                .setSubmitColor(context.getResources().getColor(R.color.color_0b97d9))
                .setCancelColor(context.getResources().getColor(R.color.color_2f2f2f))
                .setTextColorOut(context.getResources().getColor(R.color.color_2f2f2f))
                .setContentTextSize(17)
                .setTitleBgColor(context.getResources().getColor(R.color.color_f7f7f9))
                .setBgColor(context.getResources().getColor(R.color.color_f7f7f9))
                .build();
        // The picker's three levels are provinces, cityNames and townList; the city codes in
        // countyNames are not shown.
        build.setPicker(provinces, cityNames, townList);
        build.show();
    }

    /**
     * 初始化
     * @param ctx 当前Context
     */
    public static void init(Context ctx) {
        // Stored first because readAssetJson opens the asset through this context.
        context = ctx;
        String jsonData = readAssetJson();
        ArrayList<JsonBean> jsonBeans = parseJson(jsonData);
        provinces = jsonBeans;//获取省份
        // For example, a province with two cities, the first with three towns and the second with
        // none, adds two city names, two codes, and a town list of [[3 towns], [1 empty
        // placeholder]].
        for (int i = 0; i < jsonBeans.size(); i++) {// 遍历省份
            ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表
            ArrayList<String> cityCodeList = new ArrayList<>();// 该省的城市编码列表
            ArrayList<ArrayList<TownProtocol>> province_AreaList = new ArrayList<>();// 该省每个城市的乡镇列表
            for (int c = 0; c < jsonBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                JsonBean.CityBean cityBean = jsonBeans.get(i).getCityList().get(c);
                String cityCode = cityBean.getValue(); // 地区编码
                String cityName = cityBean.getText();//城市地区名称
                cityCodeList.add(cityCode);
                cityList.add(cityName);//添加城市
                ArrayList<TownProtocol> region_cityList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBeans.get(i).getCityList().get(c).getChildren() == null || jsonBeans.get(i).getCityList().get(c).getChildren().size() == 0) {
                    // The empty placeholder gives every city at least one town entry, so the third
                    // picker column always has an option.
                    TownProtocol townProtocol = new TownProtocol();
                    townProtocol.value = "";
                    townProtocol.text = "";
                    region_cityList.add(townProtocol);
                } else {
                    for (int h = 0; h < jsonBeans.get(i).getCityList().get(c).getChildren().size(); h++) {
                        TownProtocol area = jsonBeans.get(i).getCityList().get(c).getChildren().get(h);
                        region_cityList.add(area);
                    }
                }
                province_AreaList.add(region_cityList);
            }
            cityNames.add(cityList);//城市名称
            countyNames.add(cityCodeList);//城市编码
            townList.add(province_AreaList);//乡镇
        }
        // Also set when reading or parsing failed; in that case the lists are empty or partial.
        loaded = true;
    }

    /**
     * 从 asset 中的文件中读取 json 数据
     *
     * @return json 数据
     */
    private static String readAssetJson() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("district.json");
            // The size reported by available() is taken as the whole file length, and the buffer
            // is filled by a single read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decoded as UTF-8. On IOException the method returns null, which parseJson then fails
            // to parse.
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * 解析json 中的地区数据
     * @param json  地区json 数据
     * @return 解析后的地区集合
     */
    private static ArrayList<JsonBean> parseJson(String json) {
        ArrayList<JsonBean> provinces = new ArrayList<>();
        try {
            // A null or malformed string throws here. The catch below then returns an empty list,
            // or the provinces added before the failing element.
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is turned back into JSON text and mapped by Gson onto
                // JsonBean.
                provinces.add(gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    public interface OnAreaSelectedListener {

        void onAreaSelected(String areaCode, String areaName);

    }

}
