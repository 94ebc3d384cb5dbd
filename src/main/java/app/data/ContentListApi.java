package app.data;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value, and every String parameter is marked non-null.
 */
public interface ContentListApi {
    @NotNull
    Uy.s_2 fetchContentSummary(@NotNull String id);
    @NotNull
    fB.g_2<List<String>> observeContentIds(@NotNull String key);
    /**
     * cursor must not be null, so a first-page request still has to pass some cursor string.
     */
    @NotNull
    Uy.u_2 fetchContentPage(@NotNull String key, @NotNull String cursor, boolean force);
    @NotNull
    Uy.l_2 fetchRecentContent();
    @NotNull
    Zy.s_2 fetchContentDetail(@NotNull String key, @NotNull String id);
}
