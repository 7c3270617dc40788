package com.solralix.blockplane.util;

import android.util.Log;

import com.solralix.blockplane.BuildConfig;

/**
 * Logging for the ad layer: d only in debug builds, e and d_developer always.
 */
public class L {

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Unlike d, this logs in release builds too; the tests count these lines by tag.
     */
    public static void d_developer(String tag, String msg) {
        Log.d(tag, msg);
    }
}
