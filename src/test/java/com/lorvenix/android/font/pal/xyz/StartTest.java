/*
 * Checks the launch path and the main menu under Robolectric. The splash must reach its final
 * progress, hand off to MainActivity and finish. Each of the two options-menu entries must start
 * the expected component class.
 */
package com.lorvenix.android.font.pal.xyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.ProgressBar;

import com.lorvenix.android.font.pal.xyz.fragments.OtherAppsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

public class StartTest extends AppTestCase {
    @Test
    public void splashAdvancesThenOpensMainAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The bar must stand at exactly 90 once pending work has run, so changing the splash's
        // steps breaks this check.
        assertEquals(90, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainMenuOpensTheOtherAppsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // RoboMenu lets onCreateOptionsMenu be called directly, with no action bar. Items are then
        // read back by index, in the order that method added them.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals(2, menu.size());
        main.onOptionsItemSelected(menu.getItem(0));
        assertEquals(OtherAppsFragment.class.getName(), nextStarted(main).getComponent().getClassName());
        main.onOptionsItemSelected(menu.getItem(1));
        assertEquals(OtherApps.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
