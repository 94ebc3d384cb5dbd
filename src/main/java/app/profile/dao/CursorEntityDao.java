package app.profile.dao;

import co.dalleno.profile.data.source.local.model.CursorEntity;

import fB.p0_2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for a paging cursor held per entry list id; observe returns a stream.
 */
public abstract class CursorEntityDao {
  public abstract Object insertCursor(@NotNull CursorEntity cursorEntity, @NotNull Continuation<? super Unit> paramContinuation);

  @NotNull
  public abstract p0_2 observeCursor(@NotNull String paramString);

  public abstract Object deleteCursor(@NotNull String paramString, @NotNull Continuation<? super Unit> paramContinuation);
}
