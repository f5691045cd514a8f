/*
 * Tests the other-apps lists built from a JSON catalogue: the list in MainActivity, the
 * OtherAppsFragment screen and the OtherApps grid. Catalogue fetches go to the address in the
 * CatalogServer.PROPERTY system property. unreachable() points that property at a closed local
 * port for the length of a block and then restores it, so the failure paths can be checked.
 * Online, each screen shows three apps and a tap opens the app's store link; offline or after a
 * failed fetch the screens stay empty, and StyleCipher.fetchJsonArray returns null for every
 * failure.
 */
package com.lorvenix.android.font.pal.xyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import app.style.StyleCipher;
import catalog.CatalogServer;

import com.lorvenix.android.font.pal.xyz.fragments.OtherAppsFragment;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MoreAppsTest extends AppTestCase {
    /**
     * With this catalogue the tests expect three apps, the first of which opens FIRST_APP.
     */
    static final String CATALOGUE = "https://apps.example/catalog/apps.json";
    static final String FIRST_APP = "https://play.google.com/store/apps/details?id=example.photo.frames";

    static void unreachable(Runnable run) {
        String saved = System.getProperty(CatalogServer.PROPERTY);
        // Nothing listens on port 1 of the loopback address, so every fetch fails to connect.
        System.setProperty(CatalogServer.PROPERTY, "http://127.0.0.1:1");
        try {
            run.run();
        } finally {
            System.setProperty(CatalogServer.PROPERTY, saved);
        }
    }

    static void assertOpens(String link, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void mainScreenListsTheAppsAndOpensTheirLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ListView apps = main.findViewById(R.id.main_apps_list);
        assertEquals(3, apps.getAdapter().getCount());
        // performItemClick on position 0 needs no view; the started intent must be ACTION_VIEW on
        // the first app's link.
        apps.performItemClick(null, 0, 0);
        assertOpens(FIRST_APP, nextStarted(main));
    }

    @Test
    public void otherAppsListOnline() {
        OtherAppsFragment screen = Robolectric.buildActivity(OtherAppsFragment.class).setup().get();
        idle();
        ListView apps = screen.findViewById(R.id.apps_list);
        assertEquals(3, apps.getAdapter().getCount());
        assertEquals("EmojiKeyboard", ((listing.AppEntry) apps.getAdapter().getItem(2)).name);
        // After a successful load the subtitle shows, the empty container is hidden and the
        // loading dialog is closed.
        assertEquals(View.VISIBLE, screen.subtitleView.getVisibility());
        assertEquals(View.GONE, screen.container.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        apps.performItemClick(null, 0, 0);
        assertOpens(FIRST_APP, nextStarted(screen));
    }

    @Test
    public void otherAppsListOfflineFetchesNothing() {
        // With no active network the screen shows the no-wifi icon and message, leaves appList
        // null and never creates a loading dialog.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        OtherAppsFragment screen = Robolectric.buildActivity(OtherAppsFragment.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, screen.iconView.getVisibility());
        assertEquals(R.drawable.ic_no_wifi, shadowOf(screen.iconView.getDrawable()).getCreatedFromResId());
        assertEquals("No internet connection!", screen.messageView.getText().toString());
        assertEquals(View.GONE, screen.subtitleView.getVisibility());
        assertNull(screen.appList);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCatalogueThatCannotBeFetchedLeavesTheScreensEmpty() {
        unreachable(() -> {
            OtherAppsFragment list = Robolectric.buildActivity(OtherAppsFragment.class).setup().get();
            idle();
            // A failed fetch shows the empty container, hides the subtitle and closes the dialog,
            // and the grid ends with zero cells.
            assertEquals(View.VISIBLE, list.container.getVisibility());
            assertEquals(View.GONE, list.subtitleView.getVisibility());
            assertFalse(list.progressDialog.isShowing());
            OtherApps grid = Robolectric.buildActivity(OtherApps.class).setup().get();
            idle();
            assertEquals(0, ((GridView) grid.findViewById(R.id.apps_list)).getAdapter().getCount());
            assertFalse(grid.progressDialog.isShowing());
        });
    }

    @Test
    public void otherAppsGridShowsTheApps() {
        OtherApps grid = Robolectric.buildActivity(OtherApps.class).setup().get();
        idle();
        GridView cells = grid.findViewById(R.id.apps_list);
        assertEquals(3, cells.getAdapter().getCount());
        assertEquals("Quick Notes", ((android.widget.TextView) cells.getAdapter().getView(1, null, cells)).getText().toString());
        // The grid's dialog carries the "Loading…" message and is closed once the cells are
        // filled.
        assertEquals("Loading…", shadowOf((ProgressDialog) grid.progressDialog).getMessage().toString());
        assertFalse(grid.progressDialog.isShowing());
    }

    @Test
    public void fetchGivesNullOnAnyFailure() throws Exception {
        unreachable(() -> assertNull(StyleCipher.fetchJsonArray(CATALOGUE)));
        // A missing file also gives null, and so does a server started on README.md, whose content
        // is not a JSON array.
        assertNull(StyleCipher.fetchJsonArray("https://apps.example/catalog/missing.json"));
        // The property is saved before the server starts and is restored in finally after the
        // server stops.
        String saved = System.getProperty(CatalogServer.PROPERTY);
        HttpServer notJson = CatalogServer.start(Paths.get("README.md"));
        try {
            assertNull(StyleCipher.fetchJsonArray(CATALOGUE));
        } finally {
            notJson.stop(0);
            System.setProperty(CatalogServer.PROPERTY, saved);
        }
    }
}
