/*
 * Shows a list of bank name strings in a RecyclerView, one row per string, in list order. Each new
 * holder gets a BankPropertyClickListener that reads the package-private listener field at tap
 * time, so setOnItemClickListener may be called before or after rows appear. The adapter keeps the
 * caller's list reference rather than a copy, so later changes to that list show only after a
 * notify call.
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

import java.util.ArrayList;

public class BankPropertyTypeAdapter extends RecyclerView.Adapter<BankPropertyTypeAdapter.BankPropertyViewHolder> {

    private ArrayList<String> bankNames;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read by BankPropertyClickListener on each tap; while null, taps are ignored.
     */
    OnItemClickListener listener;


    public BankPropertyTypeAdapter(Context context, ArrayList<String> bankNames) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.bankNames = bankNames;
    }

    @Override
    public BankPropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bankproperty_type, parent, false);
        BankPropertyViewHolder holder = new BankPropertyViewHolder(view);
        // The click listener is attached once per holder here rather than in onBindViewHolder, so
        // a recycled holder keeps the same listener.
        holder.itemView.setOnClickListener(BankPropertyClickListener.create(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(BankPropertyViewHolder holder, int position) {
        holder.bankName.setText(bankNames.get(position));
        // Only the last row hides its divider. Every other row must set it visible again, because
        // a recycled holder may have last shown the final row. With 3 names, only position 2 hides
        // it.
        if (position == bankNames.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return bankNames.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class BankPropertyViewHolder extends RecyclerView.ViewHolder {
        private TextView bankName;
        private View divider;

        public BankPropertyViewHolder(View itemView) {
            super(itemView);
            bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            divider = itemView.findViewById(R.id.view_divide);
        }
    }
}
