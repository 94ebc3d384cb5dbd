package app.notification2;

import flow.CollectingFlow;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import coroutines.Continuation;

public interface TokenRepository {

   /**
    * saveToken and clearToken may throw; refreshToken declares no exception.
    */
   public abstract Object saveToken(@NotNull String token, @NotNull Continuation<? super Unit> $completion) throws Exception;

   @NotNull
   public abstract CollectingFlow getTokenFlow();

   public abstract Object clearToken(@NotNull Continuation<? super Unit> $completion) throws Exception;

   public abstract Object refreshToken(@NotNull String token, @NotNull Continuation<? super Unit> $completion);
}
