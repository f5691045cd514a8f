/*
 * Static lookup tables from integer review error codes to messages and anchor names, filled once
 * in the static initializer.
 */
package reviewerrors;

import java.util.HashMap;

/**
 * The review error codes' messages, and their anchors in the error-code reference.
 */
public final class ReviewErrorCodes {
    public static final HashMap messages = new HashMap();
    public static final HashMap anchors = new HashMap();

    static {
        // Keys are autoboxed Integers, so lookups must pass int or Integer values; a Long key
        // never matches.
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
        messages.put(-100, "Unknown error processing the review request.");
        anchors.put(-100, "INTERNAL_ERROR");
    }

    private ReviewErrorCodes() {
    }
}
