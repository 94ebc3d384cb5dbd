/*
 * Converts a captured list of TorsaZoLantaVikDomain logos to entities with toEntity and passes the
 * converted list to the view model's lantaVik updater in one updateLogos call. create builds a new
 * instance over the same view model and list, ignoring its first argument, and invoke runs that
 * instance.
 */
package almelia.viewmodel;

import app.torsazo.TorsaZoLantaVikDomain;

import cB.L_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import rz.u_2;

import welreza.LantaVikUpdater;

import sz.w_2;

@xz.f_2(c = "co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaViewModel$updateWelreZa$2", f = "AlmeLiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class LantaVikUpdateTask extends xz.j_2 implements kotlin.jvm.functions.Function2 {
    public final AlmeLiaViewModel viewModel;
    public final List<TorsaZoLantaVikDomain> logos;

    public LantaVikUpdateTask(AlmeLiaViewModel almeLiaViewModel, ArrayList arrayList, vz.d_2 continuation) {
        super(2, continuation);
        this.viewModel = almeLiaViewModel;
        this.logos = arrayList;
    }

    @Override
    public final vz.d_2<Unit> create(Object obj, vz.d_2<?> continuation) {
        // The list is passed on by reference, not copied, so changes made to it before
        // invokeSuspend runs are seen by the update.
        ArrayList<TorsaZoLantaVikDomain> logos = (ArrayList) this.logos;
        return (vz.d_2<Unit>) (vz.d_2) new LantaVikUpdateTask(this.viewModel, logos, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LantaVikUpdateTask) (Object) create((L_2) obj, (vz.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wz.a_2 coroutineSingletons = wz.a_2.COROUTINE_SUSPENDED;
        u_2.b(obj);
        LantaVikUpdater lantaVikUpdater = this.viewModel.lantaVik;

        Iterable iterable = this.logos;
        ArrayList arrayList = new ArrayList(w_2.q(iterable, 10));
        // Order is kept, so entity i comes from logo i. An empty list still leads to one
        // updateLogos call, with an empty list.
        for (Object next : iterable) {
            arrayList.add(((TorsaZoLantaVikDomain) next).toEntity());
        }
        lantaVikUpdater.updateLogos(arrayList);
        return Unit.INSTANCE;
    }
}
