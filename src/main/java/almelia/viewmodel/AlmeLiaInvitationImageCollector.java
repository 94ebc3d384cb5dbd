/*
 * Writes each received invitation image URL into the view model's uiState as an InviteContent
 * state, replacing whatever state was there. create binds the view model and the received value to
 * a new instance, invoke runs it, and invokeSuspend finishes without suspending.
 */
package almelia.viewmodel;

import app.navigation9.UiState;

import fB.C0_2;

import kotlin.Unit;
import rz.u_2;

@xz.f_2(c = "co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaViewModel$observeInvitationImageUrl$2", f = "AlmeLiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class AlmeLiaInvitationImageCollector extends xz.j_2 implements kotlin.jvm.functions.Function2 {
    public final AlmeLiaViewModel viewModel;
    public Object imageUrl;

    public AlmeLiaInvitationImageCollector(AlmeLiaViewModel almeLiaViewModel, vz.d_2<? super AlmeLiaInvitationImageCollector> continuation) {
        super(2, (vz.d_2) continuation);
        this.viewModel = almeLiaViewModel;
    }

    @Override
    public final vz.d_2<Unit> create(Object obj, vz.d_2<?> continuation) {
        AlmeLiaInvitationImageCollector almeLiaInvitationImageCollector = new AlmeLiaInvitationImageCollector(this.viewModel, (vz.d_2) continuation);
        // Kept untyped here, but invoke casts its argument to String first, so a non-String value
        // fails there with ClassCastException.
        almeLiaInvitationImageCollector.imageUrl = obj;
        return (vz.d_2<Unit>) (vz.d_2) almeLiaInvitationImageCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlmeLiaInvitationImageCollector) (Object) create((String) obj, (vz.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wz.a_2 coroutineSingletons = wz.a_2.COROUTINE_SUSPENDED;
        u_2.b(obj);
        String str = (String) this.imageUrl;

        C0_2 mutableStateFlow = this.viewModel.uiState;
        Object value;
        // Repeats until g returns true for the value just read; that value is cast but is not used
        // to build the new state.
        do {
            value = mutableStateFlow.getValue();
            UiState uiState = (UiState) value;
        } while (!mutableStateFlow.g(value, new UiState.InviteContent(str)));
        return Unit.INSTANCE;
    }
}
