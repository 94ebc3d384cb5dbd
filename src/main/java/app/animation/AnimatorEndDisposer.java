/*
 * Listens to an Animator and acts only when it ends, calling a() on the stored emitter unless
 * isDisposed() already reports true. The start, repeat and cancel callbacks do nothing.
 */
package app.animation;

import Jy.t_2;

import Yy.A_2;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class AnimatorEndDisposer implements Animator.AnimatorListener {

    public final t_2 emitter;


    public AnimatorEndDisposer(A_2.a_2 emitter) {
        this.emitter = emitter;
    }


    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }


    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        t_2 current = this.emitter;
        // The field is typed t_2, but the constructor accepts only A_2.a_2, so this cast cannot
        // fail for objects built here.
        A_2.a_2 createEmitter = (A_2.a_2) current;
        if (!createEmitter.isDisposed()) {
            createEmitter.a();
        }
    }


    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }


    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
