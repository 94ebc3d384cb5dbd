/*
 * Final subclass of SetDisplayedFeed that passes its three constructor arguments unchanged to the
 * superclass.
 */
package app.config4;

import java.util.ArrayList;
import java.util.Set;

public final class ListBundle extends SetDisplayedFeed {
    public ListBundle(String[] strings, Set set, ArrayList list) {
        super(strings, set, list);
    }
}
