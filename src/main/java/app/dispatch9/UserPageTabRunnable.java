/*
 * A Runnable that carries a string alongside its target. Type 0 opens the user page for that
 * string on the HOME tab through the ranking detail navigator. Every other type wraps the chat
 * session and the string in a ButtonHandler and posts it to the session's dispatcher.
 */
package app.dispatch9;

import actions.Runnable;

import app.feed3.ChatSession;

import sortdialog.ButtonHandler;

import show.grip.domain.model.UserPageTabType;

import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel;

public final class UserPageTabRunnable implements Runnable {
    public final Object target;
    public final String name;
    public final int type;

    /**
     * The parameters come in the order string, type, target, unlike the sibling runnables, which
     * take the target first.
     */
    public UserPageTabRunnable(String str, int i, Object obj) {
        this.name = str;
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        String str = this.name;
        Object obj = this.target;
        switch (i) {
            case 0:
                GripperRankingTabDetailViewModel viewModel = (GripperRankingTabDetailViewModel) obj;
                viewModel.navigator.openUserPage(str, UserPageTabType.HOME);
                return;
            default:
                ChatSession session = (ChatSession) obj;
                // The ButtonHandler is built with code 4 and receives both the session and the
                // string.
                session.dispatcher.post(new ButtonHandler(4, session, str));
                return;
        }
    }
}
