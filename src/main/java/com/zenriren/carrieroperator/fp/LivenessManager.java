// Stand-in for the identity cloud: the access token and the liveness-vs-ID-card score are answered
// here, not by the maker's cloud. The score compares the name and ID number written beside the
// picture (same path plus ".txt", lines "name=..." and "idNumber=...") with those asked.
package com.zenriren.carrieroperator.fp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenriren.carrieroperator.fp.exception.FaceAuthException;
import com.zenriren.carrieroperator.fp.model.AccessToken;
import com.zenriren.carrieroperator.fp.model.LivenessVsIdcardResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 在线活体：获取 AccessToken，活体图片与身份证信息比对
 */
public class LivenessManager {

    private static LivenessManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private AccessToken accessToken;

    public static synchronized LivenessManager getInstance() {
        if (instance == null) {
            instance = new LivenessManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 获取在线活体的 AccessToken
     */
    public void getAccessToken(final LivenessCallback<AccessToken> callback, String apiKey, String secretKey) {
        if (context == null) {
            postFailure(callback, new FaceAuthException(FaceAuthException.ERROR_NOT_INIT, "LivenessManager 未初始化"));
        } else if (apiKey == null || apiKey.isEmpty() || secretKey == null || secretKey.isEmpty()) {
            postFailure(callback, new FaceAuthException(FaceAuthException.ERROR_TOKEN, "apiKey 或 secretKey 为空"));
        } else {
            final AccessToken token = new AccessToken(UUID.randomUUID().toString());
            accessToken = token;
            mainHandler.post(() -> callback.onSuccess(token));
        }
    }

    /**
     * 活体图片与身份证信息比对，得分 >= 80 可认为是同一人
     *
     * @param imagePath 活体图片路径
     */
    public void verifyLivenessVsIdcard(String name, String idNumber, String imagePath,
                                       final LivenessCallback<LivenessVsIdcardResult> callback) {
        if (accessToken == null) {
            postFailure(callback, new FaceAuthException(FaceAuthException.ERROR_TOKEN, "AccessToken 未获取"));
            return;
        }
        File info = new File(imagePath + ".txt");
        if (!new File(imagePath).isFile() || !info.isFile()) {
            postFailure(callback, new FaceAuthException(FaceAuthException.ERROR_IMAGE, "图片中未检测到人脸"));
            return;
        }
        Map<String, String> fields = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(info), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            postFailure(callback, new FaceAuthException(FaceAuthException.ERROR_IMAGE, e.getMessage()));
            return;
        }
        boolean same = name != null && name.trim().equals(fields.get("name"))
                && idNumber != null && idNumber.trim().equalsIgnoreCase(fields.get("idNumber"));
        final LivenessVsIdcardResult result = new LivenessVsIdcardResult(same ? 99 : 0);
        mainHandler.post(() -> callback.onSuccess(result));
    }

    private void postFailure(final LivenessCallback<?> callback, final FaceAuthException exception) {
        mainHandler.post(() -> callback.onFailure(exception));
    }
}
