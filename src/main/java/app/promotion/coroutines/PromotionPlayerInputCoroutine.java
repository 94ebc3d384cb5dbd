/*
 * Coroutine body that applies each Boolean it receives to the fragment pager's user-input flag, so
 * swiping is switched on or off as the value changes. invoke builds a fresh instance through
 * create for every value and runs it at once; the body never suspends. If the fragment's binding
 * or its pager is null, the value is dropped without error.
 */
package app.promotion.coroutines;

import app.ui.binding.PagerBinding9;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragment;

@DebugMetadata(c = "show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragment$observeData$1", f = "PromotionContentPlayNavDestFragment.kt", l = {}, m = "invokeSuspend")
public final class PromotionPlayerInputCoroutine extends SuspendLambda implements Function2 {
    public final
    PromotionContentPlayNavDestFragment fragment;
    // Unboxed from the value in create, so a null value would throw NullPointerException there;
    // the booleanValue call in invoke throws it even earlier.
    public boolean inputEnabled;

    public PromotionPlayerInputCoroutine(PromotionContentPlayNavDestFragment fragment, Continuation<? super PromotionPlayerInputCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PromotionPlayerInputCoroutine promotionPlayerInputCoroutine = new PromotionPlayerInputCoroutine(fragment, (Continuation) completion);
        promotionPlayerInputCoroutine.inputEnabled = (Boolean) value;
        return (Continuation<Unit>) (Continuation) promotionPlayerInputCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((PromotionPlayerInputCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.inputEnabled;
        // binding is read on every run rather than kept, so a value that arrives while binding is
        // null is simply skipped by the checks below.
        PagerBinding9 pagerBinding9 = (PagerBinding9) this.fragment.binding;
        if (pagerBinding9 != null) {
            ViewPager2 viewPager2 = pagerBinding9.pager;
            if (viewPager2 != null) {
                viewPager2.setUserInputEnabled(enabled);
            }
        }
        return Unit.INSTANCE;
    }
}
