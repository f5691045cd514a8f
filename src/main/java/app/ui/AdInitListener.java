/*
 * Runs once the mobile ads SDK reports that initialization is complete, and starts loading one
 * native ad for the main activity. The ad unit id comes from a string resource, and video in the
 * ad starts muted. A loaded ad goes to NativeAdLoadedListener, which stores it on the activity.
 * Load events go to EmptyAdListener.
 */
package app.ui;

import com.lorvenix.android.font.pal.xyz.MainActivity;
import com.lorvenix.android.font.pal.xyz.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MainActivity activity = this.activity;
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.native_ad_unit_id));
        builder.forNativeAd(new NativeAdLoadedListener(activity));
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        // A failed load reaches EmptyAdListener, which overrides nothing, so the failure is
        // silently ignored.
        builder.withAdListener(new EmptyAdListener()).build().loadAd(new AdManagerAdRequest.Builder().build());
    }
}
