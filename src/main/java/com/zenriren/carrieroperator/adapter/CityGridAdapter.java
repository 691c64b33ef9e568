/*
 * Supplies city names to a grid-style AdapterView. Cells are recycled by storing a small holder in
 * each view's tag. The city list is set after construction and may be null, in which case the grid
 * has no cells.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.City;

import java.util.List;

public class CityGridAdapter extends BaseAdapter {
    private Context context;
    private List<City> cities;

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    public CityGridAdapter(Context context) {
        this.context = context;
    }

    public void setCities(List<City> cities) {
        // The list is stored as given, and no change notification is sent here, so the grid shows
        // the new list only after the caller refreshes it.
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getView is not called before cities are set.
        return cities == null ? 0 : cities.size();
    }

    public City getCity(int position) {
        // Returns null when no list is set; otherwise get(position) needs a position within the
        // list.
        return cities == null ? null : cities.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityHolder holder = null;
        // A new view is inflated only when there is none to recycle. Its TextView is kept in the
        // tag, so recycled views skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.city_item_hot_city_gridview, parent, false);
            holder = new CityHolder();
            holder.cityName = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }
        holder.cityName.setText(cities.get(position).getName());
        return convertView;
    }

    public static class CityHolder {
        TextView cityName;
    }
}
