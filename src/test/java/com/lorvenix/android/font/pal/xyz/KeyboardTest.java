/*
 * Exercises KeyboardActivityTwo, the setup screen for this package's keyboard. keyboard() sets the
 * enabled input method lists and the default_input_method secure setting, and focused() builds a
 * screen and gives it window focus, so each screen built after a keyboard() call sees that state.
 * The screen shows only the step still to do and pages through seven previews with a matching
 * indicator. Once the keyboard is enabled and default, it asks for an in-app review and records
 * success as "isRated" in the "MyPref" preferences. The review tests cover no store installed, a
 * store present, and a review service that cannot be bound.
 */
package com.lorvenix.android.font.pal.xyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.lorvenix.android.font.pal.xyz.fontkeyboard.KeyboardActivityTwo;

import helpers.ActivityClickListener;
import playservice.ServiceClient;
import reviewcore.ReviewService;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class KeyboardTest extends AppTestCase {
    /**
     * Its id is what default_input_method must hold for the keyboard to count as the default.
     */
    static final InputMethodInfo KEYBOARD = new InputMethodInfo("com.lorvenix.android.font.pal.xyz", "FontKeyboard", "Fonts", null);

    /** Enables this package's keyboard or not, and makes it the default or not. */
    static void keyboard(boolean enabled, boolean isDefault) {
        Context app = RuntimeEnvironment.getApplication();
        List<InputMethodInfo> list = enabled ? Collections.singletonList(KEYBOARD) : Collections.emptyList();
        // The enabled list and the full list are set to the same value, so either lookup gives the
        // same answer.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(list);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setInputMethodInfoList(list);
        // "other/Ime" is simply an id that is not this keyboard's, so the keyboard counts as not
        // default.
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", isDefault ? KEYBOARD.getId() : "other/Ime");
    }

    static KeyboardActivityTwo focused() {
        ActivityController<KeyboardActivityTwo> controller = Robolectric.buildActivity(KeyboardActivityTwo.class).setup();
        // The tests check the screen only after a focus gain and idle(), which is when they expect
        // the keyboard state to have been read.
        controller.windowFocusChanged(true);
        idle();
        return controller.get();
    }

    @Test
    public void showsTheStepStillToDo() {
        keyboard(false, false);
        KeyboardActivityTwo screen = focused();
        // Neither enabled nor default: only the enable button shows, blinking, and it opens the
        // input method settings.
        assertEquals(View.VISIBLE, screen.enableButton.getVisibility());
        assertSame(screen.blinkAnimation, screen.enableButton.getAnimation());
        assertEquals(View.GONE, screen.enabledContainer.getVisibility());
        assertEquals(View.GONE, screen.defaultContainer.getVisibility());
        screen.enableButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted(screen).getAction());

        keyboard(true, false);
        screen = focused();
        assertEquals(View.GONE, screen.enableButton.getVisibility());
        assertEquals(View.VISIBLE, screen.defaultButton.getVisibility());
        assertSame(screen.blinkAnimation, screen.defaultButton.getAnimation());
        // Enabled but not default: the default button takes over the blink and its listener has
        // mode 1, while in the fully set up case below the default container's listener has mode
        // 2.
        assertEquals(1, ((ActivityClickListener) shadowOf(screen.defaultButton).getOnClickListener()).mode);

        keyboard(true, true);
        screen = focused();
        assertEquals(View.VISIBLE, screen.enabledContainer.getVisibility());
        assertEquals(View.VISIBLE, screen.defaultContainer.getVisibility());
        assertEquals(View.GONE, screen.enableButton.getVisibility());
        assertEquals(View.GONE, screen.defaultButton.getVisibility());
        // When nothing is left to do, no button keeps the blink animation.
        assertNull(screen.defaultButton.getAnimation());
        assertEquals(2, ((ActivityClickListener) shadowOf(screen.defaultContainer).getOnClickListener()).mode);
    }

    @Test
    public void pagerHoldsTheSevenPreviewsAndTheIndicatorFollows() {
        KeyboardActivityTwo screen = focused();
        assertEquals(7, screen.viewPager.getAdapter().getCount());
        // There is one indicator child per page, and selection follows the pager, so selecting
        // page 4 deselects page 0.
        assertEquals(7, screen.pagerIndicator.getChildCount());
        assertTrue(screen.pagerIndicator.getChildAt(0).isSelected());
        screen.viewPager.setCurrentItem(4);
        assertTrue(screen.pagerIndicator.getChildAt(4).isSelected());
        assertFalse(screen.pagerIndicator.getChildAt(0).isSelected());
    }

    static boolean reviewFailed() {
        // Matches the error with code -1 that is logged when the review request finds no store
        // app.
        return ShadowLog.getLogsForTag("KeyboardActivityTwo").stream()
                .anyMatch(log -> log.msg.contains("Review Error(-1): The Play Store app is either not installed"));
    }

    @Test
    public void reviewRequestWithoutTheStoreFailsAndStaysUnrated() {
        keyboard(true, true);
        KeyboardActivityTwo screen = focused();
        // Enabled and default with no store installed: the request is made and fails, and isRated
        // stays false.
        assertTrue(reviewFailed());
        assertFalse(screen.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("isRated", false));

        ShadowLog.clear();
        // When the keyboard is not default, no review is requested; the same holds when it is
        // default but already rated.
        keyboard(true, false);
        focused();
        assertFalse(reviewFailed());
        keyboard(true, true);
        screen.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("isRated", true).commit();
        focused();
        assertFalse(reviewFailed());
    }

    @Test
    public void withTheStoreTheReviewFlowOpensOnceTheServiceBinds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        // Installing a package named STORE_PACKAGE makes the store count as present.
        store.packageName = ReviewService.STORE_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(store);
        keyboard(true, true);
        KeyboardActivityTwo screen = focused();
        Intent flow = null;
        // The review flow starts asynchronously, so the test polls up to 500 times with 10 ms
        // sleeps, idling each time, until an activity has been started.
        for (int i = 0; i < 500 && flow == null; i++) {
            Thread.sleep(10);
            idle();
            flow = nextStarted(screen);
        }
        // The flow opens this app's market details page, and the app is marked as rated.
        assertEquals("market://details?id=" + app.getPackageName(), flow.getDataString());
        assertTrue(app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("isRated", false));

        // The preferences are cleared so that isRated starts false and the next screen asks again.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().clear().commit();
        // With the bind action declared unbindable, the same polling waits for a first log line,
        // which must carry error code -100, and isRated stays false.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(ServiceClient.BIND_ACTION);
        focused();
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("KeyboardActivityTwo").isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(ShadowLog.getLogsForTag("KeyboardActivityTwo").get(0).msg.contains("Review Error(-100): "));
        assertFalse(app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("isRated", false));
    }
}
