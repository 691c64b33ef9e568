package com.zenriren.carrieroperator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 查看大图。key_is_show_delete 为 true 时可删除，删除时以 RESULT_OK 返回
 * key_delete_img_path 及传入的 position；图片文件本身不删除，由调用者从所选列表中移除。
 */
public class ShowBigImgActivity extends AppCompatActivity {

    public static final String KEY_IMG_PATH = "key_img_path";
    public static final String KEY_IS_SHOW_DELETE = "key_is_show_delete";
    public static final String KEY_DELETE_IMG_PATH = "key_delete_img_path";
    public static final String KEY_POSITION = "position";

    private String imgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_img);
        imgPath = getIntent().getStringExtra(KEY_IMG_PATH);
        ImageView ivBigImg = (ImageView) findViewById(R.id.iv_big_img);
        View tvDelete = findViewById(R.id.tv_delete);
        // Delete stays hidden unless the caller passes key_is_show_delete as true; the default is
        // false.
        tvDelete.setVisibility(getIntent().getBooleanExtra(KEY_IS_SHOW_DELETE, false) ? View.VISIBLE : View.GONE);
        ivBigImg.setOnClickListener(ShowBigImgFirstClickListener.create(this));
        tvDelete.setOnClickListener(ShowBigImgSecondClickListener.create(this));
        // A missing path leaves the view empty, and delete still returns a null path.
        if (imgPath != null) {
            Glide.with(this).load(new File(imgPath)).into(ivBigImg);
        }
    }

    /**
     * 点击图片，关闭
     */
    public void onFirstViewClick(View view) {
        finish();
    }

    /**
     * 删除，返回被删除的图片路径和位置
     */
    public void onSecondViewClick(View view) {
        Intent data = new Intent();
        data.putExtra(KEY_DELETE_IMG_PATH, imgPath);
        // The caller's position is echoed back unchanged, or -1 when none was passed, so the
        // caller can drop the matching entry.
        data.putExtra(KEY_POSITION, getIntent().getIntExtra(KEY_POSITION, -1));
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
