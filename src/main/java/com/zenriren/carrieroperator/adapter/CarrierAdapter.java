/*
 * Lists agent records in a RecyclerView and adds one trailing row after the last record.
 * getItemCount counts that row. getItemViewType marks it as EMPTY or FOOT from the connected flag,
 * and marks all earlier positions as ITEM. createHolder inflates the layout for each type. For
 * item rows, bindViewHolder turns the numeric operator type and service-center level into display
 * labels and copies the other record fields as they are. Calling setConnected flips the trailing
 * row's layout and rebinds the whole list.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.DistrictCarrierProtocol;

import java.util.List;

public class CarrierAdapter extends RecyclerView.Adapter {
    // view types
    private static final int ITEM = 30;
    private static final int EMPTY = 40;
    private static final int FOOT = 50;

    /**
     * Holds the simple class name, which is "CarrierAdapter" for this class; none of the code here
     * reads it.
     */
    private String tag = getClass().getSimpleName();
    /**
     * Must not be null, since getItemCount calls size() on it. Each entry fills the row at the
     * same position.
     */
    private List<DistrictCarrierProtocol.DataEntity> data;
    public int viewType;
    private Context context;
    /**
     * When true, the trailing row uses the no-connection layout; when false, which is the default,
     * it uses the footer layout.
     */
    private boolean connected;
    private final LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, which only creates BaseHolder subclasses, so the
        // cast holds.
        bindViewHolder((BaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CarrierAdapter(Context context, List<DistrictCarrierProtocol.DataEntity> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One row more than the data holds. Ten records give 11 rows, and an empty list gives one
        // row, which is the trailing row at position 0.
        return data.size() + 1;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        // Every row is rebound because the trailing row's view type depends on the flag just
        // changed.
        notifyDataSetChanged();
    }

    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        // Remains null only for a type code other than ITEM, EMPTY or FOOT, and getItemViewType
        // produces no such code.
        BaseHolder holder = null;
        switch (viewType) {
            case ITEM:
                View item = inflater.inflate(R.layout.item_rv_carrier, parent, false);
                holder = new CarrierHolder(item);
                break;
            case EMPTY:
                View emptyView = inflater.inflate(R.layout.view_list_no_connect, parent, false);
                holder = new EmptyHolder(emptyView);
                break;
            case FOOT:
                View footView = inflater.inflate(R.layout.reclye_foot, parent, false);
                // EmptyHolder serves the footer too, because the footer's single child is found at
                // bind time rather than cached.
                holder = new EmptyHolder(footView);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from data.size() upward are the trailing row. With 2 records, positions 0 and
        // 1 are ITEM and position 2 takes EMPTY or FOOT.
        if (position >= data.size()) {
            if (connected) {
                // The type is also stored in the viewType field. bindViewHolder switches on the
                // holder's own view type, not on that field.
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
     * Binds according to the holder's actual view type, not the last stored viewType.
     */
    public void bindViewHolder(BaseHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case FOOT:
                // Fewer than four records hide goods_recover_sorry and four or more show it. For
                // example, 3 records give GONE and 7 give VISIBLE.
                if (data.size() < 4) {
                    holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
                } else {
                    holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
                }
                break;

            case ITEM:
                CarrierHolder holder1 = (CarrierHolder) holder;
                // Only positions below data.size() reach this branch, so each get(position) is in
                // range.
                holder1.carrierNum.setText(data.get(position).getOperatorId());
                holder1.name.setText(data.get(position).getContact());
                holder1.phone.setText(data.get(position).getPhone());
                // 参与者类型
                String carrierTypeName = "";
                // Codes 1 to 7 and 11 each have a label. Any other code, such as 8 or 0, leaves
                // the type text empty.
                switch (data.get(position).getOperatorType()) {
                    case 5:
                        carrierTypeName = "市级代理";
                        break;
                    case 4:
                        carrierTypeName = "区县级代理";
                        break;
                    case 6:
                        carrierTypeName = "省级代理";
                        break;
                    case 11:
                        carrierTypeName = "街区代理";
                        break;
                    case 3:
                        carrierTypeName = "企业级合伙人";
                        break;
                    case 2:
                        carrierTypeName = "理事级合伙人";
                        break;
                    case 1:
                        carrierTypeName = "董事级合伙人";
                        break;
                    case 7:
                        carrierTypeName = "总公司";
                        break;
                }
                holder1.carrierType.setText(carrierTypeName);

                String serviceTypeName = "";
                // Levels 1, 2 and 3 each have a label; any other value gives an empty string.
                switch (data.get(position).getOperatorServiceCenter()) {
                    case 1:
                        serviceTypeName = "一级服务中心";
                        break;
                    case 2:
                        serviceTypeName = "二级服务中心";
                        break;
                    case 3:
                        serviceTypeName = "三级服务中心";
                        break;
                }
                holder1.serviceType.setText(serviceTypeName);
                holder1.registerTime.setText(data.get(position).getRegistrationTime());
                holder1.introduceId.setText(data.get(position).getIntroduceOperatorId());
                holder1.introduceName.setText(data.get(position).getIntroduceOperatorName());
                holder1.address.setText(data.get(position).getAddress());
                break;
            case EMPTY:
                // The no-connection row is shown as inflated, with nothing bound.
                break;
            default:
                break;
        }

    }


    /**
     * The shared base type lets the create and bind paths treat every row kind the same way.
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
     * 代理商详情
     */
    class CarrierHolder extends BaseHolder {
        private final TextView carrierNum;
        private final TextView name;
        private final TextView phone;
        private final TextView carrierType;
        private final TextView serviceType;
        private final TextView registerTime;
        private final TextView introduceId;
        private final TextView introduceName;
        private final TextView address;

        public CarrierHolder(View itemView) {
            // The text views are looked up once when the row is inflated and reused on every
            // rebind.
            super(itemView);
            carrierNum = (TextView) itemView.findViewById(R.id.tv_carrier_num);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            phone = (TextView) itemView.findViewById(R.id.tv_phone);
            carrierType = (TextView) itemView.findViewById(R.id.tv_carrier_type);
            serviceType = (TextView) itemView.findViewById(R.id.tv_service_type);
            registerTime = (TextView) itemView.findViewById(R.id.tv_register_time);
            address = (TextView) itemView.findViewById(R.id.tv_address);
            introduceId = (TextView) itemView.findViewById(R.id.tv_introduce_id);
            introduceName = (TextView) itemView.findViewById(R.id.tv_introduce_name);

        }
    }

}
