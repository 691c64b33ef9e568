// Stand-in for NoHttp 1.1's NoHttp entry point: makes the request and download queues.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NoHttp {

    /**
     * A queue running requests on three background threads.
     */
    public static RequestQueue newRequestQueue() {
        return new RequestQueue(threads(3));
    }

    /**
     * A queue running downloads on two background threads.
     */
    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue(threads(2));
    }

    private static ExecutorService threads(int count) {
        return Executors.newFixedThreadPool(count, runnable -> {
            Thread thread = new Thread(runnable, "NoHttp");
            // The queues must not keep the process alive.
            thread.setDaemon(true);
            return thread;
        });
    }
}
