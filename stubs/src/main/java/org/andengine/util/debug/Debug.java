// Stand-in for AndEngine's Debug: logs through android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    private static final String TAG = "AndEngine";

    /**
     * Always logs; AndEngine first checks its debug level.
     */
    public static void d(String pMessage) {
        Log.d(TAG, pMessage);
    }

    public static void e(Throwable pThrowable) {
        Log.e(TAG, String.valueOf(pThrowable), pThrowable);
    }
}
