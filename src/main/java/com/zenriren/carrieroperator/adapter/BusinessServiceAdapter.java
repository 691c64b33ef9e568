package com.zenriren.carrieroperator.adapter;

import android.content.Context;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.PersonalServiceFeeProtocol;

import java.util.List;

/**
 * 辖区商户服务费列表（旧版）
 */
public class BusinessServiceAdapter extends CommissionAdapter {

	public BusinessServiceAdapter(Context context, List<PersonalServiceFeeProtocol.DataEntity> items) {
		// Binding and footer rules come from CommissionAdapter; only the row layout differs.
		super(context, items, R.layout.item_rv_business_service_fee);
	}
}
