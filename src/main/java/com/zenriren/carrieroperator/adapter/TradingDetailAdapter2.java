package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.TradingDetailProtocol;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Lists partner reward records plus one trailing slot: a footer (type 50), or the loading view
 * (type 40) while noConnect is set.
 */
public class TradingDetailAdapter2 extends RecyclerView.Adapter<TradingDetailAdapter2.BaseViewHolder> {
    private final LayoutInflater inflater;
    private List<TradingDetailProtocol.DataEntity> rows;
    /**
     * Last type returned by getItemViewType, read by onBindViewHolder.
     */
    public int viewType;
    private boolean noConnect;

    public TradingDetailAdapter2(Context context, List<TradingDetailProtocol.DataEntity> rows) {
        this.rows = rows;
        inflater = LayoutInflater.from(context);
    }

    public void setNoConnect(boolean noConnect) {
        this.noConnect = noConnect;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 30:
                View view = inflater.inflate(R.layout.item_trading_detail2, parent, false);//每一个条目布局
                holder = new CommissionViewHolder(view);
                break;
            case 50:
                View footerView = inflater.inflate(R.layout.reclye_foot, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
            case 40:
                View view1 = inflater.inflate(R.layout.view_list_no_connect, parent, false);
                holder = new FooterViewHolder(view1);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (viewType) {
            case 30:// 正常状态
                CommissionViewHolder commissionViewHolder = (CommissionViewHolder) holder;
                TradingDetailProtocol.DataEntity row = rows.get(position);
                commissionViewHolder.tradeNum.setText(row.getOrderNo());
                commissionViewHolder.tradeTime.setText(row.getOrderStateTime());
                commissionViewHolder.tradeSupplier.setText(row.getSupplierName());
                commissionViewHolder.tradeCarrier.setText(row.getBusiness());
                DecimalFormat df = new DecimalFormat("0.00");
                commissionViewHolder.tradeMoney.setText("¥ " + df.format(row.getTotalMoney()));
                commissionViewHolder.tradePhone.setText(row.getMemberMobile());
                commissionViewHolder.tradeState.setText(row.getOrderStateName());
                break;
            case 50:
                // 少于4条时不显示“没有更多”
                holder.itemView.findViewById(R.id.goods_recover_sorry)
                        .setVisibility(rows.size() < 4 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return rows.size() + 1;
    }

    // 30 为条目, 40 为加载更多, 50 为底部
    @Override
    public int getItemViewType(int position) {
        if (position >= rows.size()) {
            viewType = noConnect ? 40 : 50;
        } else {
            viewType = 30;
        }
        return viewType;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    class CommissionViewHolder extends BaseViewHolder {

        private final TextView tradeNum;
        private final TextView tradeState;
        private final TextView tradePhone;
        private final TextView tradeCarrier;
        private final TextView tradeSupplier;
        private final TextView tradeMoney;
        private final TextView tradeTime;

        public CommissionViewHolder(View itemView) {
            super(itemView);
            tradeNum = (TextView) itemView.findViewById(R.id.tv_trade_num);
            tradeState = (TextView) itemView.findViewById(R.id.tv_trade_state);
            tradePhone = (TextView) itemView.findViewById(R.id.tv_trade_phone);
            tradeCarrier = (TextView) itemView.findViewById(R.id.tv_trade_carrier);
            tradeSupplier = (TextView) itemView.findViewById(R.id.tv_trade_name);
            tradeMoney = (TextView) itemView.findViewById(R.id.tv_trade_money);
            tradeTime = (TextView) itemView.findViewById(R.id.tv_trade_time);
        }
    }

    private class FooterViewHolder extends BaseViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
