/*
 * Shows withdrawal flow rows in a RecyclerView, using the same row data type as the trading list,
 * plus one extra row after the data. getItemViewType marks data positions 30 and the extra
 * position 50 for the footer, or 40 for the no-connection layout when noConnect is set.
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills data rows with order
 * number, state time, total money and state name.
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

public class WithdrawFlowAdapter extends RecyclerView.Adapter<WithdrawFlowAdapter.BaseViewHolder> {
    private String tag = getClass().getSimpleName();
    private Context context;
    private final LayoutInflater inflater;
    private List<TradingDetailProtocol.DataEntity> rows;
    /**
     * Last type returned by getItemViewType. onBindViewHolder switches on the holder's own type,
     * not on this value.
     */
    public int viewType;
    /**
     * False by default, so the extra row starts as the footer.
     */
    private boolean noConnect;

    public WithdrawFlowAdapter(Context context, List<TradingDetailProtocol.DataEntity> rows) {
        this.rows = rows;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    public void setNoConnect(boolean noConnect) {
        this.noConnect = noConnect;
        // Refreshes every row so RecyclerView asks for the extra row's type again and rebuilds it
        // with the other layout.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 30:
                View view = inflater.inflate(R.layout.item_rv_withdraw_flow, parent, false);//每一个条目布局
                holder = new WithdrawViewHolder(view);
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
        WithdrawViewHolder withdrawViewHolder;
        // The type comes from the holder, so only holders created as WithdrawViewHolder reach the
        // cast in the data branch.
        switch (holder.getItemViewType()) {
            case 30:// 正常状态
                withdrawViewHolder = (WithdrawViewHolder) holder;
                withdrawViewHolder.bankCard.setText(rows.get(position).getOrderNo());
                // Two fixed decimals: 100 shows as "¥ 100.00" and 0.5 as "¥ 0.50".
                DecimalFormat df = new DecimalFormat("0.00");
                withdrawViewHolder.registerTime.setText(rows.get(position).getOrderStateTime());
                withdrawViewHolder.withdrawMoney.setText("¥ " + df.format(rows.get(position).getTotalMoney()));
                withdrawViewHolder.withdrawState.setText(rows.get(position).getOrderStateName());
                break;
            case 40:

                break;
            case 50:
                // The footer's goods_recover_sorry view shows only once there are at least 4 rows;
                // with 3 rows it is hidden.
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

        // One row beyond the data, so an empty list still shows the footer or no-connection row.
        return rows.size() + 1;
    }

    // 30 为条目, 40 为无网络, 50 为底部
    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // With 2 rows, position 2 is the extra row: 50 normally, 40 while noConnect is true.
        if (position >= rows.size()) {
            // Also updates the shared viewType field.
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

    /**
     * Holds the four text views of a withdrawal row, looked up once when the row is inflated.
     */
    class WithdrawViewHolder extends BaseViewHolder {

        private final TextView bankCard;
        private final TextView withdrawState;
        private final TextView withdrawMoney;
        private final TextView registerTime;

        public WithdrawViewHolder(View itemView) {
            super(itemView);
            bankCard = (TextView) itemView.findViewById(R.id.tv_bank_card);
            withdrawState = (TextView) itemView.findViewById(R.id.tv_withdraw_state);
            withdrawMoney = (TextView) itemView.findViewById(R.id.tv_withdraw_money);
            registerTime = (TextView) itemView.findViewById(R.id.tv_register_time);
        }
    }


    private class FooterViewHolder extends BaseViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
