/*
 * Measures a string in a coroutine and writes the resulting line count into a holder. invoke
 * builds a fresh instance through create and runs invokeSuspend on it at once. invokeSuspend does
 * not suspend: it builds a Q_2 from the constraints and density, calls M_2.a with the text and the
 * measurer's own fields, and passes the count to resultHolder.e.
 */
package app.compose.lambda;

import B0.x_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import p1.M_2;
import p1.Q_2;

import w0.m0_2;

@DebugMetadata(c = "", f = "TextMeasure.kt", l = {}, m = "invokeSuspend")
public final class TextMeasureCoroutine extends SuspendLambda implements Function2 {
    public final M_2 measurer;
    public final String text;
    public final long constraints;
    public final u1.n_2 density;
    public final int maxLines;
    public final m0_2 resultHolder;

    public TextMeasureCoroutine(
        M_2 measurer,
        String text,
        long constraints,
        u1.n_2 density,
        int maxLines,
        m0_2 resultHolder,
        Continuation<? super TextMeasureCoroutine> completion
    ) {
        // Arity 2 matches invoke taking a coroutine scope and a continuation.
        super(2, (Continuation) completion);
        this.measurer = measurer;
        this.text = text;
        this.constraints = constraints;
        this.density = density;
        this.maxLines = maxLines;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is unused; every captured field is copied into a new instance bound to
        // the given completion, so each run has its own state.
        return (Continuation<Unit>) (Continuation) new TextMeasureCoroutine(measurer, text, constraints, density, maxLines, resultHolder, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope, or the cast throws before any measuring.
        return ((TextMeasureCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no measuring happens in that
        // case.
        ResultKt.throwOnFailure(result);

        // Only constraints and density are taken from the fields; the other arguments are zero or
        // null, with the final int passed as written.
        Q_2 style = new Q_2(0L, this.constraints, this.density, 0L, null, 0, 0L, 16777209);

        // maxLines goes through x_2.c with 0 and 13, and the long it returns is handed to M_2.a
        // unchanged.
        long maskedMaxLines = x_2.c(this.maxLines, 0, 13);

        // Lays out the text with the measurer's own settings and publishes the line count.
        int lineCount = M_2.a(
            this.measurer,
            new p1.b_2(6, this.text, null),
            style,
            1,
            true,
            Integer.MAX_VALUE,
            maskedMaxLines,
            this.measurer.c,
            this.measurer.b,
            this.measurer.a,
            false,
            32
        ).b.f;

        // The count reaches callers only through resultHolder; invokeSuspend itself returns just
        // Unit.
        this.resultHolder.e(lineCount);
        return Unit.INSTANCE;
    }
}
