/*
 * Downloads an APK over HTTP into the Download folder of external storage and reports to a UI
 * Handler as it goes. downloadApk posts message 29 before starting, then message 28 after each
 * chunk with the bytes so far in arg1 and the content length in arg2. It returns 26 when the byte
 * count equals that length and 25 otherwise, including after any exception. appContext must be set
 * before isSdCardMounted runs, because its toast uses it.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader {

    /**
     * APP上下文
     */
    public static Context appContext;

    /**
     * SDCard的状态
     *
     * @return <code>true</code>SDCard正常/<code>false</code>SDCard异常
     */
    public static boolean isSdCardMounted() {
        boolean flag = true;
        // Only the mounted state counts as usable. Read-only, removed and other states all show
        // the toast and give false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            flag = true;
        } else {
            // SD卡不存或者不可用弹出警告
            ToastUtil.showShortToast(appContext, "请检查SD卡");
            flag = false;
        }
        return flag;
    }

    /**
     * APK文件下载
     *
     * @param handler UI线程处理消息
     * @param url 下载路径
     * @return 26 下载完成 / 25 下载失败
     */
    public static int downloadApk(Handler handler, String url) {
        try {
            // 通知准备下载
            handler.sendMessage(createMessage(29, 0, 0));
            // 检查SDCard(结果仅用于提示)
            isSdCardMounted();

            int totalSize = 0;  // 总大小
            int count = 0;  // 统计文档大小

            // 创建APK存储路径
            String dirPath = Environment.getExternalStorageDirectory() + "/Download";
            File filePath = new File(dirPath);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }

            // 创建APK存储的File对象
            File saveFile = new File(filePath, "carrierOperator.apk");

            // 删除已经存在的文件
            if (saveFile.exists()) {
                // Any earlier download with the same name is removed so the new file starts empty.
                saveFile.delete();
            }

            // 连接服务器
            URL saveAddress = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) saveAddress.openConnection();
            connection.setConnectTimeout(5 * 1000);
            // 获得输入流
            InputStream is = connection.getInputStream();
            // This is -1 when the server sends no length. Since count starts at 0 and only grows,
            // it never equals -1, so such a download ends with 25.
            totalSize = connection.getContentLength();

            FileOutputStream fos = new FileOutputStream(saveFile);
            byte[] buffer = new byte[1024];
            int bufferSize = 0;

            connection.connect();
            // 如果找不到文件
            if (connection.getResponseCode() >= 400) {
            } else {
                while (is != null) {
                    // read returns -1 at end of stream, and the check below treats that as done.
                    bufferSize = is.read(buffer);
                    if (bufferSize <= 0) {
                        break;
                    }
                    count += bufferSize;
                    fos.write(buffer, 0, bufferSize);
                    // 提示框进度信息
                    handler.sendMessage(createMessage(28, count, totalSize));
                }
                // Example: a 2048-byte file read in full 1024-byte chunks posts 28 with (1024,
                // 2048) and then (2048, 2048), then matches here and returns 26.
                if (count == totalSize) {
                    // 下载完成
                    return 26;
                }
            }
            connection.disconnect();
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 25;
    }

    /**
     * 创建用于跟UI线程通信的Message对象
     *
     * @param what={@link Message#what}
     * @param param1={@link Message#arg1}
     * @param param2={@link Message#arg2}
     */
    public static Message createMessage(int what, int param1, int param2) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = param1;
        msg.arg2 = param2;
        return msg;
    }

}
