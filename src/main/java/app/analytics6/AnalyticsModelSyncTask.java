/*
 * Gathers the applicationId of every key in FragmentManagerProvider.eventCollection and passes
 * each distinct id, along with true, to mr.p_2.f.
 */
package app.analytics6;

import java.util.HashSet;
import java.util.Iterator;

public final class AnalyticsModelSyncTask implements Runnable {
    @Override
    public final void run() {
        // The set drops duplicates, so each id is passed once however many keys share it.
        HashSet hashSet = new HashSet();
        String tag = FragmentManagerProvider.TAG;
        Iterator it = FragmentManagerProvider.eventCollection.keySet().iterator();
        while (it.hasNext()) {
            hashSet.add(((CommentListItemTypes) it.next()).applicationId);
        }
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            mr.p_2.f((String) it2.next(), true);
        }
    }
}
