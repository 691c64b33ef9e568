// Stand-in for NoHttp 1.1's error.StorageSpaceNotEnoughError: the download folder has less free space than the file needs.
package com.yanzhenjie.nohttp.error;

public class StorageSpaceNotEnoughError extends Exception {

    public StorageSpaceNotEnoughError(String message) {
        super(message);
    }
}
