// Stand-in for the liveness camera screen: no camera is opened; it returns a picture file as the
// best image ("bestimage_path"). The picture is the file named by the "liveness_image" extra or the
// "liveness.image" system property, else the newest picture the app keeps (StoragePaths.imgDirPath,
// FileUtil.getPicFile), else a small placeholder JPEG. It is copied, with the ".txt" beside it, to
// the cache folder, since callers delete the best image once it is checked.
package com.zenriren.carrieroperator.fp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 离线活体检测，返回最佳人脸图片路径
 */
public class OfflineFaceLivenessActivity extends AppCompatActivity {

    public static final String KEY_BEST_IMAGE_PATH = "bestimage_path";
    public static final String KEY_SOURCE_IMAGE = "liveness_image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File bestImage = new File(getCacheDir(), "bestimage.jpg");
        File bestInfo = new File(bestImage.getPath() + ".txt");
        try {
            File source = findSourceImage();
            if (source != null) {
                copy(source, bestImage);
                File sourceInfo = new File(source.getPath() + ".txt");
                if (sourceInfo.isFile()) {
                    copy(sourceInfo, bestInfo);
                } else {
                    bestInfo.delete();
                }
            } else {
                writePlaceholder(bestImage);
                bestInfo.delete();
            }
            Intent data = new Intent();
            data.putExtra(KEY_BEST_IMAGE_PATH, bestImage.getAbsolutePath());
            setResult(Activity.RESULT_OK, data);
        } catch (IOException e) {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    private File findSourceImage() {
        String path = getIntent().getStringExtra(KEY_SOURCE_IMAGE);
        if (TextUtils.isEmpty(path)) {
            path = System.getProperty("liveness.image");
        }
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            return new File(path);
        }
        File newest = null;
        File[] files = new File(StoragePaths.imgDirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (isPicture(file) && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        File picFile = FileUtil.getPicFile(this);
        if (picFile.isFile() && (newest == null || picFile.lastModified() > newest.lastModified())) {
            newest = picFile;
        }
        return newest;
    }

    private static boolean isPicture(File file) {
        String name = file.getName().toLowerCase();
        return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static void writePlaceholder(File to) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (OutputStream out = new FileOutputStream(to)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        bitmap.recycle();
    }
}
