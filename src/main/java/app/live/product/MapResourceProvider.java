/*
 * Returns a value picked by the id fixed at construction. Id 2 builds a new LinkedHashMap from the
 * FeatureKey entries on every call. Id 1 and any unlisted id, including negatives and 5 upward,
 * give boxed integers, and ids 0, 3 and 4 give Unit.INSTANCE.
 */
package app.live.product;

import java.util.LinkedHashMap;

import kotlin.Unit;

import features.FeatureKey;

import kotlin.jvm.functions.Function0;

import util.CollectionUtils;
import util.EnumEntries;
import util.MapCapacity;

/**
 * Function0 selected by id; id 2 builds a key-to-value map from every FeatureKey entry.
 */
public final class MapResourceProvider implements Function0 {
    public final int id;

    public MapResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Integer.valueOf(2132019261);
            case 2:
                {
                    EnumEntries entries = FeatureKey.entries;
                    int capacity = MapCapacity.coerceAtLeast(CollectionUtils.collectionSizeOrDefault(entries, 10));
                    // Floors the initial capacity at 16, so a computed 5 becomes 16 while 40 stays
                    // 40.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>(initialCapacity);
                    // The map keeps the entries' iteration order. If two entries share a key, the
                    // later entry's value replaces the earlier one.
                    for (FeatureKey featureKey : (EnumEntries<FeatureKey>) entries) {
                        linkedHashMap.put(featureKey.key, featureKey.value);
                    }
                    return linkedHashMap;
                }
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            default:
                return Integer.valueOf(2132018907);
        }
    }
}
