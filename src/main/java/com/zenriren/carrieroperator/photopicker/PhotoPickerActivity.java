package com.zenriren.carrieroperator.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.util.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片选择：列出手机中的图片，最多选 max_num 张，以 RESULT_OK 返回 picker_result（路径列表）。
 * take_photo 为 true 时直接拍照，is_show_camera 为 true 时显示拍照按钮。
 */
public class PhotoPickerActivity extends AppCompatActivity {

    public static final String KEY_MAX_NUM = "max_num";
    public static final String KEY_TAKE_PHOTO = "take_photo";
    public static final String KEY_IS_SHOW_CAMERA = "is_show_camera";
    public static final String KEY_RESULT = "picker_result";
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int SPAN_COUNT = 3;

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxNum;
    private TextView btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        // Defaults to 9 when the caller passes no max_num; with 0 or less, every new selection
        // hits the limit.
        maxNum = getIntent().getIntExtra(KEY_MAX_NUM, 9);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        View tvCamera = findViewById(R.id.tv_camera);
        tvCamera.setVisibility(getIntent().getBooleanExtra(KEY_IS_SHOW_CAMERA, false) ? View.VISIBLE : View.GONE);
        tvCamera.setOnClickListener(v -> takePhoto());
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        // Returns the selected list itself; the button stays disabled while that list is empty.
        btnConfirm.setOnClickListener(v -> returnPaths(selected));

        photos.addAll(loadPhotos());
        findViewById(R.id.tv_empty).setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView rvPhotos = (RecyclerView) findViewById(R.id.rv_photos);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        rvPhotos.setAdapter(new PhotoAdapter());
        updateConfirm();

        // Only on first creation, so a recreated activity does not launch the camera a second
        // time.
        if (savedInstanceState == null && getIntent().getBooleanExtra(KEY_TAKE_PHOTO, false)) {
            takePhoto();
        }
    }

    /**
     * 媒体库中的图片，按时间倒序；媒体库没有结果时扫描 DCIM、Pictures 目录
     */
    private List<String> loadPhotos() {
        List<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor is treated like an empty result.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists on disk are skipped.
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // 无媒体库或无权限时走目录扫描
        }
        // The directory scan runs only when the media store yields nothing usable, so the two
        // sources never mix.
        if (paths.isEmpty()) {
            List<File> files = new ArrayList<>();
            File root = StoragePaths.getExternalStorageDir();
            scan(new File(root, Environment.DIRECTORY_DCIM), files);
            scan(new File(root, Environment.DIRECTORY_PICTURES), files);
            // Newest first, matching the DATE_ADDED DESC order of the query.
            Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    private static void scan(File dir, List<File> out) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lower-cased, so the match ignores case: IMG.JPG is included, while gif or webp files
            // are not.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                scan(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(file);
            }
        }
    }

    private void takePhoto() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the "data"
        // extra.
        Bitmap bitmap = resultCode == Activity.RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (bitmap != null) {
            File dir = new File(StoragePaths.imgDirPath);
            dir.mkdirs();
            // Named by the current time in milliseconds, as IMG_<millis>.jpg.
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                ArrayList<String> paths = new ArrayList<>();
                paths.add(file.getAbsolutePath());
                returnPaths(paths);
            } catch (IOException e) {
                Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            }
        } else if (getIntent().getBooleanExtra(KEY_TAKE_PHOTO, false)) {
            finish();
        }
    }

    private void returnPaths(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_RESULT, paths);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void updateConfirm() {
        btnConfirm.setText("完成(" + selected.size() + "/" + maxNum + ")");
        btnConfirm.setEnabled(!selected.isEmpty());
    }

    private void toggle(String path, int position, RecyclerView.Adapter adapter) {
        // Deselecting is always allowed; only adding a photo is capped at maxNum.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxNum) {
            Toast.makeText(this, "最多只能选择" + maxNum + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        // Rebinds just this cell, so its checkbox follows selected.
        adapter.notifyItemChanged(position);
        updateConfirm();
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {
        /**
         * Square cells, each a third of the screen width: a 1080 px wide screen gives 360 px
         * cells.
         */
        private final int size = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_picker, parent, false);
            view.getLayoutParams().height = size;
            return new PhotoHolder(view);
        }

        @Override
        public void onBindViewHolder(final PhotoHolder holder, int position) {
            final String path = photos.get(position);
            Glide.with(PhotoPickerActivity.this).load(new File(path)).override(size, size).centerCrop().into(holder.ivPhoto);
            holder.cbSelect.setChecked(selected.contains(path));
            // The position is read at click time, because the position bound earlier can shift.
            holder.itemView.setOnClickListener(v -> toggle(path, holder.getAdapterPosition(), this));
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }

    private static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final CheckBox cbSelect;

        PhotoHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cb_select);
        }
    }
}
