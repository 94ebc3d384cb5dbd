/*
 * Declares the content-entry operations: a blocking insert, a Flow that observes entries for a
 * date string, and a lookup taking a Continuation, which Kotlin callers await as a suspending
 * call.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.ContentEntryEntity;
import co.dalleno.feed.data.source.local.model.view.ContentEntryView;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ContentEntryDao {

    void insertContentEntry(@NotNull ContentEntryEntity contentEntryEntity);

    @NotNull
    Flow observeContentEntries(@NotNull String dateStrList);

    Object getContentEntries(@NotNull String dateStrList, @NotNull Continuation<? super List<ContentEntryView>> continuation);
}
