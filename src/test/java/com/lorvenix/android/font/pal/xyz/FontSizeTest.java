/*
 * Checks the font size fragment in MainActivity. It shows the system FONT_SCALE as a percentage,
 * warns about some device makers, writes a new scale through Settings.System when the app may
 * write settings, and asks for that access otherwise. open() rebuilds the activity and sets
 * controller, main and screen, so every test calls it first and calls it again after changing
 * Build.MANUFACTURER. allowWriteSettings sets the OP_WRITE_SETTINGS app-op for this app's uid and
 * package, which the fragment treats as access granted or refused. Other tests cover which rows
 * start which screens and how many native ad requests window focus gains log.
 */
package com.lorvenix.android.font.pal.xyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.font.FontSizeFragment;

import com.lorvenix.android.font.pal.xyz.fontkeyboard.KeyboardActivityTwo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class FontSizeTest extends AppTestCase {
    ActivityController<MainActivity> controller;
    MainActivity main;
    FontSizeFragment screen;

    void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        screen = (FontSizeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fontContainer);
    }

    ContentResolver resolver() {
        return main.getContentResolver();
    }

    /**
     * Must run after open(), because it reaches the AppOpsManager through main.
     */
    void allowWriteSettings(boolean allowed) {
        shadowOf((AppOpsManager) main.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), main.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void showsTheSystemScaleAndReadsItAgainOnResume() {
        open();
        // The default scale of 1.0 shows as progress 100 and "100%", so progress is the scale
        // times 100.
        assertEquals(100, screen.fontSeekBar.getProgress());
        assertEquals("100%", screen.percentText.getText().toString());
        Settings.System.putFloat(resolver(), Settings.System.FONT_SCALE, 1.15f);
        // Pausing and resuming makes the fragment read FONT_SCALE again, so 1.15 becomes 115
        // without rebuilding the activity.
        controller.pause().resume();
        assertEquals(115, screen.fontSeekBar.getProgress());
        assertEquals("115%", screen.percentText.getText().toString());
        // Moving the bar to 130 updates valueText at once, before anything is written.
        screen.fontSeekBar.setProgress(130);
        assertEquals("130%", screen.valueText.getText().toString());
    }

    @Test
    public void manufacturerNoteWarnsOnTheListedMakers() {
        open();
        // Under Robolectric the manufacturer name is shown in upper case in an info note with
        // ic_info; a listed maker instead gets the warning text and the alert icon.
        assertEquals("This app has not been tested on ROBOLECTRIC devices.", screen.manufacturerText.getText().toString());
        assertEquals(R.drawable.ic_info, shadowOf(screen.manufacturerIcon.getDrawable()).getCreatedFromResId());
        // The static field only affects screens built afterwards, which is why open() is called
        // again.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
        open();
        assertEquals("Changing the font size may not work on SAMSUNG devices.", screen.manufacturerText.getText().toString());
        assertEquals(android.R.drawable.ic_dialog_alert, shadowOf(screen.manufacturerIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void applyWritesTheScaleWhenAllowed() {
        open();
        allowWriteSettings(true);
        screen.fontSeekBar.setProgress(130);
        // resetBtn applies the bar's value; with access granted the write happens at once, so 130
        // becomes a FONT_SCALE of 1.3 (within 0.001), followed by a toast.
        main.findViewById(R.id.resetBtn).performClick();
        idle();
        assertEquals(1.3f, Settings.System.getFloat(resolver(), Settings.System.FONT_SCALE, 0f), 0.001f);
        assertEquals("130%", screen.percentText.getText().toString());
        assertEquals("Font size changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyWithoutAccessAsksForItAndWritesOnReturn() {
        open();
        allowWriteSettings(false);
        screen.fontSeekBar.setProgress(140);
        main.findViewById(R.id.resetBtn).performClick();
        // Without access the click writes nothing and shows a dialog with the
        // write_settings_message text and a Cancel button, so FONT_SCALE stays 1.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.write_settings_message), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Cancel", ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(1f, Settings.System.getFloat(resolver(), Settings.System.FONT_SCALE, 1f), 0f);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting the dialog starts ACTION_MANAGE_WRITE_SETTINGS for this package as a request
        // for a result.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.getAction());
        assertEquals("package:" + main.getPackageName(), request.getDataString());
        // Only the low 16 bits are compared, because a request started from a fragment carries
        // extra bits above the code the fragment passed; that code is 100.
        assertEquals(100, shadowOf(main).getNextStartedActivityForResult().requestCode & 0xffff);

        // onActivityResult is called by hand with result code 0 both times. The first call, with
        // access still refused, writes nothing; the second, after access is granted, writes the
        // pending 140 as 1.4, which shows the access is checked again rather than the result code.
        screen.onActivityResult(100, 0, null);
        assertEquals(1f, Settings.System.getFloat(resolver(), Settings.System.FONT_SCALE, 1f), 0f);
        allowWriteSettings(true);
        screen.onActivityResult(100, 0, null);
        assertEquals(1.4f, Settings.System.getFloat(resolver(), Settings.System.FONT_SCALE, 1f), 0.001f);
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(confirmation.isShowing());
        // settingsDialog.positiveButton closes the confirmation that is shown after the write.
        screen.settingsDialog.positiveButton.performClick();
        assertFalse(confirmation.isShowing());
    }

    @Test
    public void rowsOpenTheKeyboardSetupAndTheFontList() {
        open();
        // Three rows open the keyboard setup and two open the font list; nextStarted is read after
        // each click, so every start is checked on its own.
        int[] keyboard = {R.id.sampleLayout, R.id.infoIcon, R.id.resetLayout};
        int[] fonts = {R.id.resetRow, R.id.applyButton};
        for (int id : keyboard) {
            main.findViewById(id).performClick();
            assertEquals(KeyboardActivityTwo.class.getName(), nextStarted(main).getComponent().getClassName());
        }
        for (int id : fonts) {
            main.findViewById(id).performClick();
            assertEquals(FontListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void focusGainsAskForANativeAdOnTheThirdAndFifth() {
        open();
        ((MyApp) main.getApplication()).focusCount = 0;
        // Running totals of native requests after focus gains one to five: none for the first two
        // gains, one on the third, and a second one on the fifth.
        int[] expected = {0, 0, 1, 1, 2};
        for (int gain = 0; gain < expected.length; gain++) {
            ShadowLog.clear();
            controller.windowFocusChanged(false).windowFocusChanged(true);
            // Each gain's own requests are the difference between neighbouring totals: gain 3
            // gives 1 - 0 = 1 and gain 4 gives 1 - 1 = 0. ShadowLog is cleared every round so that
            // nativeRequests sees only that gain.
            assertEquals("gain " + (gain + 1), expected[gain] - (gain == 0 ? 0 : expected[gain - 1]), nativeRequests());
        }
    }

    /**
     * A request shows up here as an "Ads" log line naming the font size native unit.
     */
    static long nativeRequests() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.contains("native-ad-unit-font-size")).count();
    }
}
