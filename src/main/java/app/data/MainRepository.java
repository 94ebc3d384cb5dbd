package app.data;

import async.AsyncValue;

import app.feed3.InvertedBooleanFlow;

import observable.FilteredObservable;
import observable.MappedObservable;

import org.jetbrains.annotations.NotNull;

import single.MappedSingle;
import single.ZippedSingle;

import stream.StateStream;

/**
 * Contract for home screen data; most getters return a deferred value that does nothing until
 * subscribed.
 */
public interface MainRepository {

    @NotNull MappedSingle getHomeTab();

    @NotNull MappedObservable fetchHomeToken();

    /**
     * Emits true while home content is loading; refreshHome is the call that starts a new load.
     */
    @NotNull AsyncValue<Boolean> observeHomeLoading();

    /**
     * Returns nothing, so completion is only visible through the observed loading and feed
     * streams.
     */
    void refreshHome();

    @NotNull MappedSingle getHomeBanner();

    @NotNull MappedSingle getHomeNotice();

    @NotNull MappedSingle getHomeRanking();

    @NotNull StateStream observeHomeFeed();

    @NotNull StateStream observeHomeLayout();

    @NotNull MappedSingle getHomeEvent();

    @NotNull MappedSingle getHomeRecommend();

    @NotNull MappedObservable fetchHomeConfig();

    @NotNull FilteredObservable observeHomeStatus();

    @NotNull FilteredObservable observeHomeItem(long id);

    @NotNull MappedObservable fetchHomeSession();

    @NotNull MappedObservable fetchHomeUser();

    @NotNull AsyncValue observeHomeList();

    @NotNull MappedSingle getHomeFlag();

    @NotNull MappedSingle getHomeMenu();

    /**
     * The returned flow holds the inverted form of the boolean setting, so true here means the
     * setting itself is off.
     */
    @NotNull InvertedBooleanFlow getHomeSetting();

    @NotNull MappedObservable fetchHomeUser2();

    @NotNull ZippedSingle getHomeCount();

    @NotNull FilteredObservable observeHomeState();
}
