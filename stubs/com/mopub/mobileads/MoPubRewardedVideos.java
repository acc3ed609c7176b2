// Stand-in for the MoPub SDK, which no registry here serves: it never loads or shows an ad.
package com.mopub.mobileads;

public class MoPubRewardedVideos {
    public static void loadRewardedVideo(String adUnitId) {
    }

    /**
     * Shows nothing here, unlike the MoPub SDK.
     */
    public static void showRewardedVideo(String adUnitId) {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
    }
}
