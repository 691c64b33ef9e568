/*
 * Backs a ListView of city search results, one text row per City showing its name. replaceCities
 * swaps the content and then notifies the list, which calls getCount and getView again. getView
 * takes a recycled row's CityViewHolder from the view tag instead of looking up the text view
 * again.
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

public class CitySearchAdapter extends BaseAdapter{
    private List<City> cities;

    private Context context;

    public CitySearchAdapter(Context context, List<City> cities) {
        this.cities = cities;
        this.context = context;
    }
    /**
     * When a list is already held, it is cleared and refilled in place, so the list object first
     * passed in, possibly the caller's own, is changed. Only a null list is replaced by the new
     * reference.
     */
    public void replaceCities(List<City> cities) {
        if (this.cities == null) {
            this.cities = cities;
        } else {
            this.cities.clear();
            this.cities.addAll(cities);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return cities == null ? 0 : cities.size();
    }

    public City getCity(int position) {
        return cities == null ? null : cities.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.city_item_search_result_listview,
                    parent,
                    false
            );
            viewHolder = new CityViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(
                    R.id.tv_item_result_listview_name
            );
            // The tag ties the holder to the row view, so a recycled convertView skips
            // findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(cities.get(position).getName());
        return convertView;
    }

    public static class CityViewHolder {
        TextView nameView;
    }
}
