package app.data;

import Vy.P_2;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ReportType;

/**
 * Every method returns a non-null value, and all String and ReportType parameters are marked
 * non-null.
 */
public interface ContentApi {
    @NotNull
    Uy.l_2 fetchContentInfo(@NotNull String key);
    @NotNull
    Zy.n_2 fetchContentBatch(int batch);
    @NotNull
    P_2 observeContentById(long id);
    /**
     * Both flags are plain booleans, so each call must choose a value for force and seed.
     */
    @NotNull
    Wy.k_2 fetchContentFeed(@NotNull String category, boolean force, boolean seed);
    @NotNull
    P_2 observeContentByKey(@NotNull String key);
    @NotNull
    Uy.u_2 fetchContentSeries(@NotNull String category);
    @NotNull
    P_2 observeContentSeries(long id);
    @NotNull
    Wy.t_2 fetchContentStream(@NotNull String id, boolean cache);
    @NotNull
    Zy.s_2 fetchContentStatus(@NotNull String type, boolean refresh);
    /**
     * title has no annotation and may be null; reason must be given.
     */
    @NotNull
    io.reactivex.rxjava3.core.Completable submitContentReport(long category, @NotNull ReportType reason, String title);
    @NotNull
    P_2 observeContentViews(@NotNull String key);
    @NotNull
    Uy.l_2 fetchContentRating(long id);
    @NotNull
    P_2 observeContentRating(@NotNull String key);
    @NotNull
    Wy.k_2 fetchContentAccess(@NotNull String key, boolean force);
    @NotNull
    Uy.l_2 fetchContentMeta(@NotNull String identifier);
    /**
     * Both category values are primitive longs, and identifier must not be null.
     */
    @NotNull
    Uy.l_2 fetchContentTags(long category, long category2, @NotNull String identifier);
    /**
     * This method takes an int id, unlike the long ids used elsewhere in this interface.
     */
    @NotNull
    P_2 observeContentTags(int id);
    @NotNull
    io.reactivex.rxjava3.core.Completable submitContentFeedback(long feedbackId, boolean isLike);
}
