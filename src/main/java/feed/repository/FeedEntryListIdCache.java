/*
 * Gives out one stable negative long id per feed key. Each getter joins a fixed prefix with its
 * arguments to form a string key in a shared map. The first request for a key draws a random value
 * and stores it, and later requests return the stored value. Ids last only as long as this
 * instance, and entries are never removed.
 */
package feed.repository;



import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class FeedEntryListIdCache {
    @NotNull
    public final LinkedHashMap entryListIds;

    public FeedEntryListIdCache() {
        this.entryListIds = new LinkedHashMap();
    }

    public final long getContentFollowingFeedEntryListId(String userid) {
        LinkedHashMap map = this.entryListIds;
        // A null userid adds the text "null", so all null callers share one id.
        String key = "CONTENTFOLLOWING_FEED_ENTRY_LIST_ID" + userid;
        Object obj = map.get(key);
        if (obj == null) {
            kotlin.random.Random.Default.getClass();
            // The upper bound of nextLong is exclusive, so ids lie in [Long.MIN_VALUE, -1] and are
            // never zero. Two different keys can still draw the same value.
            obj = kotlin.random.Random.Default.nextLong(Long.MIN_VALUE, 0L);
            map.put(key, obj);
        }
        return ((Number) obj).longValue();
    }

    public final long getFollowingFeedEntryListId(String userKey, String followStatus) {
        LinkedHashMap map = this.entryListIds;
        // There is no separator between the parts: userKey "ab" with status "c" and userKey "a"
        // with status "bc" map to one key.
        String key = "FOLLOWING_FEED_ENTRY_LIST_ID" + userKey + followStatus;
        Object obj = map.get(key);
        if (obj == null) {
            kotlin.random.Random.Default.getClass();
            obj = kotlin.random.Random.Default.nextLong(Long.MIN_VALUE, 0L);
            map.put(key, obj);
        }
        return ((Number) obj).longValue();
    }

    public final long getRecommendFeedEntryListId(Long rowId) {
        LinkedHashMap map = this.entryListIds;
        // A null rowId produces the key suffix "null", the same key every call.
        String key = "RECOMMEND_FEED_ENTRY_LIST_ID" + rowId;
        Object obj = map.get(key);
        if (obj == null) {
            kotlin.random.Random.Default.getClass();
            obj = kotlin.random.Random.Default.nextLong(Long.MIN_VALUE, 0L);
            map.put(key, obj);
        }
        return ((Number) obj).longValue();
    }

    public final long getBriviZoFeedEntryListId(Long rowId) {
        LinkedHashMap map = this.entryListIds;
        // Uses its own prefix, so the same rowId gives a different id here than in the recommend
        // getter.
        String key = "BRIVIZO_FEED_ENTRY_LIST_ID" + rowId;
        Object obj = map.get(key);
        if (obj == null) {
            kotlin.random.Random.Default.getClass();
            obj = kotlin.random.Random.Default.nextLong(Long.MIN_VALUE, 0L);
            map.put(key, obj);
        }
        return ((Number) obj).longValue();
    }
}
