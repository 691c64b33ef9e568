/*
 * Backs a city-picker ListView whose first two rows are a locate row and a hot-cities grid,
 * followed by the city list grouped by letter. The constructor inserts the two header entries into
 * the given list and builds letterIndex, which maps each letter group to its first position and
 * serves positionOfLetter. setLocate and setFilteredCities feed the two header rows. Taps on any
 * row reach the OnCitySelectListener, either as a chosen City or as a request to retry locating.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.City;
import com.zenriren.carrieroperator.util.LetterGroupUtil;
import com.zenriren.carrieroperator.widget.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {
	private Context context;
	private List<City> cities;
	private LayoutInflater inflater;
	// 111: locating, 666: locate failed, 888: located
	private int locateState = 111;
	private City selectedCity;
	private HashMap<String, Integer> letterIndex;
	private String letters[];
	private List<City> filteredCities;
	private OnCitySelectListener listener;

	public CityListAdapter(Context context, List<City> cities) {
		this.context = context;
		// The add calls below change this same list, so the caller's list also gains the two
		// header entries.
		this.cities = cities;
		this.inflater = LayoutInflater.from(context);

		if (cities == null) {
			cities = new ArrayList<>();
		}
		// Positions 0 and 1 are reserved for the locate row and the hot row that getItemViewType
		// expects.
		cities.add(0, new City("定位", "0"));
		cities.add(1, new City("热门", "1"));

		final int size = cities.size();
		letterIndex = new HashMap<>();
		letters = new String[size];
		// Records a group only where it differs from the previous entry's, so each group maps to
		// its first position. For example, if entries 2 and 3 share group A and entry 4 is in
		// group B, letterIndex gets A to 2 and B to 4, and letters holds values only at those
		// indexes.
		for (int i = 0; i < size; i++) {
			String preGroup = i >= 1 ? LetterGroupUtil.getLetterGroup(cities.get(i - 1).getPinyin()) : "";
			String currentGroup = LetterGroupUtil.getLetterGroup(cities.get(i).getPinyin());
			if (!TextUtils.equals(currentGroup, preGroup)) {
				letterIndex.put(currentGroup, i);
				letters[i] = currentGroup;
			}
		}
	}

	public void setFilteredCities(List<City> filteredCities) {
		// No refresh is triggered; the hot grid picks this list up the next time row 1 is drawn.
		this.filteredCities = filteredCities;
	}

	/**
	 * A state of 888 needs a non-null city, because the locate row reads its name.
	 */
	public void setLocate(int locateState, City selectedCity) {
		this.locateState = locateState;
		this.selectedCity = selectedCity;
		notifyDataSetChanged();
	}

	public int positionOfLetter(String letter) {
		Integer position = letterIndex.get(letter);
		// -1 tells the caller the letter has no group in the list.
		return position == null ? -1 : position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is the locate row, 1 is the hot grid and the rest are city rows, matching the
		// three types counted above.
		if (position >= 2) {
			return 2;
		}
		return position;
	}

	@Override
	public int getCount() {
		return cities == null ? 0 : cities.size();
	}

	@Override
	public City getItem(int position) {
		return getCity(position);
	}

	public City getCity(int position) {
		return cities == null ? null : cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		switch (getItemViewType(position)) {
			case 0: {
				// The two header rows are inflated fresh on each call instead of reusing the
				// passed view.
				view = inflater.inflate(R.layout.city_locate_view, parent, false);
				ViewGroup locationLayout = (ViewGroup) view.findViewById(R.id.city_layout_locate);
				TextView tvLocationCity = (TextView) view.findViewById(R.id.tv_located_city);
				switch (locateState) {
					case 111:
						tvLocationCity.setText("正在定位");
						break;
					case 666:
						tvLocationCity.setText("定位失败");
						break;
					case 888:
						tvLocationCity.setText(selectedCity.getName());
						break;
				}
				locationLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// While locating (111) a tap does nothing; after a failure it asks the
						// listener to retry, and after success it selects the located city.
						if (locateState == 666) {
							if (listener != null) {
								listener.onLocateRetry();
							}
						} else if (locateState == 888) {
							if (listener != null) {
								listener.onCitySelected(selectedCity);
							}
						}
					}
				});
			}
			break;
			case 1: {
				view = inflater.inflate(R.layout.city_view_hot, parent, false);
				TextView tvHot = (TextView) view.findViewById(R.id.city_item_level_tv);
				WrapHeightGridView listView = (WrapHeightGridView) view.findViewById(R.id.gridview_hot_city);
				final CityGridAdapter gridAdapter = new CityGridAdapter(context);
				gridAdapter.setCities(filteredCities);
				listView.setAdapter(gridAdapter);
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						if (listener != null) {
							listener.onCitySelected(gridAdapter.getCity(position));
						}
					}
				});
			}
			break;
			case 2: {
				CityHolder holder;
				// City rows reuse the recycled view and the CityHolder stored in its tag, and the
				// three separate view types keep header views out of this branch.
				if (view == null) {
					view = inflater.inflate(R.layout.city_item_listview, parent, false);
					holder = new CityHolder();
					holder.letterView = (TextView) view.findViewById(R.id.tv_item_city_listview_letter);
					holder.nameView = (TextView) view.findViewById(R.id.tv_item_city_listview_name);
					holder.divider = view.findViewById(R.id.tv_item_city_listview_line);
					view.setTag(holder);
				} else {
					holder = (CityHolder) view.getTag();
				}
				// Always true here, since this branch only receives positions from 2 up.
				if (position >= 1) {
					String cityName = cities.get(position).getName();
					// Entries with these placeholder names keep their letter header but hide the
					// name and divider.
					if (cityName.equals("县") || cityName.equals("其它") || cityName.equals("市辖区") ||
							cityName.equals("市") || cityName.startsWith("省直辖")) {
						holder.nameView.setVisibility(View.GONE);
						holder.divider.setVisibility(View.GONE);
					} else {
						holder.nameView.setVisibility(View.VISIBLE);
						holder.divider.setVisibility(View.VISIBLE);
						holder.nameView.setText(cityName);
					}

					String currentLetter = LetterGroupUtil.getLetterGroup(cities.get(position).getPinyin());
					String previousLetter = position >= 1 ? LetterGroupUtil.getLetterGroup(cities.get(position - 1).getPinyin()) : "";
					// A letter header is shown only on the first row of each group; position 2
					// compares against the hot header entry at position 1.
					if (!TextUtils.equals(currentLetter, previousLetter)) {
						holder.letterView.setVisibility(View.VISIBLE);
						holder.letterView.setText(currentLetter);
					} else {
						holder.letterView.setVisibility(View.GONE);
					}
					// The listener captures this row's position and selects the city at that index
					// when tapped.
					holder.nameView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (listener != null) {
								listener.onCitySelected(cities.get(position));
							}
						}
					});
				}
			}

			break;
		}
		return view;
	}

	public void setListener(OnCitySelectListener listener) {
		this.listener = listener;
	}

	public static class CityHolder {
		TextView letterView;
		TextView nameView;
		View divider;
	}

	public interface OnCitySelectListener {
		void onLocateRetry();

		void onCitySelected(City city);
	}
}
