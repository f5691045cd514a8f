/*
 * Base class for the Robolectric tests, with helpers to drain the main looper and to read the
 * activities a test starts.
 */
package com.lorvenix.android.font.pal.xyz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import catalog.CatalogServer;

import java.nio.file.Paths;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app's background tasks in line, with the stubs/ catalogue server behind its fetches. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @BeforeClass
    public static void serveCatalogue() throws Exception {
        // Skips starting the server when CatalogServer.PROPERTY is already set.
        if (System.getProperty(CatalogServer.PROPERTY) == null) {
            CatalogServer.start(Paths.get("stubs/catalog/apps.json"));
        }
    }

    @Before
    public void runTasksInLine() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // Runs all the work queued on the main looper, which Robolectric's paused looper otherwise
        // holds back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        // Takes the intent off Robolectric's queue, so a second call returns the next intent, or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
