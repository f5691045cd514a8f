/*
 * Screen that walks the user through enabling this app's keyboard and then making it the default
 * input method, above a swipeable pager of preview images. onCreate wires the views, the pager and
 * the click listeners, and may show an interstitial ad depending on the app-wide open counter.
 * Each time the window regains focus, the enabled and default checks pick which step's button
 * blinks. onResume starts an in-app review request once the keyboard is default and the "isRated"
 * preference is still false.
 */
package com.lorvenix.android.font.pal.xyz.fontkeyboard;

import ads.ActivityFailureListener;
import ads.AdManager;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lorvenix.android.font.pal.xyz.MyApp;
import com.lorvenix.android.font.pal.xyz.R;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;

import dialogs.RateDialog;

import helpers.ActivityClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pager.IconPagerAdapter;

import playcore.PlayLogger;
import playcore.ReviewTaskListener;

import playservice.ReviewRequestTask;
import playservice.ServiceClient;

import reviewcore.ReviewException;
import reviewcore.ReviewRequestRunnable;
import reviewcore.ReviewService;

import reviewerrors.ReviewErrorCodes;

public class KeyboardActivityTwo extends AppCompatActivity {
    public Toolbar toolbar;
    public ViewPager viewPager;
    public ViewPagerIndicator pagerIndicator;
    public LinearLayout enabledContainer, defaultContainer;
    public TextView enableButton, defaultButton;
    /**
     * Loaded once in onCreate and shared by both buttons; onWindowFocusChanged starts it only on
     * the button for the step the user still has to do.
     */
    public Animation blinkAnimation;

    public KeyboardActivityTwo() {
        // Seven preview drawables, handed to the pager adapter in onCreate as the pages to show.
        this.previewImages = new int[]{
                R.drawable.preview001, R.drawable.preview002, R.drawable.preview003,
                R.drawable.preview004, R.drawable.preview005, R.drawable.preview006,
                R.drawable.preview007};
    }

    public final int[] previewImages;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m11act_keyboard_setup);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.enableButton = (TextView) findViewById(R.id.btn_enable);
        this.defaultButton = (TextView) findViewById(R.id.btn_default);

        this.enabledContainer = (LinearLayout) findViewById(R.id.enable_visual_container);
        this.defaultContainer = (LinearLayout) findViewById(R.id.default_visual_container);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.pagerIndicator = (ViewPagerIndicator) findViewById(R.id.pagerIndicator);
        this.blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_animation);

        // The three listeners share one class and differ only in the int code: 0 for the enable
        // button, 1 for the default button and 2 for the default container.
        this.enableButton.setOnClickListener(new ActivityClickListener(this, 0));
        IconPagerAdapter iconPagerAdapter = new IconPagerAdapter();
        // The images and inflater are set on the adapter before setAdapter, so the adapter is
        // fully filled when the pager first reads it.
        iconPagerAdapter.images = this.previewImages;
        iconPagerAdapter.inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.viewPager.setAdapter(iconPagerAdapter);
        // Bound after setAdapter so the indicator is set up against a pager that already has its
        // pages.
        this.pagerIndicator.setupWithViewPager(this.viewPager);

        String message = getResources().getString(R.string.ratedialog);
        RateDialog rateDialog = new RateDialog(KeyboardActivityTwo.this);
        rateDialog.context = KeyboardActivityTwo.this;
        // The dialog's layout is inflated by hand, and its message view is then filled with the
        // ratedialog string.
        rateDialog.dialogView = rateDialog.getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        TextView messageTextView = rateDialog.dialogView.findViewById(R.id.tv_Message);
        messageTextView.setText(message);
        this.defaultButton.setOnClickListener(new ActivityClickListener(this, 1));
        this.defaultContainer.setOnClickListener(new ActivityClickListener(this, 2));
        setSupportActionBar(this.toolbar);
        // Relies on setSupportActionBar on the line before; without it getSupportActionBar returns
        // no bar to enable the up arrow on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        invalidateOptionsMenu();
        AdManager.getInstance();
        // Ads run only while the shared open counter is 20 or less. With a loaded ad, counts 2, 5
        // and 8 skip it but still advance, so a count of 3 shows the ad and becomes 4. At 21 the
        // whole block is skipped and the counter stops growing. When no ad is loaded, one is
        // requested and the counter stays the same.
        int loadTimes = ((MyApp) getApplication()).openCount;
        if (loadTimes <= 20) {
            try {
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null) {
                    // the ad is skipped on these counts, the counter still advances
                    if (loadTimes != 2 && loadTimes != 5 && loadTimes != 8) {
                        interstitialAd.show(this);
                    }
                    ((MyApp) getApplication()).openCount = loadTimes + 1;
                } else {
                    AdManager.loadInterstitial(this);
                }
            } catch (Exception e) {
                // An exception from show is printed and swallowed, and the counter increment after
                // it is skipped for that open.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The preference lookup defaults to false, so a review is requested on every resume until
        // "isRated" is stored as true.
        if (isDefaultKeyboard() && !getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("isRated", false)) {
            Context applicationContext = getApplicationContext();
            // Falls back to the activity itself if the application context is null.
            Context context = applicationContext == null ? this : applicationContext;
            ReviewManager manager = new ReviewManager(new ReviewService(context));
            ReviewService reviewService = manager.service;
            PlayLogger logger = ReviewService.LOGGER;
            logger.info("requestInAppReview (%s)", new Object[]{reviewService.packageName});
            ServiceClient client = reviewService.client;
            Task task;
            // A null client means the review service could not be reached. The request then
            // becomes an already failed task with error code -1, whose text reads "Review
            // Error(-1): " followed by the mapped message and reference anchor, or by nothing if
            // -1 is not in the map.
            if (client == null) {
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore",
                            PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", new Object[0]));
                }
                HashMap messages = ReviewErrorCodes.messages;
                Integer errorCode = -1;
                String errorMessage = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                        !messages.containsKey(errorCode) ? ""
                        : (String) messages.get(errorCode)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + (String) ReviewErrorCodes.anchors.get(errorCode) + ")");
                task = Tasks.forException(new ReviewException(new Status(-1, errorMessage)));
            } else {
                // The source serves as both callback arguments; the runnable is posted on the
                // client's handler and later completes the task that the listeners wait on.
                TaskCompletionSource source = new TaskCompletionSource<>();
                ReviewRequestRunnable requestRunnable = new ReviewRequestRunnable(reviewService, source, source);
                client.getHandler().post(new ReviewRequestTask(client, source, source, requestRunnable));
                task = source.getTask();
            }
            // Both branches end here, so a failed task created locally reaches the same completion
            // and failure listeners as a real request.
            task.addOnCompleteListener(new ReviewTaskListener(2, manager, this))
                    .addOnFailureListener(new ActivityFailureListener(this, 0));
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean isEnabled = false;
        // Runs only when focus is gained, for example on returning from the system keyboard
        // settings, so the buttons reflect any change made there.
        if (hasFocus) {
            List<InputMethodInfo> imeList = ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList();
            Log.i("Keyboard List", imeList.toString());
            for (InputMethodInfo info : imeList) {
                Log.i("InputMethodInfo", info.getPackageName());
                // Enabled status is matched on this hard-coded package name among the enabled
                // input methods only.
                if (info.getPackageName().equals("com.lorvenix.android.font.pal.xyz")) {
                    isEnabled = true;
                }
            }
            Log.i("enabled", String.valueOf(isEnabled));
            // Three outcomes: not enabled makes the enable button blink and hides both containers;
            // enabled but not default shows the first container and makes the default button
            // blink; enabled and default shows both containers and hides both buttons.
            if (isEnabled) {
                this.enableButton.clearAnimation();
                this.enableButton.setVisibility(View.GONE);
                this.enabledContainer.setVisibility(View.VISIBLE);
                if (isDefaultKeyboard()) {
                    this.defaultButton.clearAnimation();
                    this.defaultContainer.setVisibility(View.VISIBLE);
                    this.defaultButton.setVisibility(View.GONE);
                } else {
                    this.defaultButton.setVisibility(View.VISIBLE);
                    this.defaultContainer.setVisibility(View.GONE);
                    this.defaultButton.startAnimation(this.blinkAnimation);
                }
            } else {
                this.enableButton.setVisibility(View.VISIBLE);
                this.enabledContainer.setVisibility(View.GONE);
                this.defaultButton.setVisibility(View.VISIBLE);
                this.defaultContainer.setVisibility(View.GONE);
                this.enableButton.startAnimation(this.blinkAnimation);
                this.defaultButton.clearAnimation();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The secure setting default_input_method holds the id of the current default input method.
     * The result is true only when an installed input method has that id and belongs to this app's
     * package. A null resolver or list, or an empty setting, yields false.
     */
    public final boolean isDefaultKeyboard() {
        ContentResolver contentResolver = getContentResolver();
        InputMethodManager imeManagerService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> imeList = imeManagerService.getInputMethodList();
        if (contentResolver == null || imeList == null) {
            return false;
        }
        String defaultId = Settings.Secure.getString(contentResolver, "default_input_method");
        if (TextUtils.isEmpty(defaultId)) {
            return false;
        }
        for (InputMethodInfo imi : imeList) {
            if (defaultId.equals(imi.getId()) && imi.getPackageName().equals(getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
