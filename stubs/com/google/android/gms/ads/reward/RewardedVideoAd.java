// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it never loads or shows an ad.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    /**
     * No load or listener callback here, unlike Google's SDK.
     */
    public void loadAd(String adUnitId, AdRequest request) {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
    }
}
