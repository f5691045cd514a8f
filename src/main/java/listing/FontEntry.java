/*
 * A plain data holder; both fields start null and are filled by whoever builds the entry.
 */
package listing;

/**
 * One font of the catalogue: its display name and its file under assets/fonts.
 */
public class FontEntry {
    public String name;
    public String ttf;
}
