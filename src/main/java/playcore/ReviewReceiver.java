package playcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.soloader.B_2;

/**
 * Mode 2 hands each broadcast on to its owner's g().
 */
public final class ReviewReceiver extends BroadcastReceiver {
    public final B_2 owner;
    public final int mode;

    public ReviewReceiver(B_2 owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mode == 2) {
            owner.g();
        }
    }
}
