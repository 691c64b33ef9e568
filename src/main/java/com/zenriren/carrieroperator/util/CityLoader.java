/*
 * Loads the city list from the city.txt asset, which holds one JSON object with code and name per
 * line. Each city gets a toneless lowercase pinyin spelling from pinyin4j, and the list is sorted
 * by the first letter of that pinyin. filterCities then searches such a list by pinyin or Chinese
 * text. A single shared instance keeps the Context it was first created with.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;

import com.zenriren.carrieroperator.entity.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市资源文件读取类
 *
 */
public class CityLoader {

    private Context context;
    public static CityLoader instance;

    private CityLoader(Context context) {
        this.context = context;
    }

    /**
     * This is not synchronized, and later calls ignore their Context argument and return the first
     * instance.
     */
    public static CityLoader getInstance(Context c) {
        if (instance == null) {
            instance = new CityLoader(c);
        }
        return instance;
    }

    /**
     * 加载所有的城市列表
     */
    public List<City> loadCities() {
        BufferedReader br;
        String line;
        List<City> cityList = new ArrayList<City>();
        Comparator<City> comparator = new CityComparator();
        try {
            br = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open("city.txt")));
            String code, name;
            // A malformed line throws JSONException and ends reading. The cities read so far are
            // then returned unsorted, because sorting comes after the loop.
            while ((line = br.readLine()) != null) {
                JSONObject jsonNotice = new JSONObject(line);
                code = jsonNotice.getString("code");
                name = jsonNotice.getString("name");
                City city = new City();
                city.setCode(code);
                city.setName(name);
                city.setPinyin(toPinyin(name));
                cityList.add(city);
            }
            if (cityList != null) {
                // Collections.sort is stable, so cities with the same initial keep their order
                // from the file.
                Collections.sort(cityList, comparator);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityList;
    }


    /**
     * 查询拼音或者中文中包含输入字段
     *
     * @param str 输入的字符串，可以是拼音或者中文
     * @return 名字中包含此中文的城市列表
     */
    public List<City> filterCities(String str, List<City> allCities) {
        List<City> filteredCityList = new ArrayList<City>();
        for (int index = 0; index < allCities.size(); index++) {
            City city = allCities.get(index);

            // Matching is a case-sensitive substring search, pinyin first. The else-if adds each
            // city at most once, and an empty str matches every city.
            if (city.getPinyin().contains(str)) {
                filteredCityList.add(city);
            } else if (city.getName().contains(str)) {
                filteredCityList.add(city);
            }


        }
        return filteredCityList;
    }


    /**
     * 中文 -> 全拼
     *
     * @return String
     */
    public String toPinyin(String src) {
        char[] t1 = null;
        t1 = src.toCharArray();
        HanyuPinyinOutputFormat t4 = new HanyuPinyinOutputFormat();
        t4.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        t4.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuffer t5 = new StringBuffer();
        for (int i = 0; i < t1.length; i++) {
            // Chars above 128 go to pinyin4j, and all others, such as ASCII letters and digits,
            // are copied as they are. For the name 北京 this gives beijing.
            if (t1[i] > 128) {
                try {
                    // Only the first reading is kept for characters that have several. A
                    // non-Chinese char gives a null array, so indexing it throws and the catch
                    // drops that char.
                    String[] result = PinyinHelper.toHanyuPinyinStringArray(t1[i], t4);
                    t5.append(result[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                t5.append(t1[i]);
            }
        }
        return t5.toString();
    }

    /**
     * 按拼音首字母比较城市
     */
    private class CityComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return this.compareCities((City) lhs, (City) rhs);
        }

        public int compareCities(City lhs, City rhs) {
            // 取拼音
            String pinyin1 = lhs.getPinyin();
            String pinyin2 = rhs.getPinyin();
            // 取拼音首字母
            String firstChar1 = pinyin1.substring(0, 1);
            String firstChar2 = pinyin2.substring(0, 1);
            return firstChar1.compareTo(firstChar2);
        }
    }

}
