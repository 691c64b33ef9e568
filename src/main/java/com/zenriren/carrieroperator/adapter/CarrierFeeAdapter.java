/*
 * Lists fee records in a RecyclerView, with one trailing row after the records that is either a
 * no-connection view or a footer. Positions are typed by getItemViewType, inflated by createHolder
 * and filled by bindViewHolder, which switches on each holder's own type. For an item row, the two
 * money amounts are formatted to two decimal places behind a currency prefix, and the other fields
 * are copied as they are. setConnected picks the trailing layout and refreshes all rows.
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

public class CarrierFeeAdapter extends RecyclerView.Adapter {
    // view types
    private static final int ITEM = 30;
    private static final int EMPTY = 40;
    private static final int FOOT = 50;

    /**
     * Holds the simple class name; none of the code here reads it.
     */
    private String tag = getClass().getSimpleName();
    /**
     * Must not be null, since getItemCount calls size() on it. Entry i fills row i.
     */
    private List<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> data;
    public int viewType;
    private Context context;
    /**
     * True selects the no-connection layout for the trailing row; false, the default, selects the
     * footer.
     */
    private boolean connected;
    private final LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CarrierFeeAdapter(Context context, List<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Adds the trailing row, so 0 records give 1 row and 8 records give 9.
        return data.size() + 1;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        // The whole list is rebound because the last row's view type changes with the flag.
        notifyDataSetChanged();
    }

    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type code other than the three constants, which getItemViewType
        // never returns.
        BaseHolder holder = null;
        switch (viewType) {
            case ITEM:
                View item = inflater.inflate(R.layout.item_rv_carrier_fee, parent, false);
                holder = new FeeHolder(item);
                break;
            case EMPTY:
                View emptyView = inflater.inflate(R.layout.view_list_no_connect, parent, false);
                holder = new EmptyHolder(emptyView);
                break;
            case FOOT:
                View footView = inflater.inflate(R.layout.reclye_foot, parent, false);
                holder = new EmptyHolder(footView);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the record count belong to the trailing row. With 4 records,
        // position 4 is the trailing row.
        if (position >= data.size()) {
            if (connected) {
                viewType = EMPTY;
                return EMPTY;
            } else {
                viewType = FOOT;
                return FOOT;
            }
        } else {
            viewType = ITEM;
            return ITEM;
        }
    }

    /**
     * Binds according to the holder's own view type.
     */
    public void bindViewHolder(BaseHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case FOOT:
                // goods_recover_sorry is hidden below four records and shown from four upward: 3
                // gives GONE and 4 gives VISIBLE.
                if (data.size() < 4) {
                    holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                } else {
                    holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                }
                break;

            case ITEM:
                FeeHolder holder1 = (FeeHolder) holder;
                // This branch only runs for positions below data.size(), so get(position) stays in
                // range.
                holder1.tradeNum.setText(data.get(position).getOrderNo());
                holder1.tradeTime.setText(data.get(position).getActualOrderTime());
                holder1.tradeCarrier.setText(data.get(position).getFeeName());
                holder1.carrierNum.setText(data.get(position).getMemberNo());
                holder1.carrierName.setText(data.get(position).getOperatorName());
                // The pattern "0.00" always prints two decimals and at least one integer digit:
                // 12.5 becomes "12.50", 0.3 becomes "0.30" and 3 becomes "3.00". A new formatter
                // is created on every bind.
                DecimalFormat df = new DecimalFormat("0.00");
                // The pay amount goes into the view held as tradePhone, and the fee amount goes
                // into tradeMoney. The currency prefix is added after formatting.
                holder1.tradePhone.setText("¥ " + df.format(data.get(position).getPayMoney()));
                holder1.tradeMoney.setText("¥ " + df.format(data.get(position).getFeeMoney()));
                holder1.tradeState.setText(data.get(position).getStatusName());
                break;
            case EMPTY:
                // The no-connection row needs no data.
                break;
            default:
                break;
        }

    }


    /**
     * A common base lets one create path and one bind path cover all row kinds.
     */
    public static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * emptyView和footView
     */
    private class EmptyHolder extends BaseHolder {
        public EmptyHolder(View emptyView) {
            super(emptyView);
        }
    }

    /**
     * 手续费详情
     */
    class FeeHolder extends BaseHolder {
        private final TextView carrierNum;
        private final TextView carrierName;
        private final TextView tradeNum;
        private final TextView tradeState;
        private final TextView tradePhone;
        private final TextView tradeCarrier;
        private final TextView tradeMoney;
        private final TextView tradeTime;

        public FeeHolder(View itemView) {
            // Each view is found once when the row is inflated and reused each time the holder is
            // rebound.
            super(itemView);
            carrierNum = (TextView) itemView.findViewById(R.id.tv_carrier_num);
            carrierName = (TextView) itemView.findViewById(R.id.tv_carrier_name);
            tradeNum = (TextView) itemView.findViewById(R.id.tv_trade_num);
            tradeState = (TextView) itemView.findViewById(R.id.tv_trade_state);
            tradePhone = (TextView) itemView.findViewById(R.id.tv_trade_phone);
            tradeCarrier = (TextView) itemView.findViewById(R.id.tv_trade_carrier);
            tradeMoney = (TextView) itemView.findViewById(R.id.tv_trade_money);
            tradeTime = (TextView) itemView.findViewById(R.id.tv_trade_time);

        }
    }

}
