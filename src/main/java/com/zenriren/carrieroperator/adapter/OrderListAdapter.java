/*
 * Shows service-fee order rows in a RecyclerView with a header at position 0 and one footer at the
 * end, so a row's list index is its adapter position minus 1. getItemViewType chooses header (20),
 * row (30), or footer (40 while hasMore, otherwise 50), and createHolder inflates the matching
 * layout. bindHolder fills only order rows and the list-end footer. setHasMore refreshes the whole
 * list so the footer type is recomputed.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.PersonalServiceFeeProtocolV2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 服务费订单列表
 * 视图类型：20 列表头部，30 数据项，40 无网络，50 列表底部
 */

public class OrderListAdapter extends RecyclerView.Adapter {

	private final LayoutInflater inflater;
	private List<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> rows;
	private boolean hasMore;
	public int viewType;
	private String className = getClass().getSimpleName();
	private Context context;

	public OrderListAdapter(Context context, List<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> rows) {
		this.rows = rows;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The footer type depends on this flag, so everything is refreshed to rebuild that holder.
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
	 * Returns null for any type other than 20, 30, 40 or 50, none of which getItemViewType
	 * produces.
	 */
	public ItemHolder createHolder(ViewGroup parent, int viewType) {
		View view;
		ItemHolder holder = null;
		switch (viewType) {
			case 30:
				view = inflater.inflate(R.layout.item_rv_business_service_fee, parent, false);
				holder = new OrderHolder(view);
				break;
			case 20:
				view = inflater.inflate(R.layout.reclye_header, parent, false);
				holder = new HeaderHolder(view);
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
	 * Headers (20) and no-network footers (40) need no binding.
	 */
	public void bindHolder(ItemHolder holder, int position) {
		this.viewType = holder.getItemViewType();

		if (this.viewType == 30) {
			// 第 0 项是列表头部
			position -= 1;
			OrderHolder orderHolder = (OrderHolder) holder;
			orderHolder.orderNo.setText(rows.get(position).getOrderNo());
			orderHolder.orderTime.setText(rows.get(position).getActualOrderTime());
			orderHolder.carrierName.setText(rows.get(position).getFeeName());
			// Always two decimals: 12.5 becomes "12.50" and 3 becomes "3.00"; a new formatter is
			// created on every bind.
			DecimalFormat df = new DecimalFormat("0.00");
			orderHolder.feeMoney.setText("\u00a5 "+df.format(rows.get(position).getFeeMoney()));
			// The pay amount goes into the view held as phone (tv_trade_phone) and has the same
			// fixed prefix as the fee amount.
			orderHolder.phone.setText("\u00a5 "+df.format(rows.get(position).getPayMoney()));
			orderHolder.statusName.setText(rows.get(position).getStatusName());
		} else if (this.viewType == 40) {
		} else if (this.viewType == 50) {
			// The hint is hidden when there are fewer than 4 orders, for example 3, and shown from
			// 4 orders on.
			if (rows.size() < 4) {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
			} else {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
			}
		} else if (this.viewType == 20) {
		}
	}

	@Override
	public int getItemCount() {
		// Adds the header and the footer, so an empty list still has 2 items.
		return rows.size() + 2;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 40;
		// Example: 3 rows give a count of 5; position 0 is the header, positions 1 to 3 map to
		// list indices 0 to 2, and position 4 is the footer.
		if (position >= rows.size() + 1) {
			this.viewType = hasMore ? 40 : 50;
			type = hasMore ? 40 : 50;
		} else {
			if (position == 0) {
				this.viewType = 20;
				type = 20;
			} else {
				this.viewType = 30;
				type = 30;
			}
		}
		return type;
	}

	/**
	 * Caches the six text views once per holder so binding only sets text.
	 */
	class OrderHolder extends ItemHolder {

		private final TextView orderNo;
		private final TextView statusName;
		private final TextView phone;
		private final TextView carrierName;
		private final TextView feeMoney;
		private final TextView orderTime;

		public OrderHolder(View view) {
			super(view);
			orderNo = (TextView) view.findViewById(R.id.tv_trade_num);
			statusName = (TextView) view.findViewById(R.id.tv_trade_state);
			phone = (TextView) view.findViewById(R.id.tv_trade_phone);
			carrierName = (TextView) view.findViewById(R.id.tv_trade_carrier);
			feeMoney = (TextView) view.findViewById(R.id.tv_trade_money);
			orderTime = (TextView) view.findViewById(R.id.tv_trade_time);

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

	private class HeaderHolder extends ItemHolder {

		public HeaderHolder(View view) {
			super(view);
		}
	}
}
