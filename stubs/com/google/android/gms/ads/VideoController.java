/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it serves no ads. */
package com.google.android.gms.ads;

/** The video of an ad's media; the stand-in's media have none. */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // The callbacks are stored but never called, and no video plays.
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
