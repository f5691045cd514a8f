/*
 * Lazily creates one shared AdManager and starts interstitial loads from an activity, and keeps
 * the static slot that holds the loaded interstitial.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorvenix.android.font.pal.xyz.R;

import tasks.AdLoadListener;

/**
 * Holds the app's one interstitial ad and asks for the next.
 */
public final class AdManager {
    public static AdManager instance;
    public static InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (instance == null) {
            // Created on the first call; every later call returns this same object.
            instance = new AdManager();
        }
        return instance;
    }

    /** Asks for an interstitial; AdLoadListener keeps it here once it loads. */
    public static void loadInterstitial(Activity activity) {
        // The ad unit id is read from a string resource, and the load result goes to an
        // AdLoadListener in mode 4.
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_id),
                new AdManagerAdRequest.Builder().build(), new AdLoadListener(4));
    }
}
