/*
 * Declares timeline work mostly keyed by a long id: fetch methods return Flowable streams, one of
 * ContentExhibition and one of ProductTagEntry lists, while observe methods return Completable and
 * emit no values.
 */
package app.data;

import app.model7.ContentExhibition;
import app.model7.ProductTagEntry;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface TimelineApi {
    @NotNull
    Flowable<ContentExhibition> fetchTimelineStart(long id);
    @NotNull
    Flowable<Object> fetchTimelineEnd(long id);
    @NotNull
    Flowable<Object> fetchTimelineNow();
    @NotNull
    Flowable<Object> fetchTimelineBefore(long id);
    @NotNull
    Flowable<Object> fetchTimelineAfter(long id);
    @NotNull
    Flowable<Object> fetchTimelineAt(long id);
    /**
     * observeTimeline takes no id, as fetchTimelineNow doesn't either.
     */
    @NotNull
    Completable observeTimeline();
    @NotNull
    Completable observeTimelineAt(long id);
    @NotNull
    Completable observeTimelineRange(long id);
    @NotNull
    Flowable<List<ProductTagEntry>> fetchTimelineSlot(long id);
    @NotNull
    Completable observeTimelineSlot(long id);
    @NotNull
    Completable observeTimelineEnd(long id);
}
