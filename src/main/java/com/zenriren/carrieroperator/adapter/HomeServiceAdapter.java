/*
 * Shows home service entries as icon-and-name rows in a RecyclerView. The adapter owns its list,
 * which starts empty and grows only through addItem. Each addItem announces one insertion at the
 * end, so the list animates just the new row. Taps go through a HomeClickListener made per holder,
 * which reads the package-private listener at tap time.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.callback2.OnItemClickListener;
import com.zenriren.carrieroperator.entity.HomeServiceEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeServiceAdapter extends RecyclerView.Adapter<HomeServiceAdapter.HomeViewHolder> {

    private Context context;
    private List<HomeServiceEntity> items = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Null until setOnItemClickListener is called; while null, taps do nothing.
     */
    OnItemClickListener listener;


    public HomeServiceAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    public void addItem(HomeServiceEntity entity) {
        items.add(entity);
        // After the add, size()-1 is the new item's index: adding to a list of 2 notifies position
        // 2.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_home, parent, false);
        HomeViewHolder holder = new HomeViewHolder(view);
        holder.itemView.setOnClickListener(HomeClickListener.create(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        HomeServiceEntity entity = items.get(position);
        // entity.icon is used as a drawable resource id.
        holder.icon.setImageResource(entity.icon);
        holder.name.setText(entity.name);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        public HomeViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
