// Stand-in for NoHttp 1.1's download.DownloadListener: the stages of a download, on the main thread.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    /**
     * @param isResume  whether the download continues a partly written file
     * @param rangeSize bytes already on disk when resuming
     * @param allCount  the whole file's size in bytes, 0 when the server does not say
     */
    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    /**
     * @param progress  percent done, 0 when the size is unknown
     * @param fileCount bytes on disk so far
     * @param speed     bytes a second since the start
     */
    void onProgress(int what, int progress, long fileCount, long speed);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
