/*
 * Shows keyboard themes in a two-column grid and stores the tapped position as the "theme" int in
 * the default SharedPreferences. Positions 14, 15 and 16 stay locked while their flags "lock1",
 * "lock2" and "lock3" read 0, and tapping a locked one opens an unlock dialog instead. The dialog
 * shows a Facebook interstitial if one is loaded, and dismissing it sets the flag. Otherwise it
 * falls back to a MoPub rewarded video handled by UnlockRewardedVideoListener. The AdMob rewarded
 * video callbacks also set the flag on completion. onThemeClick stores the clicked position, views
 * and editor in fields, and the later ad callbacks read them, so a click must precede any unlock.
 */
package com.drarovik.ini_oriya_oriyakeyboard.ini_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.base.BaseAdActivity;
import app.keyboard.feature.rewards.UnlockRewardedVideoListener;
import app.keyboard.feature.themes.adapter.ThemesAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.drarovik.init_exitpage.MyApp;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.oriya.voice.typing.keyboard.R;

/*
 *  Descr : This Activity Used for Show all keyboard theme in  Recycler View
 */
public class ThemeskeyboardActivitya extends BaseAdActivity implements ThemesAdapter.OnThemeClickListener , RewardedVideoAdListener {


    public RecyclerView themesList;
    public ThemesAdapter themesAdapter;
    /**
     * Set only when a locked position (14 to 16) is clicked, and compared by the unlock callbacks
     * to pick the lock flag to write.
     */
    public int selectedThemeId;
    /**
     * The item layout is hidden and the label shown when the matching theme unlocks.
     */
    public RelativeLayout selectedItemLayout;
    public TextView selectedItemLabel;
    /**
     * There are 17 entries, and an adapter position is both the index here and the value saved
     * under "theme". Indices 14 to 16 are the TRANSPARENT entries, the same positions that carry
     * lock flags.
     */
    public static int[] themeColors = {Color.parseColor("#2A2B2D"), Color.parseColor("#F8F9FB"), Color.parseColor("#F8F9FB"), Color.parseColor("#F9FAFC"), Color.parseColor("#1564C0"), Color.parseColor("#C62827"), Color.parseColor("#37363C"), Color.parseColor("#273238"), Color.parseColor("#F2F3F5"), Color.parseColor("#F2F3F5"), Color.parseColor("#465A65"), Color.parseColor("#2F7D32"), Color.parseColor("#AD1457"), Color.parseColor("#26A59A"), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT};
    public RewardedVideoAd rewardedVideoAd;
    public SharedPreferences preferences;
    /**
     * A new editor is created on every theme click, and the unlock callbacks write through
     * whichever one the latest click created.
     */
    public SharedPreferences.Editor editor;
    public MoPubRewardedVideoListener rewardedVideoListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_themes);

        initHeader();

        /*
         * Init the AdMob Rewarded Ad
         */
        initRewardedVideo();

        BaseAdActivity.titleText.setText("Themes");

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        themesList = findViewById(R.id.simpleListView);

        // The grid uses two columns, so positions run left to right, two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        themesList.setLayoutManager(layoutManager);

        themesAdapter = new ThemesAdapter(themeColors);
        // The listener is assigned before the adapter is attached, so taps are routed to
        // onThemeClick.
        themesAdapter.listener = this;
        themesAdapter.notifyDataSetChanged();
        themesList.setAdapter(themesAdapter);

        // Without a network, interstitialAd stays null from this screen, so showUnlockAd takes the
        // MoPub rewarded path.
        if(isNetworkAvailable()) {
            loadInterstitialAd();
            loadBannerAd(findViewById(R.id.adView));
        }
    }

    /*
     * Apply the clicked theme, or ask to unlock it if it is still locked
     */
    @Override
    public void onThemeClick(View themeView, int position, RelativeLayout uiTheme, TextView text) {
        editor = preferences.edit();

        selectedItemLayout = uiTheme;
        selectedItemLabel = text;

        // 14 maps to lock1, 15 to lock2 and 16 to lock3. A missing flag reads as 0, which means
        // locked. The unlock callbacks set only the flag and never "theme", so applying a newly
        // unlocked theme takes another tap.
        if (position == 14) {
            selectedThemeId = position;
            if (preferences.getInt("lock1", 0) == 0) {
                showThemeLockDialog(this);
            } else {
                editor.putInt("theme", position).apply();
            }
        } else if (position == 15) {
            selectedThemeId = position;

            if (preferences.getInt("lock2", 0) == 0) {
                showThemeLockDialog(this);

            } else {
                editor.putInt("theme", position).apply();
            }

        } else if (position == 16) {
            selectedThemeId = position;

            if (preferences.getInt("lock3", 0) == 0) {
                showThemeLockDialog(this);
            } else {
                editor.putInt("theme", position).apply();
            }

        } else {
            // Positions 0 to 13 have no lock and are saved immediately.
            editor.putInt("theme", position).apply();
        }
    }

    /*
     * Loading the Theme lock dailog
     */
    public void showThemeLockDialog(Activity activity) {

        // A MoPub rewarded video starts loading as soon as the dialog opens, ahead of any
        // showUnlockAd call that may need it.
        MoPubRewardedVideos.loadRewardedVideo(MyApp.getAdUnitId("MOPUB_REWORDED_ID"));
        Dialog dialog = new Dialog(activity);
        // The transparent window background lets the custom video_show_dialog layout define the
        // visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.video_show_dialog);
        LinearLayout unlockButton = dialog.findViewById(R.id.tv_ok);
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After trying to show an unlock ad, a fresh AdMob rewarded load is started.
                // Without a network only a toast appears and the dialog stays open.
                if(isNetworkAvailable()){
                    showUnlockAd(dialog);
                    loadRewardedVideo();
                }else{
                    Toast.makeText(getApplicationContext(),"Network not found",Toast.LENGTH_SHORT).show();
                }
            }
        });
        LinearLayout cancelButton = dialog.findViewById(R.id.tv_cancal);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView closeButton = dialog.findViewById(R.id.close_dialoog);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*
     * Show unlock themes Ad
     */
    public void showUnlockAd(Dialog purchaseDialog){

        // A loaded Facebook interstitial takes priority, and the dialog closes at once; the unlock
        // itself happens in onInterstitialDismissed. Otherwise the MoPub video is shown and the
        // listener receives the dialog.
        if ((interstitialAd != null) && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            purchaseDialog.dismiss();

        }else {
            MoPubRewardedVideos.showRewardedVideo(MyApp.getAdUnitId("MOPUB_REWORDED_ID"));
            rewardedVideoListener = new UnlockRewardedVideoListener(this,purchaseDialog);
            MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoListener);
        }
    }

    @Override
    public void onBackPressed() {
        openActivity(MainActvity.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.rateus) {
            // Rate us opens this app's store listing, built from the runtime package name.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (isNetworkAvailable()) {
            if (moPubView != null) {
                moPubView.destroy();
            }
            // rewardedVideoAd.destroy runs inside the network check, so with no network the AdMob
            // rewarded instance is not destroyed here.
            rewardedVideoAd.destroy(this);

            if (nativeAd != null) {
                nativeAd.destroy();
            }
            if (unifiedNativeAd != null) {
                unifiedNativeAd.destroy();
            }
            if (interstitialAd != null) {
                // The listener is cleared before destroy so no dismissal callback can unlock a
                // theme during teardown.
                interstitialAd.setAdListener(null);
                interstitialAd.destroy();
            }
            if (nativeBannerAd != null) {
                nativeBannerAd.destroy();
            }
            if (moPubNative != null) {
                moPubNative.destroy();
                moPubNative = null;
            }

            if (fbAdView != null) {
                fbAdView.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The AdMob rewarded instance and MoPub are given the same lifecycle events as the
        // activity.
        rewardedVideoAd.pause(this);
        super.onPause();
        MoPub.onPause(this);
    }

    @Override
    public void onResume() {
        rewardedVideoAd.resume(this);
        super.onResume();
        MoPub.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MoPub.onStop(this);
    }

    /*
     * Load the interstetia ads from facebook
     */
    public void loadInterstitialAd(){
        // The ad unit id is looked up through MyApp.getAdUnitId. showUnlockAd checks isAdLoaded
        // before showing this ad.
        interstitialAd = new InterstitialAd(this, MyApp.getAdUnitId("fb_interstial_id"));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissing the interstitial counts as the unlock. For example, after a tap on
                // position 15 and a dismissal, lock2 becomes 1, the overlay hides, and the next
                // tap on 15 saves theme 15.
                if (selectedThemeId == 14) {
                    editor.putInt("lock1", 1).apply();
                    selectedItemLayout.setVisibility(View.GONE);
                    selectedItemLabel.setVisibility(View.VISIBLE);
                    themesAdapter.notifyDataSetChanged();
                } else if (selectedThemeId == 15) {
                    editor.putInt("lock2", 1).apply();
                    selectedItemLayout.setVisibility(View.GONE);
                    selectedItemLabel.setVisibility(View.VISIBLE);
                    themesAdapter.notifyDataSetChanged();
                } else if (selectedThemeId == 16) {
                    editor.putInt("lock3", 1).apply();
                    selectedItemLayout.setVisibility(View.GONE);
                    selectedItemLabel.setVisibility(View.VISIBLE);
                    themesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
    }

    /**
     * Null until loadInterstitialAd runs, which only happens from onCreate when a network is
     * available.
     */
    public InterstitialAd interstitialAd;

    /*
     * Initialize the admob Reward Ad
     */
    public void initRewardedVideo() {
        // Gets the AdMob rewarded instance with this activity as its listener, then starts the
        // first load.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(ThemeskeyboardActivitya.this);
        rewardedVideoAd.setRewardedVideoAdListener(ThemeskeyboardActivitya.this);
        loadRewardedVideo();
    }

    /*
     * Load the admob Reward Ad
     */
    public void loadRewardedVideo() {
        // Each call starts a new request with the same unit id. Close, failure and completion all
        // call it again.
        rewardedVideoAd.loadAd(MyApp.getAdUnitId("admob_reworded_id"), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Failure retries immediately with no delay or retry limit.
        loadRewardedVideo();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
        // A new load starts first. The unlock then mirrors onInterstitialDismissed, and a
        // selectedThemeId outside 14 to 16 changes nothing.
        loadRewardedVideo();
        /*
         * Unlock the theme after viewing the ad
         */
        if (selectedThemeId == 14) {
            editor.putInt("lock1", 1).apply();
            selectedItemLayout.setVisibility(View.GONE);
            selectedItemLabel.setVisibility(View.VISIBLE);
            themesAdapter.notifyDataSetChanged();
        } else if (selectedThemeId == 15) {
            editor.putInt("lock2", 1).apply();
            selectedItemLayout.setVisibility(View.GONE);
            selectedItemLabel.setVisibility(View.VISIBLE);
            themesAdapter.notifyDataSetChanged();
        } else if (selectedThemeId == 16) {
            editor.putInt("lock3", 1).apply();
            selectedItemLayout.setVisibility(View.GONE);
            selectedItemLabel.setVisibility(View.VISIBLE);
            themesAdapter.notifyDataSetChanged();
        }
    }
}
