// Stand-in for the MoPub SDK, which no registry here serves: it never loads or shows an ad.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Set;

public interface MoPubRewardedVideoListener {
    void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward);
}
