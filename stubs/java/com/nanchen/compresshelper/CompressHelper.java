// Stand-in for CompressHelper (com.nanchen.compresshelper): decodes a picture scaled down by a
// power of two until its long side is at most 1280 px and writes it as a JPEG (quality 80) under
// the same name with a .jpg ending into the destination folder (default: the app's cache folder).
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final File destination;

    private CompressHelper(Builder builder) {
        destination = builder.destinationDirectoryPath != null
                ? new File(builder.destinationDirectoryPath) : builder.context.getCacheDir();
    }

    /** Returns the compressed copy, or the file itself when it cannot be read or written. */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            Log.w("CompressHelper", "cannot decode " + file);
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(destination, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        destination.mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            Log.w("CompressHelper", "cannot write " + out, e);
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static class Builder {
        private final Context context;
        private String destinationDirectoryPath;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDestinationDirectoryPath(String path) {
            destinationDirectoryPath = path;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
