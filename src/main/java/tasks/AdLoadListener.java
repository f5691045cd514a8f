/*
 * Interstitial load callback: with mode 4, a loaded ad replaces AdManager.interstitialAd and gets
 * a FullScreenAdCallback of kind 5; other modes ignore the ad.
 */
package tasks;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdManager;
import app.ui.FullScreenAdCallback;

/**
 * Mode 4 is the interstitial's load callback: a loaded ad is kept in AdManager.
 */
public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final int mode;

    public AdLoadListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        if (mode == 4) {
            AdManager.interstitialAd = interstitialAd;
            // The kind 5 callback is the one that clears AdManager.interstitialAd once the ad
            // shows, as AdsTest checks.
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(5));
        }
    }
}
