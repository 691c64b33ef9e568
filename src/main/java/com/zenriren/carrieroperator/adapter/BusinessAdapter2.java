/*
 * Shows a list of merchant records in a RecyclerView and adds one extra row after the last record.
 * getItemCount reports the record count plus one. getItemViewType gives each record position the
 * item type, and gives the trailing position either the empty type or the footer type depending on
 * the connected flag. createHolder inflates the layout that matches the type. bindViewHolder
 * switches on the holder's own type: item rows copy record fields into text views, the footer
 * shows or hides one child view, and the empty row is left as inflated.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.ManageBusinessProtocol;

import java.util.List;

public class BusinessAdapter2 extends RecyclerView.Adapter {
    // view types
    private static final int ITEM = 30;
    private static final int EMPTY = 40;
    private static final int FOOT = 50;

    /**
     * Positions below this list's size map one to one onto its entries. The list must not be null,
     * because getItemCount calls size() on it.
     */
    private List<ManageBusinessProtocol.DataEntity> data;
    /**
     * Holds the type returned by the most recent getItemViewType call, which may be for any row.
     * Binding reads the holder's type instead, so this value says nothing about a particular row.
     */
    public int viewType;
    private Context context;
    /**
     * Chooses the trailing row: true gives the EMPTY layout, and false (the default) gives the
     * footer.
     */
    private boolean connected;
    private final LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds BaseHolder subclasses.
        bindViewHolder((BaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BusinessAdapter2(Context context, List<ManageBusinessProtocol.DataEntity> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The added one is the trailing row, so an empty list still shows a single row at position
        // 0. With 5 records the count is 6, and position 5 is the trailing row.
        return data.size() + 1;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        // A full refresh is used because the type of the last row changes while the data does not.
        notifyDataSetChanged();
    }

    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type outside the three constants, and getItemViewType never
        // returns such a type.
        BaseHolder holder = null;
        switch (viewType) {
            case ITEM:
                View item = inflater.inflate(R.layout.item_rv_business, parent, false);
                holder = new BusinessHolder(item);
                break;
            case EMPTY:
                View emptyView = inflater.inflate(R.layout.view_list_no_connect, parent, false);
                holder = new EmptyHolder(emptyView);
                break;
            case FOOT:
                View footView = inflater.inflate(R.layout.reclye_foot, parent, false);
                // The footer reuses EmptyHolder because it has no cached fields; its one child
                // view is looked up at bind time.
                holder = new EmptyHolder(footView);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the trailing row. With 3 records, positions 0
        // to 2 are items and position 3 is EMPTY or FOOT.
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
                // The goods_recover_sorry view is hidden for short lists and shown from four
                // records up. With 3 records it is GONE; with 4 it is VISIBLE.
                if (data.size() < 4) {
                    holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                } else {
                    holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                }
                break;

            case ITEM:
                BusinessHolder holder1 = (BusinessHolder) holder;
                // Here position is always below data.size(), since only such positions get the
                // ITEM type.
                holder1.businessNum.setText(data.get(position).getOperatorId());
                holder1.businessContact.setText(data.get(position).getContact());
                holder1.businessName.setText(data.get(position).getOperatorType());
                holder1.phone.setText(data.get(position).getPhone());
                holder1.industry.setText(data.get(position).getOperatorAgencyType());
                holder1.address.setText(data.get(position).getAddress());
                // The service-center value is shown with a fixed suffix character appended. The
                // string concatenation also turns a non-String value into text.
                holder1.discount.setText(data.get(position).getOperatorServiceCenter() + "折");
                holder1.registerTime.setText(data.get(position).getRegistrationTime());
                holder1.introduceId.setText(data.get(position).getSupplierIntroduceNo());
                holder1.introduceName.setText(data.get(position).getSupplierIntroduceName());

                String statusName = "";
                // Only status codes 0, 1 and 4 have labels; any other code leaves the state text
                // empty.
                switch (data.get(position).getStatus()) {
                    case 0:
                        statusName = "审核中";
                        break;
                    case 1:
                        statusName = "审核通过";
                        break;
                    case 4:
                        statusName = "审核失败";
                        break;
                }
                holder1.businessState.setText(statusName);
                break;

            case EMPTY:
                // The no-connection row has no fields to fill.
                break;
            default:
                break;
        }

    }


    /**
     * A common base type lets createHolder and bindViewHolder handle every row type through one
     * declared type.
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
     * 商户详情列表
     */
    class BusinessHolder extends BaseHolder {
        private final TextView businessContact;
        private final TextView discount;
        private final TextView registerTime;
        private final TextView businessNum;
        private final TextView businessName;
        private final TextView phone;
        private final TextView industry;
        private final TextView address;
        private final TextView introduceId;
        private final TextView introduceName;
        private final TextView businessState;

        public BusinessHolder(View itemView) {
            // Each text view is found once per inflated row and then reused every time the holder
            // is rebound to another record.
            super(itemView);
            businessNum = (TextView) itemView.findViewById(R.id.tv_business_num);
            businessState = (TextView) itemView.findViewById(R.id.tv_business_state);
            businessContact = (TextView) itemView.findViewById(R.id.tv_business_contact);
            businessName = (TextView) itemView.findViewById(R.id.tv_business_name);
            phone = (TextView) itemView.findViewById(R.id.tv_phone);
            industry = (TextView) itemView.findViewById(R.id.tv_industry);
            address = (TextView) itemView.findViewById(R.id.tv_address);
            discount = (TextView) itemView.findViewById(R.id.tv_discount);
            registerTime = (TextView) itemView.findViewById(R.id.tv_register_time);
            introduceId = (TextView) itemView.findViewById(R.id.tv_business_introduce_id);
            introduceName = (TextView) itemView.findViewById(R.id.tv_business_introduce_name);
        }
    }

}
