/*
 * Declares one callback that receives an answer input dialog fragment to show.
 */
package answer.input.nav;

import show.grip.presentation.inputtext.inputanswer.AnswerInputDialogFragment;

public interface AnswerInputNavigator {
    void showAnswerInput(AnswerInputDialogFragment answerInputDialogFragment);
}
