/*
 * Shows ManageBusinessProtocol entries in a RecyclerView, with one row per entry and one trailing
 * row after them. getItemViewType picks the row kind from the position and the editable flag.
 * onCreateViewHolder inflates the matching layout through inflateHolder, and onBindViewHolder
 * fills it through bindHolder. Tapping a row's state label goes through BusinessClickListener back
 * into doListItemClick, which opens a screen chosen by the entry's status. The items list is read
 * on every call, so changes to it appear once the caller notifies the adapter.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.ManageBusinessProtocol;
import com.zenriren.carrieroperator.ui.activity.ExamineFailureActivity;
import com.zenriren.carrieroperator.ui.activity.ExamineSuccessActivity;
import com.zenriren.carrieroperator.ui.activity.ExamineingActivity;

import java.util.List;

public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.BusinessBaseHolder> {

	private final LayoutInflater inflater;
	Context context;
	/**
	 * Kept as the caller's list; the row count and every bind read it directly.
	 */
	List<ManageBusinessProtocol.DataEntity> items;
	/**
	 * Decides the trailing row: true gives the no-connection view, false gives the footer.
	 */
	private boolean editable;
	/**
	 * Overwritten on every getItemViewType call, so it holds only the type of the last position
	 * asked about.
	 */
	public int viewType;
	public BusinessAdapter(Context context, List<ManageBusinessProtocol.DataEntity> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);

	}

	/**
	 * Rebinds all rows because the trailing row's type depends on this flag.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
		notifyDataSetChanged();
	}

	// 30: business row, 40: no-connection view, 50: list footer
	public BusinessBaseHolder inflateHolder(ViewGroup parent, int viewType) {
		// Stays null for any type other than the three that getItemViewType returns.
		BusinessBaseHolder holder = null;
		switch (viewType) {
			case 30:
				View view = inflater.inflate(R.layout.item_rv_manage_business, parent, false);
				holder = new BusinessHolder(view);
				break;
			case 40:
				View viewNet = inflater.inflate(R.layout.view_list_no_connect, parent, false);
				holder = new BusinessEmptyHolder(viewNet);
				break;
			case 50:
				View viewFoot = inflater.inflate(R.layout.reclye_foot, parent, false);
				holder = new BusinessEmptyHolder(viewFoot);
				break;
		}
		return holder;
	}

	public void bindHolder(BusinessBaseHolder holder, int position) {
		String stateStr = "";
		// Uses the type of this holder, not the viewType field last set by getItemViewType.
		int viewType = holder.getItemViewType();
		if (viewType == 30) {
			BusinessHolder hold = (BusinessHolder) holder;
			hold.numView.setText(items.get(position).getOperatorId());
			hold.contactView.setText(items.get(position).getContact());
			hold.nameView.setText(items.get(position).getOperatorType());
			hold.phoneView.setText(items.get(position).getPhone());
			hold.typeView.setText(items.get(position).getOperatorAgencyType());
			hold.addressView.setText(items.get(position).getAddress());
			// The service-center value is shown with a 折 suffix.
			hold.discountView.setText(items.get(position).getOperatorServiceCenter() + "折");
			hold.registerTimeView.setText(items.get(position).getRegistrationTime());
			//0 待审核  1 审核通过 4 审核拒绝 5 平台拉黑
			switch (items.get(position).getStatus()) {
				case 0:
					stateStr = "审核中";
					break;
				case 1:
					stateStr = "审核通过";
					break;
				case 4:
					stateStr = "审核失败";
					break;
				case 5:
					stateStr = "平台拉黑";
					break;
				// Any other status leaves the label empty.
				default:
					stateStr = "";
					break;
			}
			hold.stateView.setText(stateStr);
			// A new listener is attached on each bind and keeps the position of that bind;
			// doListItemClick looks the entry up by that index.
			hold.stateView.setOnClickListener(BusinessClickListener.create(this,position));
		} else if (viewType == 40) {
		} else if (viewType == 50) {
			// The footer message shows only from four entries up: with 3 entries the count is 4,
			// position 3 is the footer and the message is hidden.
			if (items.size() < 4) {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
			} else {
				holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Opens the screen for the entry's status: 0 opens ExamineingActivity without extras, 1 opens
	 * ExamineSuccessActivity with supplierId, 4 opens ExamineFailureActivity with operatorId, and
	 * any other status does nothing.
	 */
	void doListItemClick(int position, View view) {
		switch (items.get(position).getStatus()) {
			case 0:
				context.startActivity(new Intent(context, ExamineingActivity.class));
				break;
			case 1:
				Intent successIntent = new Intent(context, ExamineSuccessActivity.class);
				successIntent.putExtra("supplierId", items.get(position).getSupplierId());
				context.startActivity(successIntent);
				break;
			case 4:
				Intent failureIntent = new Intent(context, ExamineFailureActivity.class);
				failureIntent.putExtra("operatorId", items.get(position).getOperatorId());
				context.startActivity(failureIntent);
				break;
			default:
				break;
		}
	}

	@Override
	public void onBindViewHolder(BusinessBaseHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public BusinessBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}


	@Override
	public int getItemCount() {
		// One extra position for the trailing row, so an empty list still shows one row.
		return items.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 40;
		// The only position past the entries is items.size(), the trailing row.
		if (position >= items.size()) {
			// Also stored in the viewType field.
			viewType = editable ? 40 : 50;
			type = editable ? 40 : 50;
		} else {
			viewType = 30;
			type = 30;
		}
		return type;
	}

	class BusinessHolder extends BusinessBaseHolder {
		private final TextView numView;
		private final TextView stateView;
		private final TextView nameView;
		private final TextView phoneView;
		private final TextView typeView;
		private final TextView registerTimeView;
		private final TextView addressView;
		private final TextView discountView;
		private final TextView contactView;

		public BusinessHolder(View itemView) {
			super(itemView);
			numView = (TextView) itemView.findViewById(R.id.tv_business_num);
			stateView = (TextView) itemView.findViewById(R.id.tv_business_state);
			contactView = (TextView) itemView.findViewById(R.id.tv_business_contact);
			nameView = (TextView) itemView.findViewById(R.id.tv_business_name);
			phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
			typeView = (TextView) itemView.findViewById(R.id.tv_type);
			addressView = (TextView) itemView.findViewById(R.id.tv_address);
			discountView = (TextView) itemView.findViewById(R.id.tv_discount);
			registerTimeView = (TextView) itemView.findViewById(R.id.tv_register_time);
		}
	}

	private class BusinessEmptyHolder extends BusinessBaseHolder {
		public BusinessEmptyHolder(View itemView) {
			super(itemView);
		}
	}

	public static class BusinessBaseHolder extends RecyclerView.ViewHolder {
		public BusinessBaseHolder(View itemView) {
			super(itemView);
		}
	}
}
