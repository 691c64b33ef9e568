package com.zenriren.carrieroperator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * 查看网络大图：在后台下载 key_img_url 指向的图片，下载完成后铺满显示；点击图片关闭
 */
public class ShowNetBigImgActivity extends AppCompatActivity {

    public static final String KEY_IMG_URL = "key_img_url";

    private ImageView ivBigImg;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_net_big_img);
        ivBigImg = (ImageView) findViewById(R.id.iv_big_img);
        ivBigImg.setOnClickListener(ShowNetBigImgClickListener.create(this));
        final String imgUrl = getIntent().getStringExtra(KEY_IMG_URL);
        if (imgUrl != null) {
            // The download runs off the main thread, because opening a URL stream on it throws
            // NetworkOnMainThreadException on Android.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (InputStream in = new URL(imgUrl).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This is posted whether or not decoding worked. notifyView skips a null
                    // bitmap, for example after an I/O error or an undecodable stream.
                    runOnUiThread(ShowNetBigImgRunnable.create(ShowNetBigImgActivity.this));
                }
            }).start();
        }
    }

    /**
     * 图片下载完成（失败时 bitmap 为 null，不显示）
     */
    void notifyView() {
        if (bitmap != null) {
            ivBigImg.setImageBitmap(bitmap);
        }
    }

    /**
     * 点击图片，关闭
     */
    public void onViewClick(View view) {
        finish();
    }
}
