/*
 * Declares content operations in three result shapes: most fetch methods and both submit methods
 * return Completable and only signal completion or failure, fetchContentBatch and
 * fetchContentStatus return a Single for one value, and every observe method returns a Flowable
 * that may emit many times. Parameters marked @NotNull must not be null.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ReportType;

public interface ContentApi {
    @NotNull
    Completable fetchContentInfo(@NotNull String key);
    @NotNull
    Single<Object> fetchContentBatch(int batch);
    @NotNull
    Flowable<Object> observeContentById(long id);
    @NotNull
    Completable fetchContentFeed(@NotNull String category, boolean force, boolean seed);
    @NotNull
    Flowable<Object> observeContentByKey(@NotNull String key);
    @NotNull
    Completable fetchContentSeries(@NotNull String category);
    @NotNull
    Flowable<Object> observeContentSeries(long id);
    @NotNull
    Completable fetchContentStream(@NotNull String id, boolean cache);
    @NotNull
    Single<Object> fetchContentStatus(@NotNull String type, boolean refresh);
    @NotNull
    Completable submitContentReport(long category, @NotNull ReportType reason, String title);
    @NotNull
    Flowable<List<Object>> observeContentViews(@NotNull String key);
    @NotNull
    Completable fetchContentRating(long id);
    @NotNull
    Flowable<Object> observeContentRating(@NotNull String key);
    @NotNull
    Completable fetchContentAccess(@NotNull String key, boolean force);
    @NotNull
    Completable fetchContentMeta(@NotNull String identifier);
    /**
     * category and category2 are both long, so passing them in swapped order still compiles.
     */
    @NotNull
    Completable fetchContentTags(long category, long category2, @NotNull String identifier);
    @NotNull
    Flowable<Object> observeContentTags(int id);
    @NotNull
    Completable submitContentFeedback(long feedbackId, boolean isLike);
}
