/*
 * Coroutine exception handler that logs any uncaught throwable through the kN.a_2 logger, under
 * the FirstPurchaseCouponAnimator tag.
 */
package tutorial.coupon.animation;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CouponErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable throwable) {
        kN.a_2.a_3 logger = kN.a_2.a;
        logger.k("FirstPurchaseCouponAnimator");
        logger.c(throwable);
    }

    /**
     * The caller supplies the context key under which this handler is installed.
     */
    public CouponErrorHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
