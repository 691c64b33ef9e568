// Stand-in for the Baidu Push SDK's PushManager: no push service runs; the tags it is given are
// kept in memory for the life of the process.
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushManager {

    private static final Set<String> tags = new LinkedHashSet<>();

    public static void stopWork(Context context) {
        // no service to stop
    }

    public static void setTags(Context context, List<String> newTags) {
        tags.addAll(newTags);
    }

    public static void delTags(Context context, List<String> oldTags) {
        tags.removeAll(oldTags);
    }
}
