/*
 * Suspend lambda that takes a Boolean and applies it to whether the fragment's pager accepts swipe
 * input. invoke builds a fresh instance through create, which stores the unboxed flag in Z$0, and
 * then runs invokeSuspend once. The body never suspends and returns Unit.
 */
package app.content.mapping;

import app.ui.binding.PagerBinding9;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import rz.u_2;

import show.grip.presentation.contentplay.ContentsPlayFragment;

import kotlin.coroutines.Continuation;

import wz.a_2;

import xz.f_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@f_2(c = "show.grip.presentation.contentplay.ContentsPlayFragment$observeData$4", f = "ContentsPlayFragment.kt", l = {}, m = "invokeSuspend")
public final class ContentsPlayUserInputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create and read by invokeSuspend; an instance run without create applies the
    // default false.
    public boolean Z$0;
    public final ContentsPlayFragment fragment;

    public ContentsPlayUserInputCoroutine(ContentsPlayFragment contentsPlayFragment, Continuation<? super ContentsPlayUserInputCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = contentsPlayFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ContentsPlayUserInputCoroutine contentsPlayUserInputCoroutine = new ContentsPlayUserInputCoroutine((ContentsPlayFragment) this.fragment, (Continuation) continuation);
        contentsPlayUserInputCoroutine.Z$0 = ((Boolean) value).booleanValue();
        return (Continuation) contentsPlayUserInputCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        Boolean enabled = (Boolean) value;
        // The result is unused; unboxing a null value throws NullPointerException here, before
        // create runs.
        enabled.booleanValue();
        return ((ContentsPlayUserInputCoroutine) create(enabled, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u_2.b(object);
        boolean enabled = this.Z$0;
        PagerBinding9 pagerBinding9 = (PagerBinding9) this.fragment.binding;
        // These null checks turn the call into a no-op when the fragment has no binding or the
        // binding has no pager, instead of throwing.
        if (pagerBinding9 != null) {
            ViewPager2 pager = pagerBinding9.pager;
            if (pager != null) {
                pager.setUserInputEnabled(enabled);
            }
        }

        return Unit.INSTANCE;
    }
}
