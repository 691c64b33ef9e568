package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.TradingDetailProtocol;

import java.util.List;

/**
 * Lists partner reward records the way TradingDetailAdapter lists trades, with the reward row
 * layout and the plain footer and loading views.
 */
public class TradingDetailAdapter2 extends TradingDetailAdapter {

    public TradingDetailAdapter2(Context context, List<TradingDetailProtocol.DataEntity> rows) {
        super(context, rows);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 30:
                return new TradingViewHolder(inflater.inflate(R.layout.item_trading_detail2, parent, false));
            case 50:
                return new BaseViewHolder(inflater.inflate(R.layout.reclye_foot, parent, false));
            case 40:
                return new BaseViewHolder(inflater.inflate(R.layout.view_list_no_connect, parent, false));
            default:
                return null;
        }
    }
}
