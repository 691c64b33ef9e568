/*
 * Shows notices in a RecyclerView, each row with an image, a title and a shortened time, then one
 * footer row. getItemViewType gives data positions type 30 and the final position 40 or 50,
 * depending on connected; createHolder inflates the layout and bindHolder fills it. Images load
 * through Glide from each notice's image value. Tapping a row opens H5Activity with a page URL
 * built from the notice id. setConnected swaps the footer and rebinds all rows.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.WNoticeBean;
import com.zenriren.carrieroperator.ui.activity.H5Activity;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.BaseViewHolder> {

    private String tag = getClass().getSimpleName();
    /**
     * Held by reference and read on every bind and tap, so the caller must notify this adapter
     * after changing it.
     */
    private List<WNoticeBean.NoticeBean> items;
    private Context context;
    private final LayoutInflater inflater;
    private boolean connected;
    /**
     * Written by getItemViewType; bindHolder picks the fill branch from the holder's own type.
     */
    public int viewType;

    public NoticeAdapter(Context context, List<WNoticeBean.NoticeBean> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        notifyDataSetChanged();
    }

    /**
     * Type 30 inflates a notice row, while 40 and 50 wrap one of two footer layouts in
     * FooterViewHolder. These are the only values getItemViewType returns.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 30:
                view = inflater.inflate(R.layout.item_home_notice, parent, false);
                viewHolder = new NoticeViewHolder(view);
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

    public void bindHolder(BaseViewHolder holder, final int position) {
        // Reading the type from the holder keeps the NoticeViewHolder cast in line with the holder
        // createHolder made.
        int viewType = holder.getItemViewType();
        if (viewType == 30) {//正常的数据填充
            NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
            // Only the first row hides its divider. Both branches set the visibility because
            // holders are recycled between positions.
            if (position == 0) {
                noticeHolder.divider.setVisibility(View.GONE);
            } else {
                noticeHolder.divider.setVisibility(View.VISIBLE);
            }
            // Glide clears any earlier request on this ImageView before starting the new one, so a
            // recycled row ends up with its own notice's image.
            Glide.with(context).load(items.get(position).getNoticeImgs()).into(noticeHolder.image);
            noticeHolder.title.setText(items.get(position).getNoticeTitle());
            // Empty or null times are skipped. For example, a 19-character time value keeps its
            // first 16 characters.
            if (!TextUtils.isEmpty(items.get(position).getNoticeTime())) {
                // 去掉时间末尾的三个字符
                String noticeTime = items.get(position).getNoticeTime();
                String make = noticeTime.substring(0, noticeTime.length() - 3);
                noticeHolder.time.setText(make);
            }
            // The notice id goes into the page URL as the id query parameter, which is passed
            // under the url extra.
            noticeHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, H5Activity.class);
                    intent.putExtra("url", "http://b.example/service-app/app/v1/notice.html?id=" + items.get(position).getId());
                    context.startActivity(intent);
                }
            });
        } else if (viewType == 40) {//没有网络
        } else if (viewType == 50) {//列表全部加载完成
            // Fewer than 4 notices hide the footer's goods_recover_sorry view; 4 or more show it.
            if (items.size() < 4) {
                holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.goods_recover_sorry).setVisibility(View.VISIBLE);
            }
        }
    }

    class NoticeViewHolder extends BaseViewHolder {

        private final ImageView image;
        private final View detailLayout;
        private final View divider;
        private TextView title;
        private TextView time;

        public NoticeViewHolder(View view) {
            super(view);
            detailLayout = view.findViewById(R.id.ll_detail);
            divider = view.findViewById(R.id.view_divide);
            image = (ImageView) view.findViewById(R.id.iv_item_home_notice);
            title = (TextView) view.findViewById(R.id.tv_item_home_notice);
            time = (TextView) view.findViewById(R.id.tv_item_home_notice_time);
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
        // Notices plus one footer row, so an empty list still shows the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 notices, positions 0 to 4 are rows of type 30 and position 5 is the footer, of
        // type 40 or 50.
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
