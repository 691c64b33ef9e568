/*
 * Shows transfer records in a RecyclerView with a single trailing footer and no header, so each
 * adapter position equals its list index. getItemViewType gives row type 30, or for the footer 40
 * while hasMore and 50 otherwise, and createHolder inflates the matching layout. bindHolder fills
 * each record with its amount, a 5% fee derived from that amount, and the amount left after the
 * fee. setHasMore refreshes the whole list so the footer type is recomputed.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.DeBaoShiftFlowProtocol;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 转出流水列表
 * 视图类型：30 数据项，40 无网络，50 列表底部
 */

public class ShiftListAdapter extends RecyclerView.Adapter {

	private final LayoutInflater inflater;
	private List<DeBaoShiftFlowProtocol.DataEntity> items;
	private boolean hasMore;
	public int viewType;
	private Context context;

	public ShiftListAdapter(Context context, List<DeBaoShiftFlowProtocol.DataEntity> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The footer type depends on this flag, so the whole list is refreshed.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ItemHolder) holder, position);
	}

	/**
	 * Returns null for any type other than 30, 40 or 50, none of which getItemViewType produces.
	 */
	public ItemHolder createHolder(ViewGroup parent, int viewType) {
		View view;
		ItemHolder holder = null;
		switch (viewType) {
			case 30:
				view = inflater.inflate(R.layout.item_rv_debao_shift, parent, false);
				holder = new ShiftHolder(view);
				break;
			case 40:
				view = inflater.inflate(R.layout.view_list_no_connect, parent, false);
				holder = new FooterHolder(view);
				break;
			case 50:
				view = inflater.inflate(R.layout.reclye_foot, parent, false);
				holder = new FooterHolder(view);
				break;
		}
		return holder;
	}

	/**
	 * This branches on the holder's own view type, copied into the viewType field before use.
	 */
	public void bindHolder(ItemHolder holder, int position) {
		this.viewType = holder.getItemViewType();

		if (this.viewType == 30) {
			ShiftHolder shiftHolder = (ShiftHolder) holder;
			shiftHolder.carrierNum.setText(items.get(position).getShowOperatorId());
			DecimalFormat df = new DecimalFormat("0.00");
			// The fee is 5% of the record's amount; for example, 200.00 gives a fee of 10.00 and a
			// received amount of 190.00, each formatted to two decimals.
			double fee = items.get(position).getRemovMonye()*0.05;
			shiftHolder.shiftMoney.setText("\u00a5 "+df.format(items.get(position).getRemovMonye()));
			shiftHolder.receiveMoney.setText("\u00a5 "+df.format(items.get(position).getRemovMonye()-fee));
			shiftHolder.fee.setText(" (\u542b\u624b\u7eed\u8d39 \u00a5 "+df.format(fee)+")");
			// Concatenating with an empty string turns the mobile value into text; a null
			// reference would appear as the text "null".
			shiftHolder.vipPhone.setText(""+items.get(position).getMemberMobile());
			shiftHolder.shiftTime.setText(items.get(position).getRemovTime());
		} else if (this.viewType == 40) {
		} else if (this.viewType == 50) {
			// The hint is hidden when there are fewer than 4 records, for example 3, and shown
			// from 4 records on.
			if (items.size() < 4) {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
			} else {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public int getItemCount() {
		// One extra slot for the footer, so an empty list still has a count of 1.
		return items.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 40;
		// Example: with 2 items, positions 0 and 1 are rows and position 2 is the footer.
		if (position >= items.size()) {
			this.viewType = hasMore ? 40 : 50;
			type = hasMore ? 40 : 50;
		} else {
			this.viewType = 30;
			type = 30;
		}
		return type;
	}

	/**
	 * Caches the six text views once per holder so binding only sets text.
	 */
	class ShiftHolder extends ItemHolder {

		private final TextView carrierNum;
		private final TextView shiftMoney;
		private final TextView receiveMoney;
		private final TextView fee;
		private final TextView vipPhone;
		private final TextView shiftTime;

		public ShiftHolder(View view) {
			super(view);
			carrierNum = (TextView) view.findViewById(R.id.tv_carrier_num);
			shiftMoney = (TextView) view.findViewById(R.id.tv_shift_money);
			receiveMoney = (TextView) view.findViewById(R.id.tv_receive_money);
			fee = (TextView) view.findViewById(R.id.tv_fee);
			vipPhone = (TextView) view.findViewById(R.id.tv_vip_phone);
			shiftTime = (TextView) view.findViewById(R.id.tv_shift_time);

		}
	}

	/**
	 * Common base type so every created holder can be cast in onBindViewHolder.
	 */
	public static class ItemHolder extends RecyclerView.ViewHolder {
		public ItemHolder(View view) {
			super(view);
		}
	}

	private class FooterHolder extends ItemHolder {

		public FooterHolder(View view) {
			super(view);
		}
	}

}
