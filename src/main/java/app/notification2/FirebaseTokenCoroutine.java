/*
 * Suspend lambda that logs whether a messaging token was obtained, under a fixed tag, and
 * completes with Unit without suspending. invoke casts its argument to String and calls create,
 * which builds a new instance bound to the completion and stores the token. invokeSuspend then
 * rethrows a failed resume value and logs either the literal null or a placeholder. The log text
 * is assembled by ListHashCombiner.format from the tree, the tag, the message prefix and that
 * marker.
 */
package app.notification2;

import kotlin.jvm.functions.Function2;
import app.adapter.ListHashCombiner;

import timber.log.Timber;

import kotlin.ResultKt;
import kotlin.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import jvm.DebugMetadata;
import jvm.SuspendLambda;

@DebugMetadata(
        c = "co.dalleno.notification.data.repository.NotificationTokenRepositoryImpl$getFirebaseMessagingToken$1",
        f = "NotificationTokenRepositoryImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FirebaseTokenCoroutine extends SuspendLambda implements Function2 {
    public Object token;

    // Not meant to be called; always throws
    public FirebaseTokenCoroutine() {
        super(0);
        throw null;
    }

    public FirebaseTokenCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The cast lets null through, and the log then prints the literal null, so a missing token
        // can be told apart from a present one.
        final String firebaseToken = (String) this.token;
        Timber.Tree tree = Timber.Forest;
        // The token value itself is not written to the log
        tree.log(ListHashCombiner.format(tree, "NotificationTokenRepositoryImpl", "getFirebaseMessagingToken firebaseMessagingToken=", firebaseToken == null ? "null" : "<redacted>"));

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object line, Continuation<?> completion) {
        FirebaseTokenCoroutine coroutine = new FirebaseTokenCoroutine(2, completion);
        // Stored without a cast; a non-String passed straight to create fails only later, at the
        // cast in invokeSuspend.
        coroutine.token = line;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // This String cast rejects other types with ClassCastException before any instance is
        // created, while null passes through.
        return ((FirebaseTokenCoroutine) this.create((String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
