/*
 * Reacts to the end of a MoPub rewarded video by telling the theme screen the reward is earned and
 * then closing the unlock dialog; both the activity and the dialog are fixed at construction.
 */
package app.keyboard.feature.rewards;

import android.app.Dialog;

import com.drarovik.ini_oriya_oriyakeyboard.ini_activity.ThemeskeyboardActivitya;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

/*
 *  Descr : Unlocks the selected theme once the MoPub rewarded video is watched to the end
 */
public class UnlockRewardedVideoListener implements MoPubRewardedVideoListener {

    public final ThemeskeyboardActivitya activity;
    public final Dialog dialog;

    public UnlockRewardedVideoListener(ThemeskeyboardActivitya activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
        // The reward arguments are not read, so which theme gets unlocked is decided by the
        // activity; the dialog closes only after the activity has handled it.
        activity.onRewardedVideoCompleted();
        dialog.dismiss();
    }
}
