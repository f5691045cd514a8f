package com.facebook.soloader;

import activity.ActivityDelegate;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import androidx.collection.ArrayMap;

import items.sub_action;

import menu.MenuItemWrapper;

import playcore.ReviewReceiver;

/**
 * h and i_3 hold different types depending on the constructor used. Each method casts them to the
 * type it expects, so only call methods that match how the object was built.
 */
public abstract class B_2 {
    public Object h;
    public Object i_3;

    public abstract int e();

    public abstract IntentFilter d();

    public abstract void g();

    /**
     * Unregisters the receiver held in h, if any, and clears h so the next registration creates a
     * new one.
     */
    public void c() {
        ReviewReceiver receiver = (ReviewReceiver)this.h;
        if(receiver != null) {
            try {
                ((ActivityDelegate)this.i_3).context.unregisterReceiver(receiver);
            }
            catch(IllegalArgumentException e) {
                // the receiver was not registered
            }

            this.h = null;
        }
    }

    public B_2(ActivityDelegate delegate) {
        super();
        this.i_3 = delegate;
    }


    public B_2(Context context) {
        this.h = context;
    }

    public B_2(String first, String second) {
        super();
        this.h = first;
        this.i_3 = second;
    }

    /**
     * Each sub_action gets one wrapper, cached by item in i_3, so repeated calls return the same
     * wrapper. Any other item is returned unchanged.
     */
    public MenuItem f(MenuItem menuItem) {
        if((menuItem instanceof sub_action)) {
            sub_action item = (sub_action)menuItem;
            if(this.i_3 == null) {
                this.i_3 = new ArrayMap();
            }

            MenuItem wrapped = (MenuItem)((ArrayMap)this.i_3).getOrDefault(item, null);
            if(wrapped == null) {
                wrapped = new MenuItemWrapper(((Context)this.h), item);
                ((ArrayMap)this.i_3).put(item, wrapped);
            }

            return wrapped;
        }

        return menuItem;
    }

    /**
     * Any earlier registration is removed first, so at most one receiver is registered. If the
     * filter has no actions, none is registered.
     */
    public void h() {
        this.c();
        IntentFilter intentFilter = this.d();
        if(intentFilter.countActions() == 0) {
            return;
        }

        if(this.h == null) {
            this.h = new ReviewReceiver(this, 2);
        }

        ((ActivityDelegate)this.i_3).context.registerReceiver(((ReviewReceiver)this.h), intentFilter);
    }
}
