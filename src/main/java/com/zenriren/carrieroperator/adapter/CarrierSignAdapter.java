/*
 * Lists CarrierSignListStateEntity entries in a RecyclerView, with one trailing row after them.
 * getItemViewType returns 30 for entries and 40 or 50 for the trailing row depending on editable;
 * inflateHolder creates the matching holder and bindHolder fills it. Each entry row shows the id,
 * name, phone, an operator-type label, a status label and the register time. Tapping the status
 * label opens one of two signing-state screens for the entry's batch number.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.CarrierSignListStateEntity;
import com.zenriren.carrieroperator.ui.activity.CarrierSigningDeStateActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierSigningStateActivity;

import java.util.List;

public class CarrierSignAdapter extends RecyclerView.Adapter<CarrierSignAdapter.SignBaseHolder> {

	private final LayoutInflater inflater;
	/**
	 * Read at click time as well as at bind time, so a click sees the list as it is when tapped.
	 */
	private List<CarrierSignListStateEntity.DataEntity> items;
	private Context context;
	/**
	 * True replaces the footer with the no-connection view.
	 */
	private boolean editable;
	public int viewType;
	private String tag = getClass().getSimpleName();

	public CarrierSignAdapter(Context context, List<CarrierSignListStateEntity.DataEntity> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		notifyDataSetChanged();
	}

	// 30: carrier row, 40: no-connection view, 50: list footer
	public SignBaseHolder inflateHolder(ViewGroup parent, int viewType) {
		// Null for any type beyond the three that getItemViewType produces.
		SignBaseHolder holder = null;
		switch (viewType) {
			case 30:
				View view = inflater.inflate(R.layout.item_rv_create_carrier, parent, false);
				holder = new SignHolder(view);
				break;
			case 40:
				View viewNet = inflater.inflate(R.layout.view_list_no_connect, parent, false);
				holder = new SignEmptyHolder(viewNet);
				break;
			case 50:
				View viewFoot = inflater.inflate(R.layout.reclye_foot, parent, false);
				holder = new SignEmptyHolder(viewFoot);
				break;
		}
		return holder;
	}

	public void bindHolder(SignBaseHolder holder, int position) {
		String stateStr = "";
		// Uses the view type the holder was created for.
		int viewType = holder.getItemViewType();
		if (viewType == 30) {
			SignHolder hold = (SignHolder) holder;
			hold.numView.setText(items.get(position).getCOperatorId());
			hold.nameView.setText(items.get(position).getCOperatorName());
			hold.phoneView.setText(items.get(position).getPhone());
			String type = "";
			// Operator types 1 to 7 and 11 get labels; any other code leaves the type text empty.
			switch (items.get(position).getOperatorType()) {
				case 1:
					type = "董事级合伙人";
					break;
				case 2:
					type = "理事级合伙人";
					break;
				case 3:
					type = "企业级合伙人";
					break;
				case 4:
					type = "区县级代理";
					break;
				case 5:
					type = "市级代理";
					break;
				case 6:
					type = "省级代理";
					break;
				case 7:
					type = "总公司";
					break;
				case 11:
					type = "街区代理";
					break;
				default:
					break;
			}
			// Statuses 1 to 5 get labels; other values keep the empty string set above.
			switch (items.get(position).getStatus()) {
				case 1:
					stateStr = "未审核";
					break;
				case 2:
					stateStr = "审核通过";
					break;
				case 3:
					stateStr = "审核拒绝";
					break;
				case 4:
					stateStr = "完成";
					break;
				case 5:
					stateStr = "福宝发放完成";
					break;
			}
			// The anonymous listener captures the bind position and reads items.get(position) only
			// when clicked.
			hold.stateView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Entries without a batch number do nothing, since the batch number is the
					// only extra passed on.
					if (TextUtils.isEmpty(items.get(position).getBatchNo())) {
						return;
					}
					Intent intent = new Intent();
					// Source type 1 with any coupon or DeBao payment above zero opens
					// CarrierSigningDeStateActivity. For example, optSrcType 1, payCoupon 0.0 and
					// payDeBaoMoney 5.0 goes there. The same entry with both amounts at 0.0, or
					// any other source type, opens CarrierSigningStateActivity.
					if (1 == items.get(position).getOptSrcType()) {
						if (items.get(position).getPayCoupon() > 0.0 || items.get(position).getPayDeBaoMoney()>0.0) {
							intent.setClass(context, CarrierSigningDeStateActivity.class);
						} else {
							intent.setClass(context, CarrierSigningStateActivity.class);
						}
					} else {
						intent.setClass(context, CarrierSigningStateActivity.class);
					}
					intent.putExtra("detailNo", items.get(position).getBatchNo());
					context.startActivity(intent);
				}
			});
			hold.stateView.setText(stateStr);
			hold.typeView.setText(type);
			hold.registerTimeView.setText(items.get(position).getRegisterTime());
		} else if (viewType == 40) {
		} else if (viewType == 50) {
			// The footer message appears only when there are at least four entries.
			if (items.size() < 4) {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
			} else {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onBindViewHolder(SignBaseHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public SignBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}


	@Override
	public int getItemCount() {
		// The extra position is the trailing row, which is shown even for an empty list.
		return items.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 40;
		if (position >= items.size()) {
			// Also stored in the public viewType field.
			viewType = editable ? 40 : 50;
			type = editable ? 40 : 50;
		} else {
			viewType = 30;
			type = 30;
		}
		return type;
	}

	class SignHolder extends SignBaseHolder {
		private TextView numView;
		private TextView nameView;
		private TextView phoneView;
		private TextView typeView;
		private TextView registerTimeView;
		private TextView stateView;

		public SignHolder(View itemView) {
			super(itemView);
			numView = (TextView) itemView.findViewById(R.id.tv_carrier_num);
			nameView = (TextView) itemView.findViewById(R.id.tv_name);
			phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
			typeView = (TextView) itemView.findViewById(R.id.tv_carrier_type);
			registerTimeView = (TextView) itemView.findViewById(R.id.tv_register_time);
			stateView = (TextView) itemView.findViewById(R.id.tv_business_state);

		}
	}

	private class SignEmptyHolder extends SignBaseHolder {
		public SignEmptyHolder(View itemView) {
			super(itemView);
		}
	}

	public static class SignBaseHolder extends RecyclerView.ViewHolder {
		public SignBaseHolder(View itemView) {
			super(itemView);
		}
	}
}
