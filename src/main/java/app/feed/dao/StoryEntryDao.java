/*
 * Declares Room access for the story entries of one list: an observed stream, an insert, a full
 * load and a paged load.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.StoryEntryEntity;
import co.dalleno.feed.data.source.local.model.view.StoryEntryView;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface StoryEntryDao {
    @NotNull
    Flow observeStoryEntries(@NotNull String entryListId);

    void insertStoryEntry(@NotNull StoryEntryEntity storyEntryEntity);

    /**
     * This is the suspend form: the list arrives through the continuation, and the Object return
     * may be the suspension marker.
     */
    Object loadStoryEntries(@NotNull String entryListId, @NotNull Continuation<? super List<StoryEntryView>> continuation);

    /**
     * Also in suspend form; the flag and the count are passed along with the list id, and the
     * result type is not fixed by this declaration.
     */
    Object loadStoryPage(boolean flag, int count, @NotNull String entryListId, @NotNull Continuation continuation);
}
