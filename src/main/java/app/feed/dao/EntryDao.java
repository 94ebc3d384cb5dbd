/*
 * Entry persistence operations that suspend through an explicit Continuation parameter: clearing,
 * deleting, inserting one entry (resuming with a Long) or an array; observeEntry instead returns a
 * Flow for one id.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.Entry;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

    public interface EntryDao {
        Object clearEntry(long id, @NotNull Continuation<? super Unit> continuation);

        Object deleteEntry(long id, @NotNull Continuation<? super Unit> continuation);

        @NotNull
        Flow observeEntry(long id);

        Object insertEntries(@NotNull Entry[] entries, @NotNull Continuation<? super Unit> continuation);

        Object insertEntry(@NotNull Entry entry, @NotNull Continuation<? super Long> continuation);
    }
