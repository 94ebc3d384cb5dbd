/*
 * When its own a() runs, calls a() on the stored emitter, unless the emitter already reports
 * isDisposed().
 */
package app.animation;

import Jy.t_2;

import Yy.A_2;

public final class DisposableCanceller implements u2.b_2.i_2 {
    public final t_2 emitter;


    public DisposableCanceller(A_2.a_2 emitter) {
        this.emitter = emitter;
    }


    @Override
    public final void a() {
        A_2.a_2 createEmitter = (A_2.a_2) this.emitter;
        if (!createEmitter.isDisposed()) {
            createEmitter.a();
        }
    }
}
