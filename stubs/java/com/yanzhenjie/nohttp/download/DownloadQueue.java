// Stand-in for NoHttp 1.1's download.DownloadQueue: streams each download into its folder on a
// small thread pool and reports its stages on the main thread.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.HttpConnection;
import com.yanzhenjie.nohttp.error.StorageReadWriteError;
import com.yanzhenjie.nohttp.error.StorageSpaceNotEnoughError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadQueue {

    /** A file being written carries this suffix until it is complete. */
    private static final String TEMP_SUFFIX = ".nohttp";
    private static final Pattern DISPOSITION_NAME =
            Pattern.compile("filename\\*?=\\s*(?:UTF-8'[^']*')?\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    private final ExecutorService executor;

    public DownloadQueue(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Queues the download; cancelling the request ends it with onCancel.
     */
    public void add(int what, DownloadRequest request, DownloadListener listener) {
        executor.execute(() -> {
            try {
                download(what, request, listener);
            } catch (Exception e) {
                Exception error = HttpConnection.mapError(e);
                post(() -> listener.onDownloadError(what, error));
            }
        });
    }

    private void download(int what, DownloadRequest request, DownloadListener listener) throws Exception {
        if (request.isCanceled()) {
            post(() -> listener.onCancel(what));
            return;
        }
        File folder = new File(request.folder);
        folder.mkdirs();
        String name = request.fileName;
        long rangeSize = 0;
        if (request.range && !TextUtils.isEmpty(name)) {
            rangeSize = new File(folder, name + TEMP_SUFFIX).length();
            if (rangeSize > 0) {
                request.addHeader("Range", "bytes=" + rangeSize + "-");
            }
        }
        HttpURLConnection conn = HttpConnection.open(request);
        try {
            Headers headers = new Headers(conn.getHeaderFields());
            if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                rangeSize = 0;
            }
            if (TextUtils.isEmpty(name)) {
                name = fileName(headers, conn.getURL());
            }
            File target = new File(folder, name);
            File temp = new File(folder, name + TEMP_SUFFIX);
            if (target.exists()) {
                if (!request.deleteOld) {
                    post(() -> listener.onFinish(what, target.getAbsolutePath()));
                    return;
                }
                target.delete();
            }
            long length = conn.getContentLengthLong();
            if (length > 0 && folder.getUsableSpace() < length) {
                throw new StorageSpaceNotEnoughError(length + " bytes needed in " + folder);
            }
            final boolean resume = rangeSize > 0;
            final long startSize = rangeSize;
            final long allCount = length < 0 ? 0 : rangeSize + length;
            post(() -> listener.onStart(what, resume, startSize, headers, allCount));

            long written = 0;
            long startTime = SystemClock.elapsedRealtime();
            int lastProgress = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = openFile(temp, resume)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (request.isCanceled()) {
                        post(() -> listener.onCancel(what));
                        return;
                    }
                    try {
                        out.write(buffer, 0, n);
                    } catch (IOException e) {
                        throw storageError(temp, e);
                    }
                    written += n;
                    final long fileCount = startSize + written;
                    final int progress = allCount > 0 ? (int) (fileCount * 100 / allCount) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - startTime);
                        final long speed = written * 1000 / elapsed;
                        post(() -> listener.onProgress(what, progress, fileCount, speed));
                    }
                }
            }
            if (!temp.renameTo(target)) {
                throw new StorageReadWriteError("cannot rename " + temp + " to " + target);
            }
            post(() -> listener.onFinish(what, target.getAbsolutePath()));
        } finally {
            conn.disconnect();
        }
    }

    private static void post(Runnable stage) {
        new Handler(Looper.getMainLooper()).post(stage);
    }

    private static OutputStream openFile(File file, boolean append) throws StorageReadWriteError {
        try {
            return new FileOutputStream(file, append);
        } catch (IOException e) {
            throw storageError(file, e);
        }
    }

    private static StorageReadWriteError storageError(File file, IOException cause) {
        StorageReadWriteError error = new StorageReadWriteError("cannot write " + file + ": " + cause.getMessage());
        error.initCause(cause);
        return error;
    }

    /**
     * The name from Content-Disposition, else the last segment of the URL's path.
     */
    private static String fileName(Headers headers, URL url) throws UnsupportedEncodingException {
        String disposition = headers.getFirstValue("Content-Disposition");
        String name = null;
        if (disposition != null) {
            Matcher matcher = DISPOSITION_NAME.matcher(disposition);
            if (matcher.find()) {
                name = matcher.group(1).trim();
            }
        }
        if (TextUtils.isEmpty(name)) {
            String path = url.getPath();
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        name = new File(URLDecoder.decode(name, "UTF-8")).getName();
        return TextUtils.isEmpty(name) ? "download" + System.currentTimeMillis() : name;
    }
}
