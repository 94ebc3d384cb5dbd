/*
 * Runs the onImpressedWriteReview callback of a captured ProfileMainActions as the body of a
 * suspend block. create builds a fresh instance that shares the same ProfileMainActions. invoke
 * calls create with the scope and continuation, then runs invokeSuspend on the result with Unit.
 */
package profile2;

import kotlin.jvm.functions.Function2;
import app.profile.actions.ProfileMainActions;
import kotlin.Unit;
@xz.f_2(c = "co.dalleno.profile.ui.profile.store.view.screen.ProfileScreenKt$profileMainItems$3$1$1", f = "ProfileScreen.kt", l = {}, m = "invokeSuspend")
public final class ProfileTabCoroutine extends xz.j_2 implements Function2 {
    public final ProfileMainActions $tabModel;

    public ProfileTabCoroutine(ProfileMainActions profileMainActions, vz.d_2<? super ProfileTabCoroutine> continuation2) {
        super(2, (vz.d_2) continuation2);
        this.$tabModel = profileMainActions;
    }

    @Override
    public final vz.d_2<Unit> create(Object obj, vz.d_2<?> continuation2) {
        return (vz.d_2<Unit>) (vz.d_2) new ProfileTabCoroutine(this.$tabModel, (vz.d_2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to cB.L_2 and the second to vz.d_2 before create, so other
        // types fail here.
        return ((ProfileTabCoroutine) (Object) create((cB.L_2) obj, (vz.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wz.a_2 coroutineSingletons = wz.a_2.COROUTINE_SUSPENDED;
        // rz.u_2.b receives the incoming result before the callback runs. The body has no
        // suspension point and returns Unit once the callback returns.
        rz.u_2.b(obj);
        this.$tabModel.onImpressedWriteReview.invoke();
        return Unit.INSTANCE;
    }
}
