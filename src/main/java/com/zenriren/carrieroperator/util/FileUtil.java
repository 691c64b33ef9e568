/*
 * Locates the fixed picture file in internal storage, and lists or deletes the crash report text
 * files in a given directory.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public class FileUtil {

    /**
     * 获取图片文件pic.jpg
     */
    public static File getPicFile(Context context) {
        // Only builds the path; the file is neither created nor checked.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 删除所有的log txt文件
     */
    public static void deleteLogFiles(File dir) {
        if (dir != null) {
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (File file : files) {
                    String fileName = file.getName();
                    // A plain file matches when its name contains both Android and .txt anywhere,
                    // as the Android-<time>.txt reports written by CrashHandler do. Subdirectories
                    // are skipped.
                    if (!file.isDirectory() && fileName.contains("Android") && fileName.contains(".txt")) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * 获取所有的log txt文件
     */
    public static ArrayList<String> listLogFiles(File dir) {
        ArrayList<String> fileLists = new ArrayList<String>();
        if (dir != null) {
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (File file : files) {
                    String fileName = file.getName();
                    if (!file.isDirectory() && fileName.contains("Android") && fileName.contains(".txt")) {
                        // Full paths are collected. A null, missing or non-directory dir gives an
                        // empty list.
                        fileLists.add(file.toString());
                    }
                }
            }
        }
        return fileLists;
    }

}
