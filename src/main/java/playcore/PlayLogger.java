/*
 * Writes info lines to the PlayCore log tag, prefixing each line with this instance's own tag.
 */
package playcore;

import android.util.Log;

import java.util.Locale;

/**
 * Logs the review requests under the "PlayCore" tag, each line led by this logger's tag.
 */
public class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String format, Object[] args) {
        // Locale.US keeps number formatting fixed; tag "ReviewService", format "%d tries" and args
        // {2} give "ReviewService : 2 tries".
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
