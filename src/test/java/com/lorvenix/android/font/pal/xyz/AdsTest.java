package com.lorvenix.android.font.pal.xyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import ads.AdManager;
import ads.RewardedAdHolder;
import app.font.FontSizeFragment;
import app.font.NativeAdDialogFragment;
import app.font.NativeAdLoadedListener;
import app.ui.FullScreenAdCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvenix.android.font.pal.xyz.fontkeyboard.KeyboardActivityTwo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tasks.AdLoadListener;

/**
 * Robolectric tests of the app's ads: the exit sheet on back, how native ads are drawn and
 * replaced, and how apply clicks and keyboard screen openings decide when an interstitial or a
 * rewarded interstitial shows. Fake ads count their own shows in static counters. Load requests
 * are counted from "Ads" log lines that contain "Interstitial", so tests clear ShadowLog before
 * measuring.
 */
public class AdsTest extends AppTestCase {
    /**
     * These counters are static so that the anonymous fakes built in the static loadInterstitial
     * can bump them; loadInterstitial and the tests reset them.
     */
    static int interstitialShows;
    static int rewardedShows;

    /** Loads an interstitial as the ad service would, through the app's load callback. */
    static void loadInterstitial() {
        // Goes through the app's own load callback, so AdManager holds the fake with the kind 5
        // callback, just as after a real load.
        new AdLoadListener(4).onAdLoaded(new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                interstitialShows++;
                super.show(activity);
            }
        });
        // Set straight into RewardedAdHolder; this fake's show only counts and never calls super.
        RewardedAdHolder.rewardedInterstitialAd = new RewardedInterstitialAd() {
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                rewardedShows++;
            }
        };
        // Reset after installing the fakes, so each test counts only the shows it triggers.
        interstitialShows = rewardedShows = 0;
    }

    static long interstitialRequests() {
        // Relies on the app logging each interstitial load under the "Ads" tag.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.contains("Interstitial")).count();
    }

    NativeAdDialogFragment pressBack(MainActivity main) {
        main.onBackPressed();
        // Idles so the back handling and the fragment transaction finish before the lookup;
        // returns null when no "exit" sheet was added.
        idle();
        return (NativeAdDialogFragment) main.getSupportFragmentManager().findFragmentByTag("exit");
    }

    @Test
    public void backShowsTheExitSheetExpanded() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NativeAdDialogFragment sheet = pressBack(main);
        BottomSheetDialog dialog = (BottomSheetDialog) sheet.getDialog();
        assertTrue(dialog.isShowing());
        // The sheet must open fully expanded, not at its peek height.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet)).getState());
        // The dismiss button closes the sheet but keeps the activity; only the finish button,
        // after a second back, ends it.
        sheet.dismissButton.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        pressBack(main).finishButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSheetShowsTheAssetsTheNativeAdHas() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fully qualified because the imported NativeAdLoadedListener is the app.font one that the
        // font size test uses.
        new app.ui.NativeAdLoadedListener(main).onNativeAdLoaded(new NativeAd() {
            @Override
            public String getHeadline() {
                return "Try our game";
            }

            @Override
            public Double getStarRating() {
                return 4.5;
            }
        });
        NativeAdDialogFragment sheet = pressBack(main);
        View ad = sheet.mediaContainer.getChildAt(0);
        assertEquals("Try our game", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_stars).getVisibility());
        // Assets the fake leaves empty are made INVISIBLE, keeping their space, while the logo is
        // GONE.
        for (int id : new int[]{R.id.ad_text, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, ad.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, ad.findViewById(R.id.ad_logo).getVisibility());
        sheet.dismiss();
        idle();
        sheet.show(main.getSupportFragmentManager(), "exit");
        idle();
        // Reshowing the sheet must reuse the same ad view rather than inflate a new one.
        assertSame(ad, sheet.mediaContainer.getChildAt(0));
    }

    /**
     * Counts the destroy() calls on ads built by headlined.
     */
    static int destroyed;

    static NativeAd headlined(String headline) {
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return headline;
            }

            @Override
            public void destroy() {
                destroyed++;
            }
        };
    }

    @Test
    public void theFontSizeScreenShowsOnlyTheNewestNativeAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FontSizeFragment screen = (FontSizeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fontContainer);
        NativeAdLoadedListener listener = new NativeAdLoadedListener(screen, main.getLayoutInflater());
        destroyed = 0;
        listener.onNativeAdLoaded(headlined("First"));
        listener.onNativeAdLoaded(headlined("Second"));
        // Loading a second ad destroys exactly the first one and leaves a single ad view, the
        // newer one.
        assertEquals(1, destroyed);
        assertEquals(1, screen.adFrame.getChildCount());
        assertEquals("Second", ((TextView) screen.adFrame.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void applyCountsTheInterstitialsShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Grants WRITE_SETTINGS through app ops, so the apply click is not stopped by the settings
        // permission and reaches the ad logic.
        shadowOf((AppOpsManager) main.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MyApp app = (MyApp) main.getApplication();
        View apply = main.findViewById(R.id.resetBtn);
        // With no ad loaded, the click must request one and leave adCount at 0.
        AdManager.interstitialAd = null;
        ShadowLog.clear();
        apply.performClick();
        idle();
        assertEquals(1, interstitialRequests());
        assertEquals(0, app.adCount);

        // With an ad loaded and adCount at 0, the click shows the ad, raises adCount to 1 and
        // clears AdManager.
        loadInterstitial();
        apply.performClick();
        idle();
        assertEquals(1, app.adCount);
        assertEquals(1, interstitialShows);
        assertNull(AdManager.interstitialAd);

        loadInterstitial();
        // At 2, the click raises adCount to 3, and the rewarded interstitial shows instead of the
        // interstitial.
        app.adCount = 2;
        apply.performClick();
        idle();
        assertEquals(3, app.adCount);
        assertEquals(0, interstitialShows);
        assertEquals(1, rewardedShows);

        // At 21, the click leaves adCount unchanged and neither shows nor requests anything.
        app.adCount = 21;
        interstitialShows = rewardedShows = 0;
        ShadowLog.clear();
        apply.performClick();
        idle();
        assertEquals(21, app.adCount);
        assertEquals(0, interstitialShows + rewardedShows + interstitialRequests());
    }

    @Test
    public void keyboardScreenCountsItsOpenings() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        loadInterstitial();
        // Going from 2 openings to 3 shows nothing; going from 3 to 4 shows the loaded
        // interstitial.
        app.openCount = 2;
        Robolectric.buildActivity(KeyboardActivityTwo.class).setup();
        assertEquals(3, app.openCount);
        assertEquals(0, interstitialShows);
        Robolectric.buildActivity(KeyboardActivityTwo.class).setup();
        assertEquals(4, app.openCount);
        assertEquals(1, interstitialShows);
        // At 4, a further opening leaves the count at 4 and requests a new interstitial.
        ShadowLog.clear();
        Robolectric.buildActivity(KeyboardActivityTwo.class).setup();
        assertEquals(4, app.openCount);
        assertEquals(1, interstitialRequests());
    }

    @Test
    public void onlyTheKind5CallbackDropsTheShownInterstitial() {
        loadInterstitial();
        InterstitialAd ad = AdManager.interstitialAd;
        // A callback of another kind leaves the stored ad in place when the ad shows.
        new FullScreenAdCallback(6).onAdShowedFullScreenContent();
        assertSame(ad, AdManager.interstitialAd);
        // The callback installed by AdLoadListener(4), of kind 5, clears the stored ad.
        ad.getFullScreenContentCallback().onAdShowedFullScreenContent();
        assertNull(AdManager.interstitialAd);
    }
}
