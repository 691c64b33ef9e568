/*
 * Lists BelongStreetEntity street names in a RecyclerView and reports taps to an
 * OnItemClickListener. Each holder gets one StreetClickListener when it is created, and that
 * listener calls doListItemClick. The position is read from the holder at tap time, so it stays
 * correct after rows move.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.BelongStreetEntity;
import com.zenriren.carrieroperator.callback2.OnItemClickListener;

import java.util.List;

public class StreetAdapter extends RecyclerView.Adapter<StreetAdapter.StreetHolder> {

	private LayoutInflater inflater;
	private Context context;
	private List<BelongStreetEntity.DataEntity> streets;
	OnItemClickListener listener;
	public StreetAdapter(Context context, List<BelongStreetEntity.DataEntity> streets) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.streets = streets;
	}
	public StreetHolder inflateHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_bank_type, parent, false);
		StreetHolder holder = new StreetHolder(view);
		// Attached once per holder rather than on every bind, since the position is looked up when
		// clicked.
		holder.itemView.setOnClickListener(StreetClickListener.create(this,holder));
		return holder;
	}

	void doListItemClick(StreetHolder holder, View view) {
		// Taps are ignored until setListener has been called.
		if (listener != null) {
			listener.onItemClick(holder.getAdapterPosition(), view, holder);
		}
	}

	public void bindHolder(StreetHolder holder, int position) {
		holder.nameView.setText(streets.get(position).getStreetName());
		// the last row of a multi-row list has no divider
		if (streets.size() > 1 && position == streets.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		}else {
			// Set on every bind because a recycled row may still carry the hidden state from an
			// earlier last row.
			holder.divider.setVisibility(View.VISIBLE);
		}

	}
	@Override
	public void onBindViewHolder(StreetHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public StreetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}

	@Override
	public int getItemCount() {
		return streets.size();
	}

	class StreetHolder extends RecyclerView.ViewHolder {
		private TextView nameView;
		private View divider;
		public StreetHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.tv_bank_name);
			divider = itemView.findViewById(R.id.view_divide);
		}
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}
}
