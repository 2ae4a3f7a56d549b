// Stand-in for the Baidu Mobile Statistics service, which no registry here serves: each call the
// game makes is written to the Android log under the tag "StatService" instead of being sent.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    public static void setAppKey(String appKey) {
        Log.i(TAG, "setAppKey " + appKey);
    }

    public static void setOn(Context context, int flags) {
        Log.i(TAG, "setOn " + flags);
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int interval,
            boolean onlyWifi) {
        Log.i(TAG, "setSendLogStrategy " + strategy + " " + interval + " " + onlyWifi);
    }

    public static void setSessionTimeOut(int seconds) {
        Log.i(TAG, "setSessionTimeOut " + seconds);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "onEvent " + eventId + " " + label);
    }
}
