/*
 * Declares Room access for the shorts entries of one list: a one-shot load, an observed stream and
 * a single insert.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.ShortsEntryEntity;
import co.dalleno.feed.data.source.local.model.view.ShortsEntryView;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface ShortsEntryDao {
    /**
     * This is the Kotlin suspend form: the list arrives through the continuation, and the Object
     * return may be the suspension marker.
     */
    Object loadShortsEntries(@NotNull String entryListId, @NotNull Continuation<? super List<ShortsEntryView>> continuation);

    @NotNull
    Flow observeShortsEntries(@NotNull String entryListId);

    void insertShortsEntry(@NotNull ShortsEntryEntity shortsEntryEntity);
}
