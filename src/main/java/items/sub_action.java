package items;

import android.view.MenuItem;

/**
 * A menu item of the host's own kind, handed in by the host.
 */
public interface sub_action extends MenuItem {
}
