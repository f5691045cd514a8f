/*
 * Stores each newly loaded native ad on the main activity and destroys the ad it replaces, so only
 * the latest ad stays alive.
 */
package app.ui;

import com.lorvenix.android.font.pal.xyz.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MainActivity activity = this.activity;
        // Release the previously loaded ad before replacing it
        NativeAd ad = activity.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        // The field is assigned after the destroy call, so it never points at a destroyed ad.
        activity.nativeAd = nativeAd;
    }
}
