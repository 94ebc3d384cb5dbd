/*
 * Contract for user data: getState exposes a state flow, while loadMore, refresh and submit are
 * suspend functions that take a Continuation and return Object.
 */
package app.galberex;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import profile.UpdateUserParams;

import kotlin.coroutines.Continuation;

public interface MyUserRepository {
   @NotNull
   UserRepositoryFlow getState();

   Object loadMore(@NotNull Continuation<? super Unit> continuation);

   Object refresh(@NotNull Continuation<? super Unit> continuation);

   Object submit(@NotNull UpdateUserParams params, @NotNull Continuation<? super Unit> continuation);
}
