/*
 * Combiner that pairs the latest search text with an enabled flag: each call creates a new
 * instance holding the two values and returns Pair(query, enabled) at once, without suspending.
 */
package producttab;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel$observeProductSearch$2", f = "ProductTabViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveProductSearchContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set only by invoke for the run it starts; each call uses its own instance, so calls never
    // share these values.
    public CharSequence query;
    public boolean enabled;

    // The arity goes to SuspendLambda; invoke always passes 3, for query, flag and continuation.
    public ObserveProductSearchContinuation(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new Pair(this.query, Boolean.valueOf(this.enabled));
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation2 = (Continuation) obj3;
        ObserveProductSearchContinuation operatorProductSearchContinuation = new ObserveProductSearchContinuation(3, continuation2);
        operatorProductSearchContinuation.query = (CharSequence) obj;
        // Unboxing throws NullPointerException if the flag is null; for example ("shoe", true)
        // yields Pair("shoe", true).
        operatorProductSearchContinuation.enabled = ((Boolean) obj2).booleanValue();
        return operatorProductSearchContinuation.invokeSuspend(Unit.INSTANCE);
    }
}
