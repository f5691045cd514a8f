/*
 * Wraps one raw ArrayList; the capacity only presizes it, so the list always starts empty.
 */
package holder;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one list, sized for the expected count.
 */
public class ItemHolder {
    public final List items;

    public ItemHolder(int initialCapacity) {
        this.items = new ArrayList(initialCapacity);
    }
}
