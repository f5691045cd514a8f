/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it serves no ads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final String adUnitId;
    private final AdListener listener;

    AdLoader(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /** Every request answers no fill, as on a device with no ad service. */
    public void loadAd(AdManagerAdRequest request) {
        Log.i("Ads", "Native ad for " + adUnitId + " failed to load: no fill.");
        if (listener != null) {
            // This is called before loadAd returns, whereas the SDK answers asynchronously.
            listener.onAdFailedToLoad(new AdError(AdError.NO_FILL, "No fill."));
        }
    }

    public static final class Builder {
        private final String adUnitId;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The listener is dropped, so no ad is delivered; the SDK calls it for each loaded ad.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
