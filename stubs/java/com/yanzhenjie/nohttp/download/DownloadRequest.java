// Stand-in for NoHttp 1.1's download.DownloadRequest: a request whose answer is saved as a file.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.RequestMethod;

public class DownloadRequest extends BasicRequest {

    final String folder;
    final String fileName;
    final boolean range;
    final boolean deleteOld;

    /**
     * @param fileName  the name to save under; empty to take it from Content-Disposition or the URL
     * @param range     continue a download that was broken off, where the server allows it
     * @param deleteOld replace a file of the same name; otherwise an existing file is the result
     */
    public DownloadRequest(String url, RequestMethod method, String folder, String fileName,
                           boolean range, boolean deleteOld) {
        super(url, method);
        this.folder = folder;
        this.fileName = fileName;
        this.range = range;
        this.deleteOld = deleteOld;
    }
}
