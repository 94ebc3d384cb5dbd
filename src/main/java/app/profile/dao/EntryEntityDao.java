package app.profile.dao;

import co.dalleno.profile.data.source.local.model.EntryEntity;

import fB.p0_2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for entries keyed by string; insert resumes with the new row id.
 */
public abstract class EntryEntityDao {
  public abstract Object insertEntry(@NotNull EntryEntity paramEntryEntity, @NotNull Continuation<? super Long> paramContinuation);

  @NotNull
  public abstract p0_2 observeEntry(@NotNull String paramString);

  public abstract Object deleteEntry(@NotNull String paramString, @NotNull Continuation<? super Unit> paramContinuation);
}
