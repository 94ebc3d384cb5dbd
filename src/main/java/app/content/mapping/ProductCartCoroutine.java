package app.content.mapping;

import app.callbacks6.ProductListAndCartDialogFragmentArgs;

import app.common2.ChildFragmentKt;

import rz.I_2;
import rz.u_2;

import show.grip.presentation.contentplay.ContentsPlayFragment;
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment;

import vz.d_2;

import wz.a_2;

import xz.f_2;
import xz.j_2;

import Fz.p_2;

/**
 * A suspend lambda that opens the product list and cart dialog for each args value it receives.
 */
@f_2(c = "show.grip.presentation.contentplay.ContentsPlayFragment$observeData$5", f = "ContentsPlayFragment.kt", l = {}, m = "invokeSuspend")
public final class ProductCartCoroutine extends j_2 implements p_2 {
    public Object pendingValue;
    public final ContentsPlayFragment fragment;

    public ProductCartCoroutine(ContentsPlayFragment contentsPlayFragment, d_2<? super ProductCartCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.fragment = contentsPlayFragment;
    }

    @Override
    public final d_2<I_2> create(Object productListAndCartDialogFragmentArgs, d_2<?> continuation) {
        ProductCartCoroutine productCartCoroutine = new ProductCartCoroutine((ContentsPlayFragment) this.fragment, (d_2) continuation);
        // The args are kept untyped here and cast back in invokeSuspend.
        productCartCoroutine.pendingValue = productListAndCartDialogFragmentArgs;
        return (d_2) productCartCoroutine;
    }

    @Override
    public final Object invoke(Object productListAndCartDialogFragmentArgs, Object obj) {
        return ((ProductCartCoroutine) create((ProductListAndCartDialogFragmentArgs) productListAndCartDialogFragmentArgs, (d_2) obj)).invokeSuspend(I_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before the dialog is shown.
        u_2.b(object);
        // The dialog is shown with a null tag through the fragment manager returned by
        // hideOnUserStayPauseFragmentManager.
        ProductListAndCartDialogFragment.Factory.newInstance((ProductListAndCartDialogFragmentArgs) this.pendingValue).u(ChildFragmentKt.hideOnUserStayPauseFragmentManager(this.fragment), null);
        return I_2.a;
    }
}
