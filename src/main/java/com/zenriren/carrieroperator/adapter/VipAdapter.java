/*
 * Lists members in a RecyclerView: each row shows a number, a name and a member count. The list
 * has one extra trailing row, which is a no-connection view or a footer depending on the connected
 * flag. getItemViewType assigns the types, createHolder inflates the layout for each type, and
 * bindViewHolder fills rows according to each holder's own type. setConnected switches the
 * trailing layout and rebinds all rows.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.DistrictVip;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter {
    // view types
    private static final int ITEM = 30;
    private static final int EMPTY = 40;
    private static final int FOOT = 50;

    /**
     * Must not be null, since getItemCount calls size() on it. Each entry maps to the row at the
     * same position.
     */
    private List<DistrictVip.DataEntity> data;
    /**
     * Holds the type from the latest getItemViewType call for whichever position was asked last.
     * bindViewHolder does not read it.
     */
    public int viewType;
    private Context context;
    /**
     * When true, the trailing row uses the no-connection layout; when false, which is the default,
     * it uses the footer.
     */
    private boolean connected;
    private final LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only BaseHolder subclasses.
        bindViewHolder((BaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public VipAdapter(Context context, List<DistrictVip.DataEntity> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One more than the record count, for the trailing row. An empty list still shows that one
        // row, at position 0.
        return data.size() + 1;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        // Every row is rebound because the trailing row's type depends on this flag.
        notifyDataSetChanged();
    }

    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        // Remains null only for an unknown type code, which getItemViewType never produces.
        BaseHolder holder = null;
        switch (viewType) {
            case ITEM:
                View item = inflater.inflate(R.layout.item_rv_vip, parent, false);
                holder = new VipHolder(item);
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
        // Positions at or past data.size() are the trailing row. With 2 records, position 2 is
        // EMPTY or FOOT.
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
                // goods_recover_sorry is hidden for fewer than four records and shown otherwise.
                // For example, 1 record gives GONE and 5 give VISIBLE.
                if (data.size() < 4) {
                    holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                } else {
                    holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                }
                break;

            case ITEM:
                VipHolder holder1 = (VipHolder) holder;
                // This branch only runs for positions below data.size(), so get(position) is in
                // range.
                holder1.tradeNum.setText(data.get(position).getSupplierNo());
                // Concatenating with an empty string turns the count into a String, so setText
                // gets text rather than an int, which TextView would read as a resource id.
                holder1.vipCount.setText(data.get(position).getCounts() + "");
                holder1.businessName.setText(data.get(position).getSupplierName());
                break;
            case EMPTY:
                // The no-connection row is left as inflated.
                break;
            default:
                break;
        }

    }


    /**
     * The shared base type lets one create path and one bind path serve every row kind.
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
     * vip详情列表
     */
    class VipHolder extends BaseHolder {
        private final TextView vipCount;
        private final TextView tradeNum;
        private final TextView businessName;

        public VipHolder(View itemView) {
            // The three views are looked up once per inflated row and reused on each rebind.
            super(itemView);
            tradeNum = (TextView) itemView.findViewById(R.id.tv_trade_num);
            businessName = (TextView) itemView.findViewById(R.id.tv_business_name);
            vipCount = (TextView) itemView.findViewById(R.id.tv_vip_count);

        }
    }

}
