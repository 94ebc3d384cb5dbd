/*
 * A no-argument Kotlin function. When enabled, it stores each id in the list as a FollowingEntity
 * with true, in one updateFollowings call on the owner's followingDao. It then invalidates all of
 * the owner's followingCache and returns Unit.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.dao.FollowingDao;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import show.grip.data.database.entities.FollowingEntity;

public final class FollowingListSyncAction implements Function0 {
    public final boolean enabled;
    public final ChatSession owner;
    public final List ids;

    public FollowingListSyncAction(ChatSession chatSession, List ids, boolean enabled) {
        this.enabled = enabled;
        this.owner = chatSession;
        this.ids = ids;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        ChatSession chatSession = this.owner;
        if (enabled) {
            FollowingDao followingDao = chatSession.followingDao;
            Iterable<String> iterable = this.ids;
            // collectionSizeOrDefault presizes to the list's size; an empty list still yields an
            // updateFollowings call with a zero-length array.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String id : iterable) {
                arrayList.add(new FollowingEntity(id, true));
            }
            FollowingEntity[] entities = (FollowingEntity[]) arrayList.toArray(new FollowingEntity[0]);
            followingDao.updateFollowings(Arrays.copyOf(entities, entities.length));
        }
        // Runs even when disabled, so a disabled run only clears the cache.
        chatSession.followingCache.invalidateAll();
        return Unit.INSTANCE;
    }
}
