package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.PersonalServiceFeeProtocol;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 个人服务费列表（旧版）；BusinessServiceAdapter、DistrictServiceAdapter 只换条目布局
 * 视图类型：30 数据项，40 无网络，50 列表底部
 */

public class CommissionAdapter extends RecyclerView.Adapter {

	private final LayoutInflater inflater;
	private final int itemLayout;
	private List<PersonalServiceFeeProtocol.DataEntity> items;
	private boolean hasMore;
	public int viewType;
	private Context context;

	public CommissionAdapter(Context context, List<PersonalServiceFeeProtocol.DataEntity> items) {
		this(context, items, R.layout.item_rv_personal_fee);
	}

	CommissionAdapter(Context context, List<PersonalServiceFeeProtocol.DataEntity> items, int itemLayout) {
		this.items = items;
		this.context = context;
		this.itemLayout = itemLayout;
		inflater = LayoutInflater.from(context);
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		ItemHolder holder = null;
		switch (viewType) {
			case 30:
				view = inflater.inflate(itemLayout, parent, false);
				holder = new FeeHolder(view);
				break;
			case 40:
				view = inflater.inflate(R.layout.view_list_no_connect, parent, false);
				holder = new ItemHolder(view);
				break;
			case 50:
				view = inflater.inflate(R.layout.reclye_foot, parent, false);
				holder = new ItemHolder(view);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder.getItemViewType() == 30) {
			FeeHolder feeHolder = (FeeHolder) holder;
			PersonalServiceFeeProtocol.DataEntity item = items.get(position);
			feeHolder.tradeNum.setText(item.getOrderNo());
			feeHolder.tradeState.setText(item.getStatusName());
			feeHolder.tradeCarrier.setText(item.getFeeName());
			DecimalFormat df = new DecimalFormat("0.00");
			feeHolder.tradePhone.setText("\u00a5 " + df.format(item.getPayMoney()));
			feeHolder.tradeMoney.setText("\u00a5 " + df.format(item.getFeeMoney()));
			feeHolder.tradeTime.setText(item.getActualOrderTime());
			// 商户名称、合伙人编号和名称只在有这些控件的条目布局里显示
			if (feeHolder.tradeName != null) {
				feeHolder.tradeName.setText(item.getSupplierName());
			}
			if (feeHolder.carrierNum != null) {
				feeHolder.carrierNum.setText(item.getMemberNo());
				feeHolder.carrierName.setText(item.getOperatorName());
			}
		} else if (holder.getItemViewType() == 50) {
			if (items.size() < 4) {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
			} else {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public int getItemCount() {
		return items.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		if (position >= items.size()) {
			this.viewType = hasMore ? 40 : 50;
		} else {
			this.viewType = 30;
		}
		return this.viewType;
	}

	static class ItemHolder extends RecyclerView.ViewHolder {
		ItemHolder(View view) {
			super(view);
		}
	}

	class FeeHolder extends ItemHolder {

		private final TextView tradeNum;
		private final TextView tradeState;
		private final TextView tradeName;
		private final TextView carrierNum;
		private final TextView carrierName;
		private final TextView tradeCarrier;
		private final TextView tradePhone;
		private final TextView tradeMoney;
		private final TextView tradeTime;

		FeeHolder(View view) {
			super(view);
			tradeNum = (TextView) view.findViewById(R.id.tv_trade_num);
			tradeState = (TextView) view.findViewById(R.id.tv_trade_state);
			tradeName = (TextView) view.findViewById(R.id.tv_trade_name);
			carrierNum = (TextView) view.findViewById(R.id.tv_carrier_num);
			carrierName = (TextView) view.findViewById(R.id.tv_carrier_name);
			tradeCarrier = (TextView) view.findViewById(R.id.tv_trade_carrier);
			tradePhone = (TextView) view.findViewById(R.id.tv_trade_phone);
			tradeMoney = (TextView) view.findViewById(R.id.tv_trade_money);
			tradeTime = (TextView) view.findViewById(R.id.tv_trade_time);
		}
	}
}
