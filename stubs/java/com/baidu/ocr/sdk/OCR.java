// Stand-in for the Baidu OCR SDK's OCR: no cloud service. initAccessToken issues a token of its
// own; recognition reads the words from the text file beside the picture (the picture's path plus
// ".txt", UTF-8, one field=value a line) and reports an OCRError when there is none. ID cards use
// the fields name and idNumber; a business licence gives every line as
// {"words_result":{field:{"words":value},...}}. Answers come on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {
    /** The service's code for a picture in which nothing could be recognised. */
    private static final int RECOGNIZE_ERROR = 216630;

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String token;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        token = UUID.randomUUID().toString();
        final AccessToken accessToken = new AccessToken(token);
        mainHandler.post(() -> listener.onResult(accessToken));
    }

    /** The licence of the native quality control: the current token, null before initAccessToken. */
    public String getLicense() {
        return token;
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        final Map<String, String> fields = readWords(params.getImageFile());
        mainHandler.post(() -> {
            if (fields == null) {
                listener.onError(noWords());
            } else {
                listener.onResult(new IDCardResult(word(fields.get("name")), word(fields.get("idNumber"))));
            }
        });
    }

    public void recognizeBusinessLicense(OcrRequestParams params, final OnResultListener<OcrResponseResult> listener) {
        final Map<String, String> fields = readWords(params.getImageFile());
        mainHandler.post(() -> {
            if (fields == null) {
                listener.onError(noWords());
                return;
            }
            try {
                JSONObject words = new JSONObject();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    words.put(field.getKey(), new JSONObject().put("words", field.getValue()));
                }
                JSONObject json = new JSONObject()
                        .put("words_result_num", fields.size())
                        .put("words_result", words);
                listener.onResult(new OcrResponseResult(json.toString()));
            } catch (JSONException e) {
                listener.onError(new OCRError(RECOGNIZE_ERROR, e.getMessage()));
            }
        });
    }

    public void release() {
        token = null;
    }

    private static Word word(String words) {
        return words == null ? null : new Word(words);
    }

    private static OCRError noWords() {
        return new OCRError(RECOGNIZE_ERROR, "识别错误：图片中没有识别到文字");
    }

    /** The fields written beside the picture, or null when there is no such file. */
    private static Map<String, String> readWords(File image) {
        if (image == null) {
            return null;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        try {
            for (String line : Files.readAllLines(new File(image.getPath() + ".txt").toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            return null;
        }
        return fields;
    }
}
