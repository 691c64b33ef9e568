/*
 * Builds a side menu as a RecyclerView with one text row per item. Each row's background shows
 * whether its item is checked, and clicks are passed to an optional listener together with the
 * row's current position. The selected position is stored separately and does not affect how rows
 * are drawn.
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
import com.zenriren.carrieroperator.entity.LeftViewItem;

import java.util.List;

public class LeftMenuAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 0 and changes only through setSelectedPosition. Binding colors rows from each
     * item's checked flag, not from this value.
     */
    private int selectedPosition = 0; // 选中的position
    private Context context;
    private List<LeftViewItem> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((LeftItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LeftMenuAdapter(Context context, List<LeftViewItem> items) {
        this.context = context;
        this.items = items;
    }

    public LeftItemHolder createHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.left_view_item, parent, false);
        LeftItemHolder holder = new LeftItemHolder(item);
        return holder;
    }

    public void bindViewHolder(LeftItemHolder holder, int position) {
        holder.nameView.setText(items.get(position).getTypeNameA());
        // Checked items get a white background and all others get the eeeeee color. Every bind
        // sets one of the two, so a recycled row never keeps the previous item's color.
        if (items.get(position).isChecked()) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.color_eeeeee));
        }
        // A handler is attached only if a listener exists when the row is bound. The handler reads
        // the listener field at click time, so replacing the listener applies at once, but a row
        // bound while the field was null has no handler until it is bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder when the row is clicked, not captured
                    // at bind time, so the reported index follows the row's current place in the
                    // layout.
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null item list shows no rows.
        return items == null ? 0 : items.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 获取布局信息holder
     */
    public class LeftItemHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private LinearLayout container;

        public LeftItemHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.left_item_name);
            container = (LinearLayout) view.findViewById(R.id.ll_left_item);
        }
    }



    /* --------------------------------- -item的点击事件定义-------------------------------------*/

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * @param v        接收点击事件的view
         * @param position 在整个list中的位置
         */
        void onItemClick(View v, int position);
    }
}
