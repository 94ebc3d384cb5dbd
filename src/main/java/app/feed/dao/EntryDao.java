package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.Entry;

import fB.p0_2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import vz.Continuation;

    /**
     * Suspend-style DAO; each write method takes a continuation and returns its result through it.
     */
    public interface EntryDao {
        Object clearEntry(long id, @NotNull Continuation<? super Unit> continuation);

        Object deleteEntry(long id, @NotNull Continuation<? super Unit> continuation);

        @NotNull
        p0_2 observeEntry(long id);

        Object insertEntries(@NotNull Entry[] entries, @NotNull Continuation<? super Unit> continuation);

        /**
         * The continuation receives the id of the inserted row.
         */
        Object insertEntry(@NotNull Entry entry, @NotNull Continuation<? super Long> continuation);
    }
