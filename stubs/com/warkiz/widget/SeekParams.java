/* Replacement for the IndicatorSeekBar library (not served): a SeekBar with the members this app calls. */
package com.warkiz.widget;

/** One change of an IndicatorSeekBar's progress. */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
