/*
 * Coroutine body that, when run, sets the stored GlossyEffectTransformation drawable as the image
 * of the owner's big coupon view. Each call to invoke builds a fresh copy through create with the
 * given completion, then runs invokeSuspend on it at once with Unit. The body has no suspension
 * points, so it finishes in one step and returns Unit.
 */
package tutorial.coupon.animation;

import effect.GlossyEffectTransformation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.dalleno.content.tutorial.ui.first.purchase.coupon.FirstPurchaseCouponAnimator$startBigCouponGlossyEffect$1$onResourceReady$1", f = "FirstPurchaseCouponAnimator.kt", l = {}, m = "invokeSuspend")
public final class CouponDrawableSetter extends SuspendLambda implements Function2 {
    public final CouponAnimator owner;
    public final GlossyEffectTransformation drawable;

    public CouponDrawableSetter(CouponAnimator couponAnimator, GlossyEffectTransformation glossyEffectTransformation, Continuation<? super CouponDrawableSetter> continuation) {
        // Arity 2 matches Function2, which takes the coroutine scope and the completion
        // continuation.
        super(2, (Continuation) continuation);
        this.owner = couponAnimator;
        this.drawable = glossyEffectTransformation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored; every copy shares the same owner and drawable.
        return (Continuation<Unit>) (Continuation) new CouponDrawableSetter(this.owner, this.drawable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CouponDrawableSetter) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before the view is touched.
        ResultKt.throwOnFailure(result);
        // The binding and its bigCouponImage view must already exist on the owner when this runs.
        owner.binding.bigCouponImage.setImageDrawable(this.drawable);
        return Unit.INSTANCE;
    }
}
