/*
 * Shows a grid of chosen image files plus an add button after them, capped at maxCount cells.
 * getItemCount adds one cell for the button and clips the total to maxCount. getItemViewType gives
 * type 1 to the cell just past the images and type 2 to the rest. onBindViewHolder loads a file
 * only into type 2 cells, using Glide with a thumbnail at 0.1 of full size.
 */
package com.zenriren.carrieroperator.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenriren.carrieroperator.R;

import java.io.File;
import java.util.ArrayList;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ImageViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Default cap of 9 cells. setMaxCount changes it but does not refresh the list.
     */
    int maxCount = 9;

    private ArrayList<String> imagePaths = new ArrayList<>();

    public PicAdapter(Context context, ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_pic_default, parent, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_pic_add, parent, false);
                break;
        }
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            Uri uri = Uri.fromFile(new File(imagePaths.get(position)));
            Glide.with(context)
                    .load(uri)
                    .thumbnail(0.1f)
                    .into(holder.image);
        }
    }


    @Override
    public int getItemCount() {
        int count = imagePaths.size() + 1;
        // With 3 paths the count is 4: three images plus the button. With 9 or more paths the
        // count stays 9, so only the first 9 images show and no button cell appears.
        if (count > maxCount) return maxCount;
        return count;
    }

    // 1 为添加按钮, 2 为已选图片
    @Override
    public int getItemViewType(int position) {
        // With 8 paths and maxCount 9, position 8 equals the size and is not 9, so it becomes the
        // add button. With 9 paths no position reaches 9, so every cell is an image.
        return position == imagePaths.size() && position != maxCount ? 1 : 2;
    }

    public void setMaxCount(int maxCount){this.maxCount = maxCount;}

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_add);

        }
    }

}
