/*
 * Streams XML through the platform pull parser and turns every font start tag, at any depth, into
 * a FontEntry appended to items. items is never cleared, so parsing several files accumulates
 * their entries in order.
 */
package support;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import listing.FontEntry;

/**
 * Reads font catalogue files, each a list of &lt;font name="…" ttf="…"/&gt; elements, into items.
 * One parser can be fed several files.
 */
public class FontXmlParser {
    public final List items = new ArrayList();
    public final int source;

    public FontXmlParser(int source) {
        this.source = source;
    }

    public void parse(InputStream stream) throws IOException {
        // try-with-resources closes the caller's stream even when parsing fails.
        try (InputStream in = stream) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("font")) {
                    FontEntry font = new FontEntry();
                    // An absent attribute comes back as null, so an entry may lack a name or a
                    // ttf.
                    font.name = parser.getAttributeValue(null, "name");
                    font.ttf = parser.getAttributeValue(null, "ttf");
                    items.add(font);
                }
            }
        } catch (org.xmlpull.v1.XmlPullParserException e) {
            // Parse errors surface as IOException, so callers handle one exception type; entries
            // read before the error stay in items.
            throw new IOException(e);
        }
    }
}
