/*
 * Receives each loaded native ad, destroys the fragment's previous ad and stores the new one in
 * fragment.nativeAd, then builds a NativeAdView from the native_ad_view layout and makes it the
 * only child of fragment.adFrame.
 */
package app.font;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorvenix.android.font.pal.xyz.R;

/**
 * Keeps the newest native ad in the fragment and shows it in the fragment's ad frame.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final FontSizeFragment fragment;
    public final LayoutInflater inflater;

    public NativeAdLoadedListener(FontSizeFragment fragment, LayoutInflater inflater) {
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Destroying the old ad before its reference is replaced releases it; on the first load
        // nativeAd is null and this step is skipped.
        if (fragment.nativeAd != null) {
            fragment.nativeAd.destroy();
        }
        fragment.nativeAd = nativeAd;
        // Inflated with attachToRoot false so the frame's layout params apply without adding the
        // view yet; the frame is cleared before the add below, so repeated loads leave one ad
        // view.
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ad_view, fragment.adFrame, false);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // The headline and media views are registered first, so the ad view has them when the ad
        // is bound.
        adView.setNativeAd(nativeAd);
        fragment.adFrame.removeAllViews();
        fragment.adFrame.addView(adView);
    }
}
