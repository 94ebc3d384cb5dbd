/*
 * Declares operations that take no input, except observeHomeItem with its long id. They return
 * Completable actions, Flowable streams mostly of Object, one Boolean stream, one Single, one
 * InvertedBooleanFlow and one plain void call.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import app.feed3.InvertedBooleanFlow;

import org.jetbrains.annotations.NotNull;

public interface MainRepository {

    @NotNull Completable getHomeTab();

    @NotNull Flowable<Object> fetchHomeToken();

    @NotNull Flowable<Boolean> observeHomeLoading();

    /**
     * The only member with no return value, so the caller gets no completion or error signal from
     * it.
     */
    void refreshHome();

    @NotNull Completable getHomeBanner();

    @NotNull Completable getHomeNotice();

    @NotNull Completable getHomeRanking();

    @NotNull Flowable<Object> observeHomeFeed();

    @NotNull Flowable<Object> observeHomeLayout();

    @NotNull Completable getHomeEvent();

    @NotNull Completable getHomeRecommend();

    @NotNull Flowable<Object> fetchHomeConfig();

    @NotNull Single<Object> observeHomeStatus();

    @NotNull Flowable<Object> observeHomeItem(long id);

    @NotNull Flowable<Object> fetchHomeSession();

    @NotNull Flowable<Object> fetchHomeUser();

    @NotNull Flowable<Object> observeHomeList();

    @NotNull Completable getHomeFlag();

    @NotNull Completable getHomeMenu();

    /**
     * Returns the InvertedBooleanFlow type from app.feed3 rather than an RxJava type.
     */
    @NotNull InvertedBooleanFlow getHomeSetting();

    @NotNull Flowable<Object> fetchHomeUser2();

    @NotNull Completable getHomeCount();

    @NotNull Flowable<Object> observeHomeState();
}
