/*
 * An abstract base whose two untyped slots serve either a broadcast-receiver lifecycle or a
 * menu-item wrapper cache. In the receiver role second holds an ActivityDelegate and first the
 * ReviewReceiver, which setup() creates and registers with the subclass's filter and cleanup()
 * unregisters. In the menu role first holds a Context and second a lazily made ArrayMap from items
 * to their wrappers.
 */
package com.facebook.soloader;

import activity.ActivityDelegate;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;

import menu.MenuItemWrapper;

import playcore.ReviewReceiver;

/**
 * first and second hold different types depending on the constructor used. Each method casts them
 * to the type it expects, so only call methods that match how the object was built.
 */
public abstract class ContextHelper {
    public Object first;
    public Object second;

    public abstract int e();

    public abstract IntentFilter createIntentFilter();

    public abstract void onChange();

    /**
     * Unregisters the receiver held in first, if any, and clears first so the next registration
     * creates a new one.
     */
    public void cleanup() {
        // A null first passes the cast, so a helper that has never registered goes straight
        // through.
        ReviewReceiver receiver = (ReviewReceiver)this.first;
        if(receiver != null) {
            try {
                ((ActivityDelegate)this.second).context.unregisterReceiver(receiver);
            }
            catch(IllegalArgumentException e) {
                // the receiver was not registered
            }

            // The reference is dropped even when unregistering threw, since that exception means
            // nothing was registered.
            this.first = null;
        }
    }

    public ContextHelper(ActivityDelegate delegate) {
        super();
        // first stays null here, which setup() and cleanup() read as having no receiver yet.
        this.second = delegate;
    }


    public ContextHelper(Context context) {
        // second stays null until getMenuItemWrapper needs its cache.
        this.first = context;
    }

    public ContextHelper(String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }

    /**
     * Each SupportMenuItem gets one wrapper, cached by item in second, so repeated calls return the
     * same wrapper. Any other item is returned unchanged.
     */
    public MenuItem getMenuItemWrapper(MenuItem menuItem) {
        if((menuItem instanceof SupportMenuItem)) {
            SupportMenuItem item = (SupportMenuItem)menuItem;
            if(this.second == null) {
                this.second = new ArrayMap();
            }

            // With a null default a missing entry and a stored null look the same, and either way
            // a new wrapper is made and stored.
            MenuItem wrapped = (MenuItem)((ArrayMap)this.second).getOrDefault(item, null);
            if(wrapped == null) {
                wrapped = new MenuItemWrapper(((Context)this.first), item);
                ((ArrayMap)this.second).put(item, wrapped);
            }

            return wrapped;
        }

        return menuItem;
    }

    /**
     * Any earlier registration is removed first, so at most one receiver is registered. If the
     * filter has no actions, none is registered.
     */
    public void setup() {
        // Unregistering before the filter is read means a call whose filter is empty also leaves
        // nothing registered.
        this.cleanup();
        IntentFilter intentFilter = this.createIntentFilter();
        if(intentFilter.countActions() == 0) {
            return;
        }

        // cleanup() has just left first null, so each setup() binds a new ReviewReceiver to this
        // helper, in mode 2.
        if(this.first == null) {
            this.first = new ReviewReceiver(this, 2);
        }

        ((ActivityDelegate)this.second).context.registerReceiver(((ReviewReceiver)this.first), intentFilter);
    }
}
