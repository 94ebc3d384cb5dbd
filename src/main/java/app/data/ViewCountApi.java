package app.data;

import org.jetbrains.annotations.NotNull;

/**
 * Both methods return a non-null value.
 */
public interface ViewCountApi {
    @NotNull
    public Zy.p_2 fetchViewCount();
    /**
     * refresh is a required boolean, so callers must always choose one value or the other.
     */
    @NotNull
    public Wy.k_2 observeViewCount(boolean refresh);
}
