/*
 * Common parent of the app's screens. It sets up a toolbar header and keeps its title view in a
 * static field, loads a Facebook banner into a container the caller passes in, checks
 * connectivity, starts other screens with one call, and shows a loaded interstitial when a screen
 * is left. A screen must call setContentView before initHeader, which looks up the toolbar and
 * title view in the inflated layout.
 */
package app.keyboard.base;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovik.init_exitpage.MyApp;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNative;
import com.oriya.voice.typing.keyboard.R;

/*
 *  Descr : Base of the app's screens: the shared header, the banner and the ads that a screen clears on leaving
 */
public class BaseAdActivity extends AppCompatActivity {

    /**
     * Static, so it points at the title view of whichever screen called initHeader last; screens
     * and tests set or read the title through it after their own initHeader.
     */
    public static TextView titleText;
    public MoPubView moPubView;
    public NativeAd nativeAd;
    public UnifiedNativeAd unifiedNativeAd;
    public NativeBannerAd nativeBannerAd;
    public MoPubNative moPubNative;
    public AdView fbAdView;
    public InterstitialAd fbInterstitialAd;
    public com.google.android.gms.ads.InterstitialAd admobInterstitialAd;

    public void initHeader() {
        setSupportActionBar(findViewById(R.id.toolbar));
        // Hides the built-in action bar title so only the title_text view shows one.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleText = findViewById(R.id.title_text);
    }

    public void loadBannerAd(FrameLayout adContainer) {
        // The unit id is the string resource named fb_banner_id, looked up by MyApp; the banner is
        // 50dp tall.
        fbAdView = new AdView(this, MyApp.getAdUnitId("fb_banner_id"), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(fbAdView);
        fbAdView.loadAd();
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // just like a network that exists but is not connected.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void onLeaveScreen() {
        // Shows the interstitial only when one exists and has finished loading; otherwise leaving
        // the screen shows nothing.
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        }
    }
}
