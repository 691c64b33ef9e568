// Stand-in for NoHttp 1.1's error.StorageReadWriteError: the downloaded file could not be written.
package com.yanzhenjie.nohttp.error;

public class StorageReadWriteError extends Exception {

    public StorageReadWriteError(String message) {
        super(message);
    }
}
