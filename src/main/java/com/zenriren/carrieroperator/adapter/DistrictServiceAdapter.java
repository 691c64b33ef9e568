package com.zenriren.carrieroperator.adapter;

import android.content.Context;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.PersonalServiceFeeProtocol;

import java.util.List;

/**
 * 辖区合伙人服务费列表（旧版）
 */
public class DistrictServiceAdapter extends CommissionAdapter {

	public DistrictServiceAdapter(Context context, List<PersonalServiceFeeProtocol.DataEntity> items) {
		super(context, items, R.layout.item_rv_carrier_fee);
	}
}
