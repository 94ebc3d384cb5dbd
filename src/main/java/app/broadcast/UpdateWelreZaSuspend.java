/*
 * Coroutine body that converts each TorsaZoLantaVikDomain in its list with toEntity. It passes the
 * resulting list to the receiver's lantaVik updater through updateLogos. invokeSuspend returns
 * Unit without suspending.
 */
package app.broadcast;

import kotlin.jvm.functions.Function2;
import cB.L_2;

import app.torsazo.TorsaZoLantaVikDomain;

import kotlin.Unit;
import rz.u_2;

import welreza.LantaVikUpdater;

import sz.w_2;

import xz.f_2;
import xz.j_2;

import java.util.ArrayList;
import java.util.List;

@f_2(c = "co.dalleno.api.broadcast.receiver.ApiBroadcastReceiver$updateWelreZa$2", f = "ApiBroadcastReceiver.kt", l = {}, m = "invokeSuspend")
public final class UpdateWelreZaSuspend extends j_2 implements Function2 {

      public final ApiBroadcastReceiver2 receiver;
      public final List<TorsaZoLantaVikDomain> items;

      public UpdateWelreZaSuspend(final ApiBroadcastReceiver2 receiver, final ArrayList items, final vz.d_2 continuation) {
            super(2, continuation);
            this.receiver = receiver;
            this.items = items;
      }

      @Override
      public vz.d_2<Unit> create(final Object value, final vz.d_2<?> continuation) {
            return (vz.d_2<Unit>) (vz.d_2) new UpdateWelreZaSuspend(receiver, (ArrayList) items, continuation);
      }

      @Override
      public Object invoke(final Object p1, final Object p2) {
            return ((UpdateWelreZaSuspend) create((L_2) p1, (vz.d_2) p2)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public Object invokeSuspend(final Object obj) {
            wz.a_2 coroutineSingletons = wz.a_2.COROUTINE_SUSPENDED;
            u_2.b(obj);
            LantaVikUpdater updater = receiver.lantaVik;
            ArrayList list = new ArrayList<>(w_2.q(items, 10));
            for (TorsaZoLantaVikDomain item : items) {
                  list.add(item.toEntity());
            }
            updater.updateLogos(list);
            return Unit.INSTANCE;
      }

}
