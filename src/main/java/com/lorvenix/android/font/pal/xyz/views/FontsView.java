/*
 * Text view that resets its typeface to the platform default when created from a layout.
 */
package com.lorvenix.android.font.pal.xyz.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;


public class FontsView extends AppCompatTextView {
    public FontsView(Context context, AttributeSet attrs) {
        super(context,attrs);
        setFont(context);
    }
    private void setFont(Context context) {
        // Skipped in the layout editor's edit mode, where isInEditMode is true.
        if (!isInEditMode()) {
            setTypeface(null);
        }
    }
}
