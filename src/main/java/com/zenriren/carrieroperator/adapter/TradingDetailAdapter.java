/*
 * Shows trading detail rows in a RecyclerView, with one extra row after the data. For positions
 * within rows, getItemViewType returns 30, and the row shows order number, state time, supplier,
 * business, total money, member mobile and state name. The extra position returns 50 for the
 * footer, or 40 for the no-connection view while noConnect is set. onBindViewHolder reads the type
 * from the holder, not from the public viewType field. setNoConnect triggers a full refresh so the
 * extra row switches layout.
 */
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

public class TradingDetailAdapter extends RecyclerView.Adapter<TradingDetailAdapter.BaseViewHolder> {
    private String tag = getClass().getSimpleName();
    private Context context;
    private final LayoutInflater inflater;
    private List<TradingDetailProtocol.DataEntity> rows;
    /**
     * Last type returned by getItemViewType. onBindViewHolder switches on the holder's own type,
     * not on this field.
     */
    public int viewType;
    /**
     * Chooses the extra row's layout; false until setNoConnect is called.
     */
    private boolean noConnect;

    public TradingDetailAdapter(Context context, List<TradingDetailProtocol.DataEntity> rows) {
        this.rows = rows;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    public void setNoConnect(boolean noConnect) {
        this.noConnect = noConnect;
        // Without this refresh, the extra row would keep its old type and layout until something
        // else rebinds it.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 30:
                View view = inflater.inflate(R.layout.item_rv_trading, parent, false);//每一个条目布局
                holder = new TradingViewHolder(view);
                break;
            case 50:
                View footerView = inflater.inflate(R.layout.reclye_foot_trade, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
            case 40:
                View view1 = inflater.inflate(R.layout.view_list_no_connect_trade, parent, false);
                // The no-connection view is wrapped in FooterViewHolder because nothing in it is
                // bound.
                holder = new FooterViewHolder(view1);
                break;

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TradingViewHolder tradingViewHolder;
        // A holder's type is fixed when onCreateViewHolder builds it, so the cast to
        // TradingViewHolder below runs only for holders made from the trading row layout.
        switch (holder.getItemViewType()) {
            case 30:// 正常状态
                tradingViewHolder = (TradingViewHolder) holder;
                tradingViewHolder.tradeNum.setText(rows.get(position).getOrderNo());
                tradingViewHolder.tradeTime.setText(rows.get(position).getOrderStateTime());
                tradingViewHolder.tradeSupplier.setText(rows.get(position).getSupplierName());
                tradingViewHolder.tradeCarrier.setText(rows.get(position).getBusiness());
                // Prints the total with exactly two decimals after "¥ ": a total of 8 shows as "¥
                // 8.00" and 8.5 as "¥ 8.50".
                DecimalFormat df = new DecimalFormat("0.00");
                tradingViewHolder.tradeMoney.setText("¥ " + df.format(rows.get(position).getTotalMoney()));
                tradingViewHolder.tradePhone.setText(rows.get(position).getMemberMobile());
                tradingViewHolder.tradeState.setText(rows.get(position).getOrderStateName());
                break;
            case 40:

                break;
            case 50:
                // With fewer than 4 rows, the footer's goods_recover_sorry view is hidden; with 4
                // or more it is shown. Both branches set it, so a reused footer is reset.
                if (rows.size()<4){
                    holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                }else {
                    holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public int getItemCount() {

        // The +1 makes room for the footer or no-connection row even when rows is empty, giving a
        // count of 1.
        return rows.size() + 1;
    }

    // 30 为条目, 40 为无网络, 50 为底部
    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // With 5 rows, positions 0 to 4 are data rows and position 5 is the extra one.
        if (position >= rows.size()) {
            // Also records the type in the shared viewType field.
            viewType = noConnect ? 40 : 50;
            itemViewType = noConnect ? 40 : 50;
        } else {
            viewType = 30;
            itemViewType = 30;
        }
        return itemViewType;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    class TradingViewHolder extends BaseViewHolder {

        private final TextView tradeNum;
        private final TextView tradeState;
        private final TextView tradePhone;
        private final TextView tradeCarrier;
        private final TextView tradeSupplier;
        private final TextView tradeMoney;
        private final TextView tradeTime;

        public TradingViewHolder(View itemView) {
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
