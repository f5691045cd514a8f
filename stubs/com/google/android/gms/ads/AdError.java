/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it serves no ads. */
package com.google.android.gms.ads;

public class AdError {
    /** The code of a request that no ad answered. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
