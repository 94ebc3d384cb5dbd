/*
 * Three static helpers: createFlow wraps block in a CreateFlowLambda with a null second argument
 * and passes it to fB.i_2.d; toFlowable pairs the flow with d0_2.b merged into vz.h_2.a;
 * toFlowableSource builds a Zq.b_2 from vz.h_2.a and the flow.
 */
package app.rx.convert;

import org.jetbrains.annotations.NotNull;

import Jy.r_2;
import Jy.w_2;
import cB.c1_2;
import cB.d0_2;

public final class RxConverters {

    public static @NotNull fB.b_2 createFlow(@NotNull w_2 block) {
        return fB.i_2.d(new CreateFlowLambda(block, null));
    }

    public static Jy.h_2 toFlowable(fB.g_2 flow) {
        vz.h_2 context = vz.h_2.a;
        jB.c_2[] injectors = jB.l_2.a;
        c1_2 dispatcher = d0_2.b;
        vz.f_2 publisherContext = vz.f_2.a_2.a_3.d(dispatcher, context);
        return Jy.h_2.B(new jB.d_2<>(flow, publisherContext));
    }

    public static r_2 toFlowableSource(fB.g_2 flow) {
        vz.h_2 context = vz.h_2.a;
        Zq.b_2 block = new Zq.b_2(context, flow);
        return r_2.create(block);
    }
}
