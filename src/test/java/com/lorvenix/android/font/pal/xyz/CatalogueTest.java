/*
 * Drives the font catalogue screens under Robolectric: the font list activity, the preview
 * activity it launches, and the card list on the font size fragment inside MainActivity. Most
 * tests build an activity, call idle(), read the views the load filled and then click one row or
 * card. assertOpensPreview then checks that the started intent names PreviewActivity and carries
 * the font's display name and ttf file as extras. The last test runs LoadingTask step by step to
 * show that the background step still fills the fragment's items after the fragment has been
 * removed.
 */
package com.lorvenix.android.font.pal.xyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import app.font.FontSizeFragment;
import app.ui.LoadingTask;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CatalogueTest extends AppTestCase {
    /**
     * Shared by the row and card tests; "fontName" and "ttf" are also the extras the preview test
     * passes in, so renaming a key means changing both places.
     */
    static void assertOpensPreview(Intent intent, String fontName, String ttf) {
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fontName, intent.getStringExtra("fontName"));
        assertEquals(ttf, intent.getStringExtra("ttf"));
    }

    @Test
    public void fontListShowsEveryFontBehindTheLoadingDialog() {
        FontListActivity list = Robolectric.buildActivity(FontListActivity.class).setup().get();
        idle();
        // The dialog is read after idle() and must exist but no longer be showing, so the load
        // created a ProgressDialog with this message and dismissed it when done.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading…", shadowOf(loading).getMessage().toString());
        assertFalse(loading.isShowing());
        ListView rows = list.fontList;
        // The catalogue has three fonts; index 1 is the bold oblique mono face checked below.
        assertEquals(3, rows.getAdapter().getCount());
        TextView row = (TextView) rows.getAdapter().getView(1, null, rows);
        assertEquals("DejaVu Sans Mono Bold Oblique", row.getText().toString());
        // A typeface other than the default shows that each row is drawn in its own font, not just
        // labelled with its name.
        assertNotEquals(Typeface.DEFAULT, row.getTypeface());
        // Clicking position 1 must start the preview for that same row, so the click maps the
        // position to the matching catalogue entry.
        rows.performItemClick(row, 1, 1);
        assertOpensPreview(nextStarted(list), "DejaVu Sans Mono Bold Oblique", "DejaVuSansMono-BoldOblique.ttf");
    }

    @Test
    public void previewShowsFourSampleLinesInTheFont() {
        Intent intent = new Intent().putExtra("fontName", "Hand Of Sean").putExtra("ttf", "Hand_Of_Sean_Demo.ttf");
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        ActionBar bar = preview.getSupportActionBar();
        assertEquals("Hand Of Sean", bar.getTitle().toString());
        // The up flag together with the parent intent check below means pressing up returns to
        // FontListActivity.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(FontListActivity.class.getName(), preview.getSupportParentActivityIntent().getComponent().getClassName());
        // Each of the four samples must be one of the sample_text strings; trim() allows padding
        // around the text, and the text itself is the failure message, so a mismatch shows which
        // line failed.
        for (int id : new int[]{R.id.sampleOne, R.id.sampleTwo, R.id.sampleThree, R.id.sampleFour}) {
            TextView sample = preview.findViewById(id);
            String text = sample.getText().toString();
            assertTrue(text, Arrays.asList(preview.getResources().getStringArray(R.array.sample_text)).contains(text.trim()));
            assertNotEquals(Typeface.DEFAULT, sample.getTypeface());
        }
    }

    @Test
    public void fontCardsOnTheFontSizeScreenOpenThePreview() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FontSizeFragment screen = (FontSizeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fontContainer);
        assertEquals("3 fonts to preview", screen.hintText.getText().toString());
        RecyclerView.Adapter cards = screen.recyclerView.getAdapter();
        assertEquals(3, cards.getItemCount());
        // Creating a holder of view type 0 and binding it to position 2 by hand gives a clickable
        // card without laying out the RecyclerView; position 2 is the condensed serif bold face.
        RecyclerView.ViewHolder card = cards.createViewHolder(screen.recyclerView, 0);
        cards.bindViewHolder(card, 2);
        card.itemView.performClick();
        assertOpensPreview(nextStarted(main), "DejaVu Serif Condensed Bold", "DejaVuSerifCondensed-Bold.ttf");
    }

    @Test
    public void theCardsStillLoadWhenTheScreenIsLeftDuringTheLoad() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FontSizeFragment screen = (FontSizeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fontContainer);
        LoadingTask load = new LoadingTask(screen, 1);
        // The steps follow a task's own order: onPreExecute, then the fragment is removed, then
        // doInBackground runs.
        load.onPreExecute();
        main.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        // items is cleared so that the final assert can only pass if doInBackground refilled it
        // after the removal.
        screen.items = null;
        load.doInBackground(new Object[0]);
        assertEquals(3, screen.items.size());
    }
}
