/*
 * Feeds a RecyclerView with market evaluation records plus one trailing footer row, shown in one
 * of two display modes. getItemViewType marks data positions as type 30 and the last position as
 * 40 or 50 from the connected flag; createHolder inflates the matching layout and bindHolder fills
 * it. The mode field, changed by setMode, decides for each record row whether the trade-detail
 * block or the bind-time block is visible. Both setConnected and setMode rebind every row through
 * notifyDataSetChanged.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.MarketEvaluateProtocol;

import java.text.DecimalFormat;
import java.util.List;

public class MarketEvaluateAdapter extends RecyclerView.Adapter<MarketEvaluateAdapter.BaseViewHolder> {

    private final LayoutInflater inflater;
    private boolean connected;
    private int mode = 1; // 1:绑会员   其他: 交易量
    /**
     * Kept by reference. bindHolder indexes it directly, so positions 0 to size-1 must stay valid
     * until the next notify call.
     */
    private List<MarketEvaluateProtocol.DataEntity.DataListEntity> items;
    private Context context;
    /**
     * Holds the type last returned by getItemViewType; bindHolder branches on the holder's own
     * type rather than on this field.
     */
    private int viewType;

    public MarketEvaluateAdapter(Context context, List<MarketEvaluateProtocol.DataEntity.DataListEntity> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the footer between types 40 and 50 by making RecyclerView run getItemViewType again
     * for every row.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
        notifyDataSetChanged();
    }

    /**
     * Type 30 builds a record row, while 40 and 50 both use FooterViewHolder with different
     * layouts. Only these three values come from getItemViewType, so the null fallback is not
     * reached through RecyclerView.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 30:
                view = inflater.inflate(R.layout.item_rv_market_evaluate, parent, false);
                viewHolder = new MarketEvaluateViewHolder(view);
                break;
            case 40:
                view = inflater.inflate(R.layout.view_list_no_connect, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
            case 50:
                view = inflater.inflate(R.layout.reclye_foot, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * The branch taken depends on the type the holder was created for.
     */
    public void bindHolder(BaseViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();

        if (viewType == 30) {//正常的数据填充
            MarketEvaluateViewHolder myViewHolder = (MarketEvaluateViewHolder) holder;
            // Mode 1 shows only the bind-time block; any other value, for example 2, shows only
            // the trade-detail block. Each branch sets both views, so a recycled row never keeps
            // the visibility from its previous mode.
            if (mode == 1) {
                myViewHolder.tradeDetailLayout.setVisibility(View.GONE);
                myViewHolder.bindTimeLayout.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.tradeDetailLayout.setVisibility(View.VISIBLE);
                myViewHolder.bindTimeLayout.setVisibility(View.GONE);
            }
            // Always two decimals with at least one integer digit: 12.5 renders as 12.50 and 0.456
            // as 0.46.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            myViewHolder.sendNumber.setText(items.get(position).getFakaSupplierNo());
            myViewHolder.sendName.setText(items.get(position).getFakaSupplierName());
            myViewHolder.vipName.setText(items.get(position).getMemberName());
            myViewHolder.registerPhone.setText(items.get(position).getMemberPhone());
            myViewHolder.bindTime.setText(items.get(position).getBindTime());
            myViewHolder.receiveNumber.setText(items.get(position).getShouliSupplierNo());
            myViewHolder.receiveName.setText(items.get(position).getShouliSupplierName());
            myViewHolder.tradeMoney.setText("¥ " + decimalFormat.format(items.get(position).getJiaoyiMoney()));
            // Prefixing an empty string turns the trade time into text, whatever its declared
            // type.
            myViewHolder.tradeTime.setText("" + items.get(position).getJiaoyiTime());
        } else if (viewType == 40) {//没有网络
        } else if (viewType == 50) {//列表全部加载完成
            // Fewer than 4 records hide goods_recover_sorry in the footer; 4 or more show it.
            if (items.size() < 4) {
                holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
            }
        }

    }

    class MarketEvaluateViewHolder extends BaseViewHolder {

        private final TextView sendNumber;
        private final TextView sendName;
        private final TextView vipName;
        private final TextView registerPhone;
        private final TextView bindTime;
        private final TextView receiveNumber;
        private final TextView receiveName;
        private final TextView tradeMoney;
        private final TextView tradeTime;
        private final LinearLayout tradeDetailLayout;
        private final LinearLayout bindTimeLayout;

        public MarketEvaluateViewHolder(View view) {
            super(view);
            sendNumber = (TextView) view.findViewById(R.id.tv_send_number);
            sendName = (TextView) view.findViewById(R.id.tv_send_name);
            vipName = (TextView) view.findViewById(R.id.tv_vip_name);
            registerPhone = (TextView) view.findViewById(R.id.tv_register_phone);
            bindTime = (TextView) view.findViewById(R.id.tv_bind_time);
            receiveNumber = (TextView) view.findViewById(R.id.tv_receive_number);
            receiveName = (TextView) view.findViewById(R.id.tv_receive_name);
            tradeMoney = (TextView) view.findViewById(R.id.tv_trade_money);
            tradeTime = (TextView) view.findViewById(R.id.tv_trade_time);
            tradeDetailLayout = (LinearLayout) view.findViewById(R.id.ll_trade_detail);
            bindTimeLayout = (LinearLayout) view.findViewById(R.id.ll_bind_time);
        }
    }

    private class FooterViewHolder extends BaseViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so the count is never below 1.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= items.size()) {//最后一个item设置为footerView,标记为true时返回网络异常view，否则返回加载完成view
            if (connected) {
                viewType = 40;
            } else {
                viewType = 50;
            }
            return connected ? 40 : 50;
        } else {
            viewType = 30;
            return 30;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Only mode 1 is handled specially. Rebinding every row makes all visible record rows switch
     * blocks at once.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
