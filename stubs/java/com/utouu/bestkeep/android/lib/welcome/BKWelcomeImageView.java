// Stand-in for BestKeep's BKWelcomeImageView: an ImageView that fetches its splash picture.
// requestImage(url, json) POSTs json (Content-Type application/json) to url on a background thread.
// The answer is either the picture itself (Content-Type image/*), or JSON: then the picture's
// address is the first string, searching depth-first in document order, that starts with http://
// or https:// and whose key contains "img", "image" or "url" or is "data" (case-insensitive); it
// is fetched with GET. The picture is set on the main thread; on any failure the view is left as
// it is and the failure is logged.
package com.utouu.bestkeep.android.lib.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;

public class BKWelcomeImageView extends ImageView {

    private static final String TAG = "BKWelcomeImageView";
    private static final int TIMEOUT_MS = 10000;

    public BKWelcomeImageView(Context context) {
        super(context);
    }

    public BKWelcomeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void requestImage(final String url, final String json) {
        new Thread(() -> {
            try {
                final Bitmap bitmap = fetch(url, json);
                new Handler(Looper.getMainLooper()).post(() -> setImageBitmap(bitmap));
            } catch (IOException | JSONException e) {
                Log.w(TAG, "welcome image not loaded from " + url, e);
            }
        }, TAG).start();
    }

    private static Bitmap fetch(String url, String json) throws IOException, JSONException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        byte[] body = read(connection);
        String type = connection.getContentType();
        if (type == null || !type.toLowerCase(Locale.US).startsWith("image/")) {
            String imageUrl = findImageUrl(null, new JSONTokener(new String(body, "UTF-8")).nextValue());
            if (imageUrl == null) {
                throw new IOException("no image address in the answer");
            }
            body = read(open(imageUrl));
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
        if (bitmap == null) {
            throw new IOException("answer is not a picture");
        }
        return bitmap;
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    private static byte[] read(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            throw new IOException("HTTP " + code + " from " + connection.getURL());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /** The rule in the header comment; array elements take the array's key, the top level none. */
    private static String findImageUrl(String key, Object value) throws JSONException {
        if (value instanceof String) {
            String text = (String) value;
            String name = key == null ? "" : key.toLowerCase(Locale.US);
            boolean named = name.contains("img") || name.contains("image") || name.contains("url")
                    || name.equals("data");
            return named && (text.startsWith("http://") || text.startsWith("https://")) ? text : null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String child = keys.next();
                String found = findImageUrl(child, object.get(child));
                if (found != null) {
                    return found;
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                String found = findImageUrl(key, array.get(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
