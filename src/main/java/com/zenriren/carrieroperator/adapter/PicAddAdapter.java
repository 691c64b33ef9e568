/*
 * Shows picture paths or URLs in a RecyclerView through Glide, always with at least one row: an
 * empty list yields a single row that shows only the placeholder image.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenriren.carrieroperator.R;

import java.util.ArrayList;

public class PicAddAdapter extends RecyclerView.Adapter<PicAddAdapter.PicHolder> {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this initial list with the caller's list and keeps that list
	 * itself.
	 */
	private ArrayList<String> pics = new ArrayList<>();

	public PicAddAdapter(Context context, ArrayList<String> pics) {
		this.pics = pics;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	public PicHolder inflateHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_pic_add, parent, false);
		PicHolder holder = new PicHolder(view);
		return holder;
	}

	public void bindHolder(PicHolder holder, int position) {
		if (pics.size()>0){
            // Loads the entry at this position, with a tenth-size thumbnail first and the
            // placeholder while loading.
            Glide.with(context).load(pics.get(position)).placeholder(R.mipmap.zw).thumbnail(0.1f).into(holder.picView);
        }else {
            // Loading an empty string leaves the placeholder in the single row shown for an empty
            // list.
            Glide.with(context).load("").placeholder(R.mipmap.zw).into(holder.picView);
        }

	}
	@Override
	public void onBindViewHolder(PicHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}

	@Override
	public int getItemCount() {
		// At least one row: for example, 0 pictures give 1 row and 3 pictures give 3 rows.
		return pics.size()==0?1:pics.size();
	}

	public static class PicHolder extends RecyclerView.ViewHolder {
		private ImageView picView;
		public PicHolder(View itemView) {
			super(itemView);
			picView = (ImageView) itemView.findViewById(R.id.iv_add);

		}
	}
}
