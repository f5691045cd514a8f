/*
 * Builds styled text two ways: table() precomputes per-character glyph arrays in ORIGINAL's order
 * for whole alternative alphabets, and cipher() appends one combining mark after each code point
 * for the rule-based styles. The static result buffer is shared scratch space for FontStyleFilter.
 * fetchJsonArray() separately reads a whole HTTP response body as a single JSON array.
 */
package app.style;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

/**
 * Text styles for the preview field, and the fetch of the other-apps catalogue.
 */
public final class StyleCipher {
    /** The order in which the glyph tables list their characters. */
    public static final String ORIGINAL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";

    /** Styles that cipher() applies by rule; each puts the combining mark at its index in MARKS. */
    public static String[] styleNames = {"Strikethrough", "Underline", "Double underline", "Slash", "Overline",
            "Tilde overlay", "Dot below", "Cross above", "Arrow above"};
    /**
     * Must keep the same order and length as styleNames, since cipher() uses a style's index in
     * styleNames to pick its character here.
     */
    private static final String MARKS = "\u0336\u0332\u0333\u0338\u0305\u0334\u0323\u033D\u20D7";

    /** Scratch buffer that FontStyleFilter resets and fills. */
    public static StringBuilder result = new StringBuilder();

    // Mathematical alphanumeric forms start at the given capital, small letter and digit one/zero
    // code points; 0 for the digits keeps the plain digits where Unicode has no such form.
    public static String[] alphabetC = table(0x1D400, 0x1D41A, 0x1D7CF, 0x1D7CE); // bold
    public static String[] alphabetD = table(0x1D468, 0x1D482, 0, 0);             // bold italic
    public static String[] alphabetE = table(0x1D4D0, 0x1D4EA, 0, 0);             // bold script
    public static String[] alphabetF = table(0x1D56C, 0x1D586, 0, 0);             // bold fraktur
    public static String[] alphabetG = table(0x1D5D4, 0x1D5EE, 0x1D7ED, 0x1D7EC); // sans-serif bold
    public static String[] alphabetH = table(0x1D608, 0x1D622, 0, 0);             // sans-serif italic
    public static String[] alphabetI = table(0x1D670, 0x1D68A, 0x1D7F7, 0x1D7F6); // monospace
    public static String[] alphabetJ = table(0x24B6, 0x24D0, 0x2460, 0x24EA);     // circled
    public static String[] alphabetK = table(0xFF21, 0xFF41, 0xFF11, 0xFF10);     // fullwidth

    private StyleCipher() {
    }

    private static String[] table(int capital, int small, int one, int zero) {
        // One entry per ORIGINAL character: 26 capitals, 26 small letters, then the ten digits
        // with 1 first and 0 last.
        String[] glyphs = new String[ORIGINAL.length()];
        for (int i = 0; i < glyphs.length; i++) {
            char c = ORIGINAL.charAt(i);
            // Indexes 0 to 25 count up from capital and 26 to 51 from small; for digits, '1' maps
            // to one and '2' to one + 1, while '0' takes zero on its own because '0' - '1' is -1
            // and would give one - 1. When one is 0, every digit keeps its plain character.
            int codePoint = i < 26 ? capital + i : i < 52 ? small + i - 26 : one == 0 ? c : c == '0' ? zero : one + c - '1';
            // toChars gives a surrogate pair above U+FFFF, so one glyph may be two chars long and
            // entries must be handled as strings.
            glyphs[i] = new String(Character.toChars(codePoint));
        }
        return glyphs;
    }

    /** The text with the named style's mark after every character; unknown names leave it as is. */
    public static String cipher(String text, String styleName) {
        // Lookup is by exact, case-sensitive name.
        int style = Arrays.asList(styleNames).indexOf(styleName);
        if (style < 0) {
            return text;
        }
        StringBuilder styled = new StringBuilder();
        // Walks code points rather than chars, so a surrogate pair gets one mark after both
        // halves; for example "ab" with Underline becomes a, mark, b, mark, four chars in all, and
        // empty text gives an empty string.
        text.codePoints().forEach(codePoint -> styled.appendCodePoint(codePoint).append(MARKS.charAt(style)));
        return styled.toString();
    }

    /**
     * The JSON array at the link, or null on any failure. When the system property catalog.server
     * is set (for example http://127.0.0.1:8080), it replaces the link's scheme, host and port.
     */
    public static JSONArray fetchJsonArray(String link) {
        try {
            URL url = new URL(link);
            String server = System.getProperty("catalog.server");
            if (server != null) {
                // The server value is joined directly to the path and query, so it should carry no
                // trailing slash.
                url = new URL(server + url.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (InputStream in = connection.getInputStream()) {
                // The \A delimiter makes next() return the whole stream as one token; an empty
                // body makes next() throw, which lands in the catch and yields null.
                return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } finally {
                // Runs after the stream is closed, on success and on failure alike.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Malformed links, network errors, HTTP error statuses and bodies that are not a JSON
            // array all end here as null, so callers cannot tell them apart.
            return null;
        }
    }
}
