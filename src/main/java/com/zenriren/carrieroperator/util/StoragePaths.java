/*
 * Builds fixed path strings under external storage once, when the class loads; no directory is
 * created here. The Pictures subfolders end with a slash, while downloadDirPath does not and
 * matches the folder ApkDownloader saves into.
 */
package com.zenriren.carrieroperator.util;

import android.os.Environment;

import java.io.File;

/**
 * SD卡资源路径配置
 */
public class StoragePaths {

    /**
     * 资源根目录
     */
    public static final String rootPath = String.format("%s%s", getExternalStoragePath(), "/Pictures/");

    /**
     * log日志存放根目录
     */
    public static final String logDirPath = String.format("%slog/", rootPath);

    /**
     * 异常日志存放根目录
     */
    public static final String crashDirPath = String.format("%scrash/", rootPath);

    /**
     * 软件升级APP安装包存放根目录
     */
    public static final String updateApkDirPath = String.format("%supdate_apk/", rootPath);

    /**
     * 临时文件存放根目录
     */
    public static final String tempDirPath = String.format("%stemp/", rootPath);

    /**
     * The trailing slash lets file names be appended directly: the root path plus img/ gives
     * <external>/Pictures/img/.
     */
    public static final String imgDirPath = String.format("%simg/", rootPath);

    /**
     * 下载路径存放根目录
     */
    public static final String downloadDirPath = String.format("%s%s", getExternalStoragePath(), "/Download");

    /**
     * The static fields call this during class loading, so the paths reflect the storage directory
     * at that moment.
     */
    public static String getExternalStoragePath() {
        return getExternalStorageDir().toString();
    }

    /**
     * 获取外置存储卡的路径(即SDCard的路径)
     */
    public static File getExternalStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

}
