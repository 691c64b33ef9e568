/*
 * Lists messages in a RecyclerView followed by one footer row, and opens the commission detail
 * screen when a message is tapped. getItemViewType tags data rows as 30 and the final row as 40 or
 * 50, according to connected; createHolder and bindHolder inflate and fill the matching layout.
 * setConnected changes which footer appears and rebinds everything.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.MsgListEntity;
import com.zenriren.carrieroperator.ui.activity.CommissionDetailActivity;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.BaseViewHolder> {

    private String tag = getClass().getSimpleName();
    /**
     * Package-private and held by reference; the adapter reads it on every bind and every click.
     */
    List<MsgListEntity.DataEntity> items;
    Context context;
    private final LayoutInflater inflater;
    private boolean connected;
    /**
     * Set by getItemViewType to the type it last returned.
     */
    public int viewType;

    public MsgListAdapter(Context context, List<MsgListEntity.DataEntity> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        notifyDataSetChanged();
    }

    /**
     * Types 30, 40 and 50 map to the message row and two footer layouts; getItemViewType produces
     * no other type.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 30:
                view = inflater.inflate(R.layout.item_msg_list, parent, false);
                viewHolder = new MsgViewHolder(view);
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

    public void bindHolder(BaseViewHolder baseHolder, final int position) {
        // Branching on the holder's own type keeps the MsgViewHolder cast in step with what
        // createHolder built.
        int viewType = baseHolder.getItemViewType();
        if(viewType == 30){
            MsgViewHolder holder = (MsgViewHolder)baseHolder;
            holder.tradeTime.setText(items.get(position).getMsgTime());
            holder.msgContent.setText(items.get(position).getMsgContent());
            // A tap passes that message's third remark under msgRemark3, using the position
            // captured when the row was bound.
            holder.commissionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context ,CommissionDetailActivity.class);
                    intent.putExtra("msgRemark3",items.get(position).getMsgRemark3());
                    context.startActivity(intent);
                }
            });
        }else if(viewType == 40){
            //没有网络
        }else if(viewType == 50){
            //列表全部加载完成
            if(items.size() < 5){
                // The threshold in this adapter is 5: with 4 messages the footer's
                // goods_recover_sorry view is gone, and with 5 or more it is visible.
                baseHolder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
            }else {
                baseHolder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
            }
        }
    }

    class MsgViewHolder extends BaseViewHolder {

        private final LinearLayout commissionLayout;
        private final TextView tradeTime;
        private final TextView msgContent;

        public MsgViewHolder(View view) {
            super(view);
            commissionLayout = (LinearLayout)view.findViewById(R.id.ll_commission_list);
            tradeTime = (TextView) view.findViewById(R.id.tv_trade_time);
            msgContent = (TextView) view.findViewById(R.id.tv_msg_content);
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
        // Data plus one footer, so 0 messages still give one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 messages, positions 0 to 5 are type 30 and position 6 is the footer.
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
}
