/*
 * Declares one method that injects dependencies into an InitialQuizResultFragment.
 */
package app.quiz.di;

import show.grip.presentation.gameresult.initialquiz.InitialQuizResultFragment;

public interface InitialQuizResultInjector {
    void injectInto(InitialQuizResultFragment fragment);
}
