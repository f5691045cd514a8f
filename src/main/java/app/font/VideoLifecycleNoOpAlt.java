/*
 * Video lifecycle callbacks with no overrides, so every event keeps the base behavior.
 */
package app.font;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleNoOpAlt extends VideoController.VideoLifecycleCallbacks {
}
