/*
 * Coroutine body that opens a product list and cart dialog each time it receives a
 * ProductListAndCartDialogFragmentArgs value. invoke casts the value, builds a fresh instance
 * through create and runs it at once; the body never suspends and ends with Unit. Every value
 * shows a new dialog instance, so two values in a row show two dialogs.
 */
package app.promotion.coroutines;

import app.callbacks6.ProductListAndCartDialogFragmentArgs;
import app.common2.ChildFragmentKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment;
import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragment;

@DebugMetadata(c = "show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragment$observeData$2", f = "PromotionContentPlayNavDestFragment.kt", l = {}, m = "invokeSuspend")
public final class PromotionPlayerProductsCoroutine extends SuspendLambda implements Function2 {
    public final
    PromotionContentPlayNavDestFragment fragment;
    // Stored untyped by create and cast back to the args type in invokeSuspend; the cast in invoke
    // makes a value of the wrong type fail before create runs.
    public Object state;

    public PromotionPlayerProductsCoroutine(PromotionContentPlayNavDestFragment fragment, Continuation<? super PromotionPlayerProductsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PromotionPlayerProductsCoroutine promotionPlayerProductsCoroutine = new PromotionPlayerProductsCoroutine(fragment, (Continuation) completion);
        promotionPlayerProductsCoroutine.state = value;
        return (Continuation<Unit>) (Continuation) promotionPlayerProductsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PromotionPlayerProductsCoroutine) (Object) create((ProductListAndCartDialogFragmentArgs) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProductListAndCartDialogFragmentArgs productListAndCartDialogFragmentArgs = (ProductListAndCartDialogFragmentArgs) this.state;
        // The dialog is shown on the fragment's child fragment manager, obtained through
        // ChildFragmentKt, and no tag is given.
        ProductListAndCartDialogFragment.Companion.newInstance(productListAndCartDialogFragmentArgs).show(ChildFragmentKt.childFragmentManager(this.fragment), null);
        return Unit.INSTANCE;
    }
}
