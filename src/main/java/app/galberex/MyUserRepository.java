package app.galberex;

import org.jetbrains.annotations.NotNull;

import core.UnitValue;

import profile.UpdateUserParams;

import continuations.Continuation2;

/**
 * Each Object-returning method takes a continuation and may suspend before completing with Unit.
 */
public interface MyUserRepository {
   @NotNull
   UserRepositoryFlow getState();

   Object loadMore(@NotNull Continuation2<? super UnitValue> continuation);

   Object refresh(@NotNull Continuation2<? super UnitValue> continuation);

   Object submit(@NotNull UpdateUserParams params, @NotNull Continuation2<? super UnitValue> continuation);
}
