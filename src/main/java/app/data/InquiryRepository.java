package app.data;

import async.AsyncValue;

import observable.MappedObservable;

import org.jetbrains.annotations.NotNull;

import paging.PagedList;

import show.grip.domain.model.InquiryNewMarkCount;
import show.grip.domain.model.Location;

import single.CombinedSingle;
import single.DeferredSingle;
import single.FlatMappedSingle;
import single.MappedSingle;

import stream.CountStream;
import stream.FilteredStream;
import stream.MappedStream;

/**
 * Contract for inquiry creation, listing, counts and new-mark tracking.
 */
public interface InquiryRepository {

    @NotNull FlatMappedSingle updateInquiry(@NotNull String id);

    /**
     * No argument is annotated, so any of them may be null; inquiryType is a boxed Integer, and
     * the result is deferred until subscribed.
     */
    @NotNull DeferredSingle createInquiry(String title,
                               String content,
                               String inquiryImageUrl,
                               String email,
                               Integer inquiryType,
                               Location location);

    @NotNull MappedStream observeInquiryUser(@NotNull String id);

    @NotNull FilteredStream observeInquiryCount();

    @NotNull MappedObservable fetchInquiryAttachment(@NotNull String id);

    @NotNull MappedStream observeInquiryStatus(@NotNull String id);

    @NotNull FilteredStream observeInquiryFlow();

    @NotNull MappedObservable clearInquiryCache();

    @NotNull MappedStream observeInquiryList();

    /**
     * Emits the count of inquiries carrying the new mark.
     */
    @NotNull AsyncValue<InquiryNewMarkCount> getInquiryNewMark();

    @NotNull MappedSingle observeInquiryMarks();

    /**
     * Streams the count of new inquiries.
     */
    @NotNull CountStream observeInquiryNewCount();

    @NotNull FlatMappedSingle submitInquiry(@NotNull String id);

    @NotNull FlatMappedSingle deleteInquiry(@NotNull String id);

    @NotNull CombinedSingle fetchInquiryDetail(@NotNull String id);

    @NotNull MappedObservable fetchInquiryReply(@NotNull String id);

    @NotNull MappedObservable observeInquiryType(@NotNull String id);

    /**
     * When refresh is true the caller requests reloaded pages instead of any already loaded.
     */
    @NotNull PagedList observeInquiryEnabled(boolean refresh);
}
