package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Array helpers for Java callers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A read-only list of the array's elements, in order. */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
