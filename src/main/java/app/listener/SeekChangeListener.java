/*
 * One listener type serving two roles picked by mode: the seek callback writes the progress as a
 * percentage into a FontSizeFragment's valueText, and the click callback starts PreviewActivity
 * for the FontEntry tagged on the tapped view. Each callback does nothing in the other mode, and
 * owner must be of the type its mode casts to.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.lorvenix.android.font.pal.xyz.PreviewActivity;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import app.font.FontSizeFragment;
import app.ui.LoadingTask;
import listing.FontEntry;

/**
 * Mode 16 follows the font-size bar of a FontSizeFragment owner. Mode 17 is the font cards' tap
 * listener of a LoadingTask owner: it opens the preview of the tapped card's font.
 */
public final class SeekChangeListener implements OnSeekChangeListener, View.OnClickListener {
    public final Object owner;
    public final int mode;

    public SeekChangeListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // Example: progress 75 shows as 75%.
        if (mode == 16) {
            ((FontSizeFragment) owner).valueText.setText(seekParams.progress + "%");
        }
    }

    @Override
    public void onClick(View view) {
        if (mode == 17) {
            FontEntry font = (FontEntry) view.getTag();
            // The card's tag is the FontEntry that FontCardAdapter binds; the fragment is reached
            // through the LoadingTask's own owner, which must therefore be a FontSizeFragment.
            FontSizeFragment fragment = (FontSizeFragment) ((LoadingTask) owner).owner;
            Intent intent = new Intent(fragment.getActivity(), PreviewActivity.class);
            // PreviewActivity reads these two extras by name, so the keys must match there.
            intent.putExtra("fontName", font.name);
            intent.putExtra("ttf", font.ttf);
            fragment.startActivity(intent);
        }
    }
}
