/*
 * Kotlin coroutine body that creates an AlmeLiaDialogFragment whose arguments carry a referrer
 * page of type web with the fragment's URL. It passes the dialog to a fragment manager obtained
 * from the hosting OpenUrlFragment. The body never suspends and completes with Unit.
 */
package app.openurl;

import kotlin.jvm.functions.Function2;
import app.common2.ChildFragmentKt;

import co.dalleno.common.grip.logger.model.PageLogReferrer;
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment;

import kotlin.Unit;
import rz.r_2;
import rz.u_2;

import show.grip.presentation.openurl.OpenUrlFragment;

import xz.f_2;
import xz.j_2;

@f_2(f = "OpenUrlFragment.kt", l = {}, m = "invokeSuspend", c = "show.grip.presentation.openurl.OpenUrlFragment$maybeObserveShowSignInDialog$1")
public final class ShowSignInDialogCoroutine extends j_2 implements Function2 {

    public final OpenUrlFragment fragment;

    public ShowSignInDialogCoroutine(OpenUrlFragment fragment, vz.d_2<? super ShowSignInDialogCoroutine> continuation) {
        super(2, (vz.d_2) continuation);
        this.fragment = fragment;
    }

    // Each run gets a fresh instance bound to the same fragment.
    @Override
    public final vz.d_2<Unit> create(Object obj, vz.d_2<?> continuation) {
        return (vz.d_2<Unit>) (vz.d_2) new ShowSignInDialogCoroutine(this.fragment, (vz.d_2) continuation);
    }

    // Casts the first argument to Unit, builds a new instance through create, and runs it at once
    // with Unit.
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowSignInDialogCoroutine) (Object) create((Unit) obj, (vz.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wz.a_2 coroutineSingletons = wz.a_2.COROUTINE_SUSPENDED;
        u_2.b(obj);
        r_2[] pairArr = new r_2[1];
        OpenUrlFragment openUrlFragment = this.fragment;
        // The page pairs the fixed type web with the URL from the fragment's arguments, read when
        // the body runs rather than when the coroutine is created.
        PageLogReferrer.Page page = new PageLogReferrer.Page("web", this.fragment.getArgs().url);
        AlmeLiaDialogFragment almeLiaDialog = new AlmeLiaDialogFragment();
        pairArr[0] = new r_2<>("referrer", page);
        // The argument holds one entry, keyed referrer, whose value is the page.
        almeLiaDialog.setArguments(a2.c_2.a(pairArr));
        almeLiaDialog.u(ChildFragmentKt.hideOnUserStayPauseFragmentManager(openUrlFragment), null);
        return Unit.INSTANCE;
    }
}
