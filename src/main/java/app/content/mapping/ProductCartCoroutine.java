/*
 * Suspend lambda that takes product-list dialog arguments and builds a dialog from them each time
 * it runs. invoke makes a fresh instance through create, which keeps the arguments in
 * pendingValue, and then runs invokeSuspend once. The body never suspends: it passes a fragment
 * manager obtained from the fragment to the new dialog's u method and returns Unit.
 */
package app.content.mapping;

import app.callbacks6.ProductListAndCartDialogFragmentArgs;

import app.common2.ChildFragmentKt;

import kotlin.Unit;
import rz.u_2;

import show.grip.presentation.contentplay.ContentsPlayFragment;
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment;

import kotlin.coroutines.Continuation;

import wz.a_2;

import xz.f_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@f_2(c = "show.grip.presentation.contentplay.ContentsPlayFragment$observeData$5", f = "ContentsPlayFragment.kt", l = {}, m = "invokeSuspend")
public final class ProductCartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Written only by create and read once by invokeSuspend; it must hold a
    // ProductListAndCartDialogFragmentArgs, or the cast there throws.
    public Object pendingValue;
    public final ContentsPlayFragment fragment;

    public ProductCartCoroutine(ContentsPlayFragment contentsPlayFragment, Continuation<? super ProductCartCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = contentsPlayFragment;
    }

    @Override
    public final Continuation<Unit> create(Object productListAndCartDialogFragmentArgs, Continuation<?> continuation) {
        ProductCartCoroutine productCartCoroutine = new ProductCartCoroutine((ContentsPlayFragment) this.fragment, (Continuation) continuation);
        productCartCoroutine.pendingValue = productListAndCartDialogFragmentArgs;
        return (Continuation) productCartCoroutine;
    }

    @Override
    public final Object invoke(Object productListAndCartDialogFragmentArgs, Object obj) {
        // This cast rejects a wrong argument type with ClassCastException before any instance is
        // created.
        return ((ProductCartCoroutine) create((ProductListAndCartDialogFragmentArgs) productListAndCartDialogFragmentArgs, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u_2.b(object);
        // A new dialog instance is built on every run; the second argument to u is always null.
        ProductListAndCartDialogFragment.Factory.newInstance((ProductListAndCartDialogFragmentArgs) this.pendingValue).u(ChildFragmentKt.hideOnUserStayPauseFragmentManager(this.fragment), null);
        return Unit.INSTANCE;
    }
}
