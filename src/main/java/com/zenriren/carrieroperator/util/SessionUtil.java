/*
 * Logs the user out: it stops Baidu push and removes this account's push tag. It then resets the
 * login and account values in PrefsUtil storage and deletes five further keys.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话工具类
 */

public class SessionUtil {

    /**
     * 退出登录,清空用户数据
     */
    public static void logout(Context context) {
        // 取消百度推送
        PushManager.stopWork(context);

        // The tag is built from cOperatorId before that key is cleared below. In the other order
        // the tag would be just a hyphen followed by the device id.
        List<String> setAliasTag = new ArrayList<String>();
        setAliasTag.add((String) PrefsUtil.getValue(context, "cOperatorId", "") + "-" + DeviceInfo.getDeviceId2(context));
        PushManager.delTags(context, setAliasTag);

        // Each putValue applies its own edit, so these are separate writes rather than one batch.
        // These keys keep empty or false values, while the five removed below are deleted
        // outright.
        PrefsUtil.putValue(context, "isLogin", false);
        PrefsUtil.putValue(context, "create", true);
        PrefsUtil.putValue(context, "cChildrenId", "");
        PrefsUtil.putValue(context, "cChildrenId0", "");
        PrefsUtil.putValue(context, "cChildrenId1", "");
        PrefsUtil.putValue(context, "cChildrenId10", "");
        PrefsUtil.putValue(context, "cChildrenId11", "");
        PrefsUtil.putValue(context, "cChildrenId12", "");
        PrefsUtil.putValue(context, "memberToken", "");
        PrefsUtil.putValue(context, "cOperatorId", "");
        PrefsUtil.putValue(context, "cOperatorName", "");
        PrefsUtil.putValue(context, "showOperatorId", "");
        PrefsUtil.putValue(context, "mobile", "");
        PrefsUtil.putValue(context, "loginName", "");
        PrefsUtil.putValue(context, "updatePwd", false);
        PrefsUtil.putValue(context, "user", false);
        PrefsUtil.removeValue(context, "orderNo");
        PrefsUtil.removeValue(context, "merchantData");
        PrefsUtil.removeValue(context, "picData");
        PrefsUtil.removeValue(context, "orderStateCode");
        PrefsUtil.removeValue(context, "checkSuccess");
    }

}
