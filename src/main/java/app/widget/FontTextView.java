/*
 * A text view that carries an integer id and an enabled flag through plain accessors; it draws no
 * differently from its base class.
 */
package app.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A style chip: its unicode id is its index in the style list, and filterEnabled tells the preview
 * filter whether this chip's style applies.
 */
public class FontTextView extends AppCompatTextView {
    public boolean filterEnabled;
    private int unicodeId;

    public FontTextView(Context context) {
        super(context);
    }

    public int getUnicodeId() {
        return unicodeId;
    }

    public void setUnicodeId(int unicodeId) {
        this.unicodeId = unicodeId;
    }

    /**
     * Writes the public filterEnabled field, so this setter and a direct write to the field have
     * the same effect.
     */
    public void setUnicodeEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }
}
