// Stand-in for the Baidu OCR UI's CameraNativeHelper: there is no native quality-control library
// to load, so init always succeeds and the callback is never called.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
