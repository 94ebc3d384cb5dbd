package app.data;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value; all parameters are primitives, so none of them can be
 * null.
 */
public interface PagingApi {
    @NotNull
    Wy.k_2 observePagingState(boolean force);
    @NotNull
    public Zy.p_2 pagingFirst();
    @NotNull
    Zy.p_2 pagingNext();
    /**
     * offset, searchQuery and count are all required; no range on them is enforced here.
     */
    @NotNull
    Wy.r_2 pagingWindow(int offset, int searchQuery, boolean count);
    @NotNull
    public Wy.k_2 pagingLoaded(boolean force);
    @NotNull
    public Zy.p_2 pagingRange(int size, int end);
}
