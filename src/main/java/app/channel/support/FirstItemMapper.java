/*
 * Maps a list of WorkSpec.Info to the id of its first element, or to null when the list is null or
 * empty.
 */
package app.channel.support;

import java.util.List;

import J4.WorkSpec;
import p.Mapper;

public final class FirstItemMapper implements Mapper {
    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        if (list == null || list.size() <= 0) {
            return null;
        }
        return ((WorkSpec.Info) list.get(0)).getId();
    }
}
