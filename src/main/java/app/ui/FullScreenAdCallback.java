/*
 * Handles full-screen ad events, and what it does depends on the kind given to it. Kind 5 clears
 * the shared interstitial reference in AdManager once the ad is shown. Kind 6 ignores both show
 * and show-failure events. Any other kind passes those events to the base callback. Dismissal is
 * ignored for every kind.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdManager;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Only kinds 5 and 6 have behaviour of their own.
     */
    public final int kind;

    public FullScreenAdCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Kinds 5 and 6 ignore a show failure, so with kind 5 a failed interstitial keeps its
        // reference in AdManager.
        switch (kind) {
            case 5:
                return;
            case 6:
                return;
            default:
                super.onAdFailedToShowFullScreenContent(error);
                return;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 5: {
                // The interstitial can only be shown once, so drop the reference
                AdManager.interstitialAd = null;
                return;
            }
            case 6: {
                return;
            }
            default:
                super.onAdShowedFullScreenContent();
                return;
        }
    }

    private final void skipDismiss() {
    }

    private final void skipShow() {
    }

    private final void skipClick() {
    }

    private final void skipImpression() {
    }

    private final void skipSecondDismiss() {
    }

    private final void skipSecondShow() {
    }

    private final void skipSecondClick() {
    }

    private final void skipFailure(AdError e) {
    }

    private final void skipSecondFailure(AdError e) {
    }

    private final void skipSecondImpression() {
    }
}
