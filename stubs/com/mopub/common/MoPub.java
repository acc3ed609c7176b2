// Stand-in for the MoPub SDK, which no registry here serves: it never loads or shows an ad.
package com.mopub.common;

import android.app.Activity;

public class MoPub {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }
}
