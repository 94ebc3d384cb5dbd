/*
 * Declares inquiry operations in RxJava types. Completable methods signal only completion or an
 * error, Single methods give one result, and Flowable methods stream values. InquiryNewMarkCount
 * is the only typed stream, and the other streams emit Object. Many methods take an inquiry id
 * string, and several take no input at all.
 */
package app.data;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;


import show.grip.domain.model.InquiryNewMarkCount;
import show.grip.domain.model.Location;

public interface InquiryRepository {

    @NotNull Completable updateInquiry(@NotNull String id);

    @NotNull Completable createInquiry(String title,
                               String content,
                               String inquiryImageUrl,
                               String email,
                               Integer inquiryType,
                               Location location);

    @NotNull Completable observeInquiryUser(@NotNull String id);

    @NotNull Single<Object> observeInquiryCount();

    @NotNull Flowable<Object> fetchInquiryAttachment(@NotNull String id);

    @NotNull Single<Object> observeInquiryStatus(@NotNull String id);

    @NotNull Flowable<Object> observeInquiryFlow();

    @NotNull Flowable<Object> clearInquiryCache();

    @NotNull Completable observeInquiryList();

    @NotNull Completable getInquiryNewMark();

    @NotNull Completable observeInquiryMarks();

    @NotNull Flowable<InquiryNewMarkCount> observeInquiryNewCount();

    @NotNull Completable submitInquiry(@NotNull String id);

    @NotNull Completable deleteInquiry(@NotNull String id);

    @NotNull Flowable<Object> fetchInquiryDetail(@NotNull String id);

    @NotNull Flowable<Object> fetchInquiryReply(@NotNull String id);

    @NotNull Single<Object> observeInquiryType(@NotNull String id);

    /**
     * Takes no id, only the boolean flag.
     */
    @NotNull Completable observeInquiryEnabled(boolean refresh);
}
