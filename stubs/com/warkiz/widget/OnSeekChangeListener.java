/* Replacement for the IndicatorSeekBar library (not served): a SeekBar with the members this app calls. */
package com.warkiz.widget;

public interface OnSeekChangeListener {
    /**
     * Only onSeeking exists here; the library's listener also has touch start and stop callbacks.
     */
    void onSeeking(SeekParams seekParams);
}
