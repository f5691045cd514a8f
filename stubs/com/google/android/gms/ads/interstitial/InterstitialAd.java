/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it serves no ads. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public abstract class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Every request answers no fill, as on a device with no ad service. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        Log.i("Ads", "Interstitial ad for " + adUnitId + " failed to load: no fill.");
        // This is called before load returns, whereas the SDK answers asynchronously.
        loadCallback.onAdFailedToLoad(new AdError(AdError.NO_FILL, "No fill."));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports the ad as shown to its callback. */
    public void show(Activity activity) {
        if (callback != null) {
            // A dismissal never follows; the SDK reports one when the ad closes.
            callback.onAdShowedFullScreenContent();
        }
    }
}
