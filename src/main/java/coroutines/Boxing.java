package coroutines;

import org.jetbrains.annotations.NotNull;

public final class Boxing {
    // Creates a boxed value and discards it.
    @NotNull
    public static final void box(int value) {
        // Only the allocation happens; the method returns nothing to callers.
        new Integer(value);
    }
}
