/*
 * Suspend lambda that takes a badge count, logs it under a fixed tag and completes with Unit
 * without ever suspending. invoke narrows its argument to a long and calls create, which builds a
 * new instance bound to the completion continuation and stores the count in badgeCount.
 * invokeSuspend is then run on that new instance: it rethrows a failed resume value, reads the
 * stored count and writes one log line. Each invoke works on its own instance, so one call's count
 * never leaks into another.
 */
package app.notification2;

import kotlin.jvm.functions.Function2;
import timber.log.Timber;

import kotlin.ResultKt;
import kotlin.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import jvm.DebugMetadata;
import jvm.SuspendLambda;

@DebugMetadata(
        c = "co.dalleno.notification.data.repository.NotificationBadgeCountRepositoryImpl$getBadgeCount$1",
        f = "NotificationBadgeCountRepositoryImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BadgeCountFetchCoroutine extends SuspendLambda implements Function2 {
    public long badgeCount;

    // Not meant to be called; always throws
    public BadgeCountFetchCoroutine() {
        super(0);
        throw null;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, so the log line is written only on a
        // normal start.
        ResultKt.throwOnFailure($result);
        final long count = this.badgeCount;
        Timber.Tree tree = Timber.Forest;
        tree.tag("NotificationBadgeCountRepositoryImpl");
        tree.log("getBadgeCount badgeCount=" + count);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        BadgeCountFetchCoroutine coroutine = new BadgeCountFetchCoroutine(2, completion);
        // Accepts any Number and narrows it with longValue, so an Integer 5 becomes 5L. A value
        // that is not a Number throws ClassCastException here.
        coroutine.badgeCount = ((Number) value).longValue();
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        long count = ((Number) value).longValue();
        Continuation continuation = (Continuation) completion;
        // Runs the new instance directly, with Unit as the resume value. Because invokeSuspend has
        // no suspension point, the Unit it returns is the final result, never the suspended
        // marker.
        return ((BadgeCountFetchCoroutine) this.create(Long.valueOf(count), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BadgeCountFetchCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
