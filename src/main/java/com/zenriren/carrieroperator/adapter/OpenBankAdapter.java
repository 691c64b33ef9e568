/*
 * Lists bank branch names in a RecyclerView and reports taps to an optional OnItemClickListener.
 * createHolder inflates each row and attaches one click handler to it, while bindHolder only sets
 * the name and the divider, so rebinding adds no listeners. The last row hides its divider.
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
import com.zenriren.carrieroperator.entity.OpenBankPublicEntity;

import java.util.List;

public class OpenBankAdapter extends RecyclerView.Adapter<OpenBankAdapter.BankViewHolder> {

    private Context context;
    private List<OpenBankPublicEntity.DataEntity> banks;
    private LayoutInflater inflater;
    OnItemClickListener listener;

    public OpenBankAdapter(Context context, List<OpenBankPublicEntity.DataEntity> banks) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.banks = banks;
    }

    public BankViewHolder createHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_open_bank, parent, false);
        final BankViewHolder holder = new BankViewHolder(view);
        // The handler is set once per holder and reads getAdapterPosition at tap time, so the
        // reported position follows list changes. The listener field is also read at tap time, so
        // a listener set later is still used.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), view, holder);
                }
            }
        });
        return holder;
    }

    public void bindHolder(OpenBankAdapter.BankViewHolder holder, final int position) {
        holder.bankName.setText(banks.get(position).getLbnkNm());
        // With 3 banks, positions 0 and 1 show the divider and position 2 hides it. Both branches
        // are set because holders are recycled.
        if (position == banks.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }


    class BankViewHolder extends RecyclerView.ViewHolder {

        private TextView bankName;
        private View divider;

        public BankViewHolder(View view) {
            super(view);
            bankName = (TextView) view.findViewById(R.id.tv_bank_name);
            divider = view.findViewById(R.id.view_divide);
        }
    }

    @Override
    public int getItemCount() {
        // There is no footer row here: the count equals the bank list size.
        return banks.size();
    }

    @Override
    public OpenBankAdapter.BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(OpenBankAdapter.BankViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Can be called before or after rows exist, because the click handler reads this field on each
     * tap; null turns off tap reporting.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
