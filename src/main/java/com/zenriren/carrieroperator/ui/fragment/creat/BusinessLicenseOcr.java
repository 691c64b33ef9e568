/*
 * Sends the image at a file path to the OCR SDK's business-licence recognition and reports back
 * through ResultCallback. recognize builds the request, and an anonymous listener turns the SDK's
 * outcome into the single string that onSuccess receives.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

public class BusinessLicenseOcr {

    public static void recognize(Context context, String filePath, final ResultCallback callback) {

        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(new File(filePath));

        OCR.getInstance(context).recognizeBusinessLicense(params, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                handleResult(result);
            }
            void handleResult(OcrResponseResult result) {
                // getJsonRes is passed through as raw text, with no fields parsed here, so callers
                // must parse the JSON themselves.
                callback.onSuccess(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // errors are delivered through the same callback as results
                callback.onSuccess(error.getMessage());
            }
        });
    }


    /**
     * Only one method exists, so its argument can be either the response JSON or an error message.
     */
    public interface ResultCallback {
        void onSuccess(String result);
    }
}
