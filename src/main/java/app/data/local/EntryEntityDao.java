/*
 * Declares the suspending EntryEntity operations: insertEntry completes with a Long, and
 * deleteEntryList completes with Unit for the given list id.
 */
package app.data.local;

import co.dalleno.recommended.content.data.source.local.database.model.EntryEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EntryEntityDao {
    Object insertEntry(@NotNull EntryEntity entry, @NotNull Continuation<? super Long> $completion);

    Object deleteEntryList(long entryListId, @NotNull Continuation<? super Unit> $completion);
}
