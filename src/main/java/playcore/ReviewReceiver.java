/*
 * Only the mode decides the behaviour: the broadcast's context and intent are never read, and any
 * mode other than 2 leaves the receiver inert.
 */
package playcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.soloader.ContextHelper;

/**
 * Mode 2 hands each broadcast on to its owner's onChange().
 */
public final class ReviewReceiver extends BroadcastReceiver {
    public final ContextHelper owner;
    public final int mode;

    public ReviewReceiver(ContextHelper owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mode == 2) {
            owner.onChange();
        }
    }
}
