/*
 * Declares one method that injects dependencies into the initial quiz start dialog fragment.
 */
package gamestart.injection;

import show.grip.presentation.gamestart.initial.InitialQuizStartDialogFragment;

public interface InitialQuizStartDialogInjector {
    abstract void inject(InitialQuizStartDialogFragment fragment);
}
