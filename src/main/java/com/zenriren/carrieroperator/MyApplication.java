package com.zenriren.carrieroperator;

import android.app.Application;
import android.content.Context;

import com.zenriren.carrieroperator.util.CrashHandler;

/**
 * 应用程序
 */
public class MyApplication extends Application {

    public static Context context;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and context stay null until this runs, so read them only after the application
        // has been created.
        instance = this;
        context = getApplicationContext();
        CrashHandler.getInstance().init(this);
    }
}
