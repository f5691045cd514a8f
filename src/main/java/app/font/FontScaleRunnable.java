/*
 * Runs on the font size screen after a font scale change. Action 0 shows a success toast. Any
 * other code shows the current system scale as a percent, posts the fragment's left listener, and
 * paces full screen ads with an app-wide counter.
 */
package app.font;

import android.provider.Settings;
import android.widget.Toast;

import ads.AdManager;
import ads.RewardedAdHolder;
import com.lorvenix.android.font.pal.xyz.MyApp;
import com.lorvenix.android.font.pal.xyz.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class FontScaleRunnable implements Runnable {
    public final int action;
    public final FontSizeFragment owner;

    public FontScaleRunnable(FontSizeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Toast.makeText(this.owner.getActivity(), this.owner.getActivity().getResources().getString(R.string.font_scale_success), Toast.LENGTH_LONG).show();
                return;
            default:
                // A missing setting reads as 1.0F. A scale of 1.15F becomes Math.round(115.0F) =
                // 115, shown as "115%".
                String val = String.valueOf(Math.round(100.0F * Settings.System.getFloat(this.owner.getActivity().getContentResolver(), "font_scale", 1.0F))) + "%";
                this.owner.percentText.setText(val);
                this.owner.handler.post(this.owner.leftListener);
                AdManager.getInstance();
                int adCount = ((MyApp) this.owner.getActivity().getApplication()).adCount;
                // Ads are handled only while the counter is at most 20, so a count of 21 or more
                // skips them.
                if (adCount <= 20) {
                    try {
                        InterstitialAd interstitialAd = AdManager.interstitialAd;
                        // The counter goes up only when an interstitial is loaded. If none is
                        // loaded, one is requested and the count stays the same.
                        if (interstitialAd != null) {
                            MyApp application = (MyApp) this.owner.getActivity().getApplication();
                            application.adCount = adCount + 1;
                            // At counts 2, 5 and 8 the rewarded interstitial is shown in place of
                            // the plain one, if it is loaded. At those counts nothing is shown
                            // when it is not, but the counter still goes up.
                            if (adCount == 2 || adCount == 5 || adCount == 8) {
                                if (RewardedAdHolder.instance == null) {
                                    RewardedAdHolder.instance = new RewardedAdHolder();
                                }
                                try {
                                    RewardedInterstitialAd rewardedInterstitialAd = RewardedAdHolder.rewardedInterstitialAd;
                                    if (rewardedInterstitialAd != null) {
                                        rewardedInterstitialAd.show(this.owner.getActivity(), null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                interstitialAd.show(this.owner.getActivity());
                            }
                        } else {
                            AdManager.loadInterstitial(this.owner.getActivity());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
        }
    }
}
