/*
 * Holds two unseeded BehaviorRelays, one for content QnA cache entries and one for rolling QnA
 * cache entries, each carrying a String paired with its list; subscribers get the latest pair once
 * one has been accepted.
 */
package app.datastore;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.BehaviorRelay;

import kotlin.Pair;

import show.grip.data.cache.entity.ContentQnACacheEntity;
import show.grip.data.cache.entity.ContentRollingQnACacheEntity;

public final class QnAHolder {

    @NotNull
    public final BehaviorRelay<Pair<String, List<ContentQnACacheEntity>>> contentQnAs =
            BehaviorRelay.create();

    @NotNull
    public final BehaviorRelay<Pair<String, List<ContentRollingQnACacheEntity>>> rollingQnAs =
            BehaviorRelay.create();

}
