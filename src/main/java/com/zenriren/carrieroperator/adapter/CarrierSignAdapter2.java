/*
 * Feeds a RecyclerView with one row per signing record followed by a single footer row.
 * getItemViewType gives list positions type 30 and the extra last position type 40 or 50,
 * depending on the connected flag. onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindHolder, which inflate and fill the layout for that type. Record rows turn
 * numeric operator-type and status codes into label text, and open one of two detail screens when
 * the status text is tapped. Callers switch the footer by calling setConnected, which triggers a
 * full rebind.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.CarrierSignListStateEntity;
import com.zenriren.carrieroperator.ui.activity.CarrierSigningDeStateActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierSigningStateActivity;

import java.util.List;

public class CarrierSignAdapter2 extends RecyclerView.Adapter<CarrierSignAdapter2.BaseViewHolder> {

    private String tag = getClass().getSimpleName();
    /**
     * Held by reference, not copied: rows read it on every bind and every tap, so the caller's
     * changes show only after a notify call on this adapter.
     */
    private List<CarrierSignListStateEntity.DataEntity> items;
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Decides which footer layout the last row gets. It is false by default, so a new adapter
     * shows the type-50 footer until setConnected(true) is called.
     */
    private boolean connected;
    /**
     * The type last computed in getItemViewType.
     */
    public int viewType;

    public CarrierSignAdapter2(Context context, List<CarrierSignListStateEntity.DataEntity> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged makes RecyclerView ask getItemViewType again for every row, so the
     * footer row is rebuilt with the other layout.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
        notifyDataSetChanged();
    }

    /**
     * Type 30 gets a record row, while 40 and 50 each get a bare FooterViewHolder around a
     * different layout. getItemViewType only produces these three values, so the switch covers
     * every type RecyclerView passes in; any other value would return null.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 30:
                view = inflater.inflate(R.layout.item_my_sign_state, parent, false);
                viewHolder = new CarrierSignViewHolder(view);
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
     * Binds according to the type of the given holder.
     */
    public void bindHolder(BaseViewHolder holder, final int position) {
        // The type comes from the holder, not from the position, so the cast below always matches
        // the holder that createHolder built.
        int viewType = holder.getItemViewType();
        if (viewType == 30) {

            CarrierSignViewHolder myViewHolder = (CarrierSignViewHolder) holder;
            myViewHolder.carrierNum.setText(items.get(position).getCOperatorId());
            myViewHolder.name.setText(items.get(position).getCOperatorName());
            myViewHolder.phone.setText(items.get(position).getPhone());
            String levelStr = "";
            // Codes 1 to 7 and 11 each map to a label; any other code leaves the label empty
            // rather than failing.
            switch (items.get(position).getOperatorType()) {
                case 1:
                    levelStr = "董事级合伙人";
                    break;
                case 2:
                    levelStr = "理事级合伙人";
                    break;
                case 3:
                    levelStr = "企业级合伙人";
                    break;
                case 4:
                    levelStr = "区县级代理";
                    break;
                case 5:
                    levelStr = "市级代理";
                    break;
                case 6:
                    levelStr = "省级代理";
                    break;
                case 7:
                    levelStr = "总公司";
                    break;
                case 11:
                    levelStr = "街区代理";
                    break;
            }
            String stateStr = "";
            // Status codes 1 to 5 map to labels; an unknown code shows an empty status.
            switch (items.get(position).getStatus()) {
                case 1:
                    stateStr = "未审核";
                    break;
                case 2:
                    stateStr = "审核通过";
                    break;
                case 3:
                    stateStr = "审核拒绝";
                    break;
                case 4:
                    stateStr = "完成";
                    break;
                case 5:
                    stateStr = "福宝发放完成";
                    break;

            }
            // The listener reads items at the position captured when the row was bound. Records
            // without a batch number do nothing when tapped.
            myViewHolder.businessState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(items.get(position).getBatchNo())) {
                        Intent intent = new Intent();
                        // For source type 1 with a positive coupon or DeBao payment, for example
                        // payCoupon 0 and payDeBaoMoney 20, the De-state screen opens. Source type
                        // 1 with both values at zero, or any other source type, opens the plain
                        // signing-state screen.
                        if (1 == items.get(position).getOptSrcType()) {
                            if (items.get(position).getPayCoupon() > 0
                                    || items.get(position).getPayDeBaoMoney() > 0) {
                                intent.setClass(context, CarrierSigningDeStateActivity.class);
                            } else {
                                intent.setClass(context, CarrierSigningStateActivity.class);
                            }
                        } else {
                            intent.setClass(context, CarrierSigningStateActivity.class);
                        }

                        // Both screens get the same extras: an upgrade flag of true and the batch
                        // number under detailNo.
                        intent.putExtra("upgrade", true);
                        intent.putExtra("detailNo", items.get(position).getBatchNo());
                        context.startActivity(intent);
                    }
                }
            });
            myViewHolder.businessState.setText(stateStr);
            myViewHolder.carrierType.setText(levelStr);
            myViewHolder.orderNum.setText(items.get(position).getCouponNo());
            myViewHolder.registerTime.setText(items.get(position).getRegisterTime());

        } else if (viewType == 40) {//没有网络
        } else if (viewType == 50) {//列表全部加载完成
            // The footer's goods_recover_sorry view is hidden for short lists and shown otherwise:
            // 3 records hide it, while 4 or more show it.
            if (items.size() < 4) {
                holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
            }
        }
    }


    class CarrierSignViewHolder extends BaseViewHolder {

        private TextView orderNum;
        private TextView carrierNum;
        private TextView name;
        private TextView phone;
        private TextView carrierType;
        private TextView registerTime;
        private TextView businessState;//办理状态


        public CarrierSignViewHolder(View view) {
            super(view);
            orderNum = (TextView) view.findViewById(R.id.tv_order_num);
            carrierNum = (TextView) view.findViewById(R.id.tv_carrier_num);
            name = (TextView) view.findViewById(R.id.tv_name);
            phone = (TextView) view.findViewById(R.id.tv_phone);
            carrierType = (TextView) view.findViewById(R.id.tv_carrier_type);
            registerTime = (TextView) view.findViewById(R.id.tv_register_time);
            businessState = (TextView) view.findViewById(R.id.tv_business_state);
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
        // The slot after the data holds the footer, so an empty list still shows one row, the
        // footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past items.size() is the footer. With 10 records, positions 0 to 9
        // get 30, and position 10 gets 40 when connected is true or 50 when it is false.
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
