/*
 * Lists bank entries in a RecyclerView. Each row shows the entry's bank name and has a divider
 * under it, except the last row. A click handler from BoundClickListener.create is attached once
 * per holder. doListItemClick passes a tap to the optional listener, using the holder's position
 * as read at tap time. The items list is held by reference, so a caller that changes it must
 * notify the adapter.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.callback2.OnItemClickListener;
import com.zenriren.carrieroperator.entity.BankTypeEntity;

import java.util.List;

public class BankTypeAdapter extends RecyclerView.Adapter<BankTypeAdapter.BankTypeViewHolder> {

    private List<BankTypeEntity.DataEntity> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so that BoundClickListener can read it when a row is tapped. It may stay
     * null, and then clicks do nothing.
     */
    OnItemClickListener listener;


    public BankTypeAdapter(Context context, List<BankTypeEntity.DataEntity> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public BankTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bank_type, parent, false);
        BankTypeViewHolder holder = new BankTypeViewHolder(view);
        // Attached once when the holder is created, so a recycled holder keeps the same click
        // handler.
        holder.itemView.setOnClickListener(BoundClickListener.create(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(BankTypeViewHolder holder, int position) {
        holder.bankName.setText( items.get(position).getBankName());
        // Hiding the divider on the last position and showing it everywhere else resets a recycled
        // holder that last showed the final row. With 5 entries, only position 4 loses its
        // divider.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * getAdapterPosition is taken at call time, so it reflects inserts and removals since binding.
     * It can be RecyclerView.NO_POSITION (-1) for a row that is being removed.
     */
    void doListItemClick(BankTypeViewHolder holder, View view) {
        if (listener != null) {
            listener.onItemClick(holder.getAdapterPosition(), view, holder);
        }
    }

    class BankTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView bankName;
        private View divider;

        public BankTypeViewHolder(View itemView) {
            super(itemView);
            bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            divider = itemView.findViewById(R.id.view_divide);
        }
    }
}
