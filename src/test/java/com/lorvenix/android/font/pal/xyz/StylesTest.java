/*
 * Exercises the style screen and the StyleCipher tables. Tapping a chip on FontSizeFragment
 * selects that chip alone and makes the preview input rewrite typed text into its style.
 * FontStyleFilter leaves unchanged any character or style id it has no mapping for.
 */
package com.lorvenix.android.font.pal.xyz;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.font.FontSizeFragment;
import app.font.FontStyleFilter;
import app.style.StyleCipher;
import app.widget.FontTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StylesTest extends AppTestCase {
    @Test
    public void aTappedChipStylesWhatIsTyped() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FontSizeFragment screen = (FontSizeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fontContainer);
        assertEquals(12, screen.styleContainer.getChildCount());
        assertEquals("12 styles", screen.countText.getText().toString());
        screen.previewInput.setText("Ab1");
        assertEquals("Ab1", screen.previewInput.getText().toString());

        // Clicking chip 7 then chip 5 leaves only 5 highlighted. After the second click, chip 7 is
        // back to the colorBackground fill with colorBackgroundDark text.
        FontTextView other = (FontTextView) screen.styleViews.get(7);
        other.performClick();
        FontTextView bold = (FontTextView) screen.styleViews.get(5);
        bold.performClick();
        assertEquals(View.VISIBLE, screen.previewInput.getVisibility());
        assertEquals(main.getColor(R.color.colorSecondary), ((ColorDrawable) bold.getBackground()).getColor());
        assertEquals(main.getColor(R.color.colorBackground), bold.getCurrentTextColor());
        assertEquals(main.getColor(R.color.colorBackground), ((ColorDrawable) other.getBackground()).getColor());
        assertEquals(main.getColor(R.color.colorBackgroundDark), other.getCurrentTextColor());
        screen.previewInput.setText("Ab1 z");
        // Each styled character comes back as a surrogate pair while the space is kept, so the
        // five chars of "Ab1 z" come back as nine.
        assertEquals("\uD835\uDC00\uD835\uDC1B\uD835\uDFCF \uD835\uDC33", screen.previewInput.getText().toString());
        ((View) screen.styleViews.get(6)).performClick();
        screen.previewInput.setText("ab");
        // Style 6 appends the same mark after each letter, so "ab" grows to four chars.
        assertEquals("a\u0336b\u0336", screen.previewInput.getText().toString());
    }

    @Test
    public void tablesAndMarksFollowTheirRules() {
        for (String[] table : new String[][]{StyleCipher.alphabetC, StyleCipher.alphabetD, StyleCipher.alphabetE,
                StyleCipher.alphabetF, StyleCipher.alphabetG, StyleCipher.alphabetH, StyleCipher.alphabetI,
                StyleCipher.alphabetJ, StyleCipher.alphabetK}) {
            assertEquals(62, table.length);
        }
        assertEquals("\u24B6", StyleCipher.alphabetJ[0]);
        assertEquals("\u2460", StyleCipher.alphabetJ[52]);
        assertEquals("\u24EA", StyleCipher.alphabetJ[61]);
        assertEquals("9", StyleCipher.alphabetD[60]);
        assertEquals("x\u033Dy\u033D", StyleCipher.cipher("xy", StyleCipher.styleNames[7]));
        // An unknown style name returns the text as given rather than failing.
        assertEquals("xy", StyleCipher.cipher("xy", "no such style"));
    }

    @Test
    public void charactersOutsideTheTablesAndUnknownStylesPassUnchanged() {
        FontSizeFragment screen = new FontSizeFragment();
        screen.selectedItem = new FontTextView(RuntimeEnvironment.getApplication());
        screen.selectedItem.setUnicodeEnabled(true);
        screen.selectedItem.setUnicodeId(10);
        FontStyleFilter filter = new FontStyleFilter(screen);
        assertEquals("\uD835\uDE70, \u00E9!", filter.filter("A, \u00E9!", 0, 5, null, 0, 0).toString());
        // The filter reads the selection when it runs, not when it was built, so changing the id
        // here changes the next result.
        screen.selectedItem.setUnicodeId(12);
        assertEquals("A, \u00E9!", filter.filter("A, \u00E9!", 0, 5, null, 0, 0).toString());
    }
}
