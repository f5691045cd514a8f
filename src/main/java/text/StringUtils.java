/*
 * Static-only helpers; the private constructor prevents instances.
 */
package text;

/**
 * String helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends both strings to the builder and returns its text. */
    public static String concat(StringBuilder builder, String first, String second) {
        // The caller's builder keeps the appended text, so reusing it accumulates text across
        // calls.
        return builder.append(first).append(second).toString();
    }
}
