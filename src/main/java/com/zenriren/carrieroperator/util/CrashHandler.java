/*
 * Installs itself as the process-wide handler for uncaught exceptions and writes the stack trace
 * with device details to a text file in the app's internal files directory. It then relaunches
 * MainActivity and kills the process. init must run first: it stores the Context used for the file
 * and the restart, and keeps the previous default handler. That earlier handler is called only for
 * a null throwable, because handleException returns true for any other.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.zenriren.carrieroperator.ActivityStack;
import com.zenriren.carrieroperator.MainActivity;
import com.zenriren.carrieroperator.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 应用程序异常捕捉
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private Context context;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // The current default is captured before it is replaced so that it can still be delegated
        // to.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 如果用户没有处理则让系统默认的异常处理器来处理
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // 重启应用程序
            restartApp();
        }
    }

    /**
     * 重启应用程序
     */
    public void restartApp() {
        // 重新启动App
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a Context that is not an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // 清空所有activity
        ActivityStack.finishAll();
        // 退出当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
        // 关闭VM
        System.exit(0);
    }

    /**
     * 处理异常
     *
     * @return true - 异常已被处理 / false - 异常未被处理
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        } else {
            // Starts a background thread that prepares a Looper and loops on it. Nothing is posted
            // to that thread here.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    Looper.loop();
                }
            }.start();
            // 保存异常信息
            saveCrashInfo(ex);
            return true;
        }
    }

    /**
     * 保存异常信息(仅在SD卡挂载时保存)
     */
    private void saveCrashInfo(Throwable ex) {
        StringBuilder stringBuilder = new StringBuilder();
        // 判断SD卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 文件存放的目录
            String dir = context.getFilesDir().toString();
            //错误出现的时间
            String time = formatDate(System.currentTimeMillis());
            //文件名
            String fileName = "/Android-" + time + ".txt";
            try {
                File saveFileDir = new File(dir);
                if (!saveFileDir.exists()) {
                    saveFileDir.mkdirs();
                }

                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                ex.printStackTrace(printWriter);
                Throwable cause = ex.getCause();
                // Each cause in the chain is printed again after the main trace.
                while (cause != null) {
                    cause.printStackTrace(printWriter);
                    cause = cause.getCause();
                }
                printWriter.close();
                String result = writer.toString();

                // The device model, OS release and version name follow the trace. getVersionName
                // may return null, which is appended as the text null.
                stringBuilder.append(result + "\u624B\u673A\u578B\u53F7:" + Build.MODEL + " Android\u7248\u672C:" + Build.VERSION.RELEASE + "\u5408\u4F19\u4EBA:" + getVersionName() + "HTTP:http://b.example/service-app/app/");
                FileOutputStream fos = new FileOutputStream(saveFileDir + fileName);
                fos.write(stringBuilder.toString().getBytes());
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 格式化时间
     *
     * @param date 时间
     */
    private String formatDate(long date) {
        Date currentDate = new Date(date);
        // Hyphens between every field keep the timestamp free of colons and spaces, so it can be
        // used in a file name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return simpleDateFormat.format(currentDate);
    }

    /**
     * 获取应用版本名
     */
    private String getVersionName() {
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        PackageInfo packInfo;
        String version = null;
        try {
            packInfo = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.getStackTrace();
        }
        return version;
    }

}
