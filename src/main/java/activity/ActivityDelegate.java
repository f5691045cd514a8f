/*
 * Holds the context that ContextHelper registers and unregisters its receiver on.
 */
package activity;

import android.content.Context;

/**
 * Carries the context that receivers are registered on.
 */
public class ActivityDelegate {
    public Context context;
}
