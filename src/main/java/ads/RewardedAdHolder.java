/*
 * Static slots for a shared holder instance and for a rewarded interstitial ad; nothing in this
 * class assigns either.
 */
package ads;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Holds the rewarded interstitial ad, when one has loaded.
 */
public final class RewardedAdHolder {
    public static RewardedAdHolder instance;
    public static RewardedInterstitialAd rewardedInterstitialAd;
}
