/*
 * Single-method callback that receives a GameAndChatInputDialogFragment instance.
 */
package app.dispatch8;

import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment;

public interface GameChatInputListener {
    void onGameAndChatInput(GameAndChatInputDialogFragment dialog);
}
