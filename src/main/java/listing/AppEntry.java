/*
 * Plain fields for one catalogue app: its name and two link strings.
 */
package listing;

/**
 * One app of the other-apps catalogue.
 */
public class AppEntry {
    public String name;
    public String thumbUrl;
    public String playUrl;
}
