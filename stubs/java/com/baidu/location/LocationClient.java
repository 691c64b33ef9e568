// Stand-in for the Baidu Location SDK's LocationClient: start() reports one fix, read from
// location.properties in the directory named by the system property baidu.stub.dir (default
// stubs/baidu), to the registered listeners on the main thread, unless stop() comes first.
// Without the file the fix fails.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {
    /** The SDK's code for a fix that could not be made. */
    private static final int TYPE_CRITERIA_EXCEPTION = 62;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = readLocation();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        File file = new File(System.getProperty("baidu.stub.dir", "stubs/baidu"), "location.properties");
        Properties p = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            p.load(in);
            location.locType = Integer.parseInt(p.getProperty("locType", "" + BDLocation.TypeNetWorkLocation).trim());
            location.latitude = Double.parseDouble(p.getProperty("latitude").trim());
            location.longitude = Double.parseDouble(p.getProperty("longitude").trim());
        } catch (IOException | RuntimeException e) {
            location.locType = TYPE_CRITERIA_EXCEPTION;
            return location;
        }
        if (option.isNeedAddress) {
            location.city = p.getProperty("city");
            location.district = p.getProperty("district");
            location.adCode = p.getProperty("adCode");
            location.addrStr = p.getProperty("addrStr");
        }
        return location;
    }
}
