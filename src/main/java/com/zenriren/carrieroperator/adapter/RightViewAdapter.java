/*
 * Lists named items in a RecyclerView, showing the item whose class id matches selectedClassId in
 * a highlight color and all others in black. setSelectedClassId only stores the id. Rows recolor
 * when they are next bound, so the caller must notify the adapter to see the change at once.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.RightViewItem;

import java.util.List;

public class RightViewAdapter extends RecyclerView.Adapter<RightViewAdapter.RightViewHolder> {
    private Context context;
    private List<RightViewItem> items;
    private RightViewItemClickListener listener;
    /**
     * Compared with each item's getClassbId in onBindViewHolder.
     */
    private String selectedClassId = "";

    public RightViewAdapter(Context context, List<RightViewItem> items, String classId) {
        this.context = context;
        this.items = items;
        this.selectedClassId = classId;
    }
    public void setSelectedClassId(String classId) {
        this.selectedClassId = classId;
    }
    @Override
    public RightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.right_view_item, parent, false);
        return new RightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RightViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getName());
        // Both branches set a color, so a recycled row that was highlighted is reset.
        if (selectedClassId.equals(items.get(position).getClassbId())){
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_d96706));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_black));
        }
        // The click handler is attached only if a listener was set before the row is bound. Rows
        // bound earlier stay without one until they are rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, giving the row's position as
                    // currently laid out.
                    int layoutPosition = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }
    }


    public class RightViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        public RightViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.right_item_name);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(RightViewItemClickListener listener) {
        this.listener = listener;
    }
    public interface RightViewItemClickListener {
        void onItemClick(View v, int position);
    }
}
