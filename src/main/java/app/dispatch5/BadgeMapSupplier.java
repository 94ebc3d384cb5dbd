/*
 * Returns one of three values chosen by the selector fixed at construction. Selector 0 gives a
 * constant int, and 1 gives a permission set that depends on the Android SDK level. Any other
 * selector builds a new map from each DeviceKey name to a lookup of its resId.
 */
package app.dispatch5;

import android.os.Build;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import app.notification.DeviceKey;

import app.permission.types.EmptyPermission;
import app.permission.types.ImagePermission;
import app.permission.types.VideoPermission;
import app.permission.types.WritePermission;

import collections.CollectionUtils;
import collections.EnumEntries;
import collections.MapCapacity;

import lookup.ResourceLookup;

public final class BadgeMapSupplier implements Function0<Object> {
    public final int selector;

    public BadgeMapSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return 2132019806;
            case 1:
                // On API 33 and above the result is EmptyPermission. Each lower range merges in
                // more: 32 gets image plus video, and 31 and below also add write.
                if (Build.VERSION.SDK_INT >= 33) {
                    return EmptyPermission.INSTANCE;
                }
                if (Build.VERSION.SDK_INT >= 32) {
                    return ImagePermission.INSTANCE.merge(VideoPermission.INSTANCE);
                }
                return ImagePermission.INSTANCE.merge(VideoPermission.INSTANCE).merge(WritePermission.INSTANCE);
            default:
                EnumEntries<DeviceKey> entries = DeviceKey.entries;
                int capacity = MapCapacity.forSize(CollectionUtils.sizeOrDefault(entries, 10));
                // Never start below the map's minimum capacity
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (DeviceKey deviceKey : entries) {
                    // The map is keyed by name(), so its iteration order follows
                    // DeviceKey.entries, and a fresh map is built on every call.
                    linkedHashMap.put(deviceKey.name(), ResourceLookup.of(deviceKey.resId));
                }
                return linkedHashMap;
        }
    }
}
