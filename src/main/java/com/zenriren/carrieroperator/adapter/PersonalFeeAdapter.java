/*
 * Shows personal fee rows in a RecyclerView, followed by one extra row. getItemViewType picks the
 * type for each position: positions inside rows get the fee layout, and the extra last position
 * gets the footer or the no-connection layout, depending on noConnect. onCreateViewHolder inflates
 * the layout for that type. onBindViewHolder fills it, switching on the type stored in the holder.
 * setNoConnect refreshes the whole list so the last row is rebuilt with the other layout.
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

public class PersonalFeeAdapter extends RecyclerView.Adapter<PersonalFeeAdapter.BaseViewHolder> {
    private String tag = getClass().getSimpleName();
    private Context context;
    private final LayoutInflater inflater;
    private List<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> rows;
    /**
     * Holds the type from the most recent getItemViewType call; onBindViewHolder switches on the
     * holder's own type instead.
     */
    public int viewType;
    /**
     * When true, the row after the data shows the no-connection layout instead of the footer;
     * false by default.
     */
    private boolean noConnect;

    public PersonalFeeAdapter(Context context, List<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> rows) {
        this.rows = rows;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    public void setNoConnect(boolean noConnect) {
        this.noConnect = noConnect;
        // A full refresh is needed because only the last row's type depends on this flag, and
        // RecyclerView must ask for types again.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 30:
                View view = inflater.inflate(R.layout.item_rv_personal_fee, parent, false);//每一个条目布局
                holder = new FeeViewHolder(view);
                break;
            case 50:
                View footerView = inflater.inflate(R.layout.reclye_foot, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
            case 40:
                View view1 = inflater.inflate(R.layout.view_list_no_connect, parent, false);
                // The no-connection row reuses FooterViewHolder, since nothing in it is bound.
                holder = new FooterViewHolder(view1);
                break;

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        FeeViewHolder feeViewHolder;
        // Switching on the holder's own type keeps the cast below matched to the layout inflated
        // for that holder.
        switch (holder.getItemViewType()) {
            case 30:// 正常状态
                feeViewHolder = (FeeViewHolder) holder;
                feeViewHolder.tradeNum.setText(rows.get(position).getOrderNo());
                feeViewHolder.tradeTime.setText(rows.get(position).getActualOrderTime());
                feeViewHolder.tradeName.setText(rows.get(position).getSupplierName());
                feeViewHolder.tradeCarrier.setText(rows.get(position).getFeeName());
                // The "0.00" pattern always prints two decimals, so 12.5 becomes "¥ 12.50" and 3
                // becomes "¥ 3.00".
                DecimalFormat df = new DecimalFormat("0.00");
                feeViewHolder.tradeMoney.setText("¥ " + df.format(rows.get(position).getFeeMoney()));
                feeViewHolder.tradePhone.setText("¥ " + df.format(rows.get(position).getPayMoney()));
                feeViewHolder.tradeState.setText(rows.get(position).getStatusName());
                break;
            case 40:

                break;
            case 50:
                // The footer's goods_recover_sorry view is hidden when fewer than 4 rows are
                // loaded and shown from 4 rows up. Both branches set it, so a reused footer is
                // reset.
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

        // Always one more than the data rows, to make room for the footer or no-connection row.
        // With an empty list the count is 1, and position 0 is that last row.
        return rows.size() + 1;
    }

    // 30 为条目, 40 为无网络, 50 为底部
    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // Any position at or past rows.size() is the extra last row. With 3 rows, positions 0 to 2
        // give 30, and position 3 gives 50, or 40 when noConnect is set.
        if (position >= rows.size()) {
            // Writes the shared viewType field as a side effect.
            viewType = noConnect ? 40 : 50;
            itemViewType = noConnect ? 40 : 50;
        } else {
            viewType = 30;
            itemViewType = 30;
        }
        return itemViewType;
    }

    /**
     * Common base, so one adapter type can hold both fee rows and the extra last row.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FeeViewHolder extends BaseViewHolder {

        private final TextView tradeNum;
        private final TextView tradeState;
        private final TextView tradePhone;
        private final TextView tradeCarrier;
        private final TextView tradeName;
        private final TextView tradeMoney;
        private final TextView tradeTime;

        public FeeViewHolder(View itemView) {
            super(itemView);
            tradeNum = (TextView) itemView.findViewById(R.id.tv_trade_num);
            tradeState = (TextView) itemView.findViewById(R.id.tv_trade_state);
            tradePhone = (TextView) itemView.findViewById(R.id.tv_trade_phone);
            tradeCarrier = (TextView) itemView.findViewById(R.id.tv_trade_carrier);
            tradeName = (TextView) itemView.findViewById(R.id.tv_trade_name);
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
