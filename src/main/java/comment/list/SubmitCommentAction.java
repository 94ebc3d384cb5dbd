/*
 * Function0 that handles a comment's menu action. For a comment that is neither punished nor
 * deleted, it posts the comment, the text, the current theme and the owner-view flag to
 * commentMenuEvents if the user is logged in. Otherwise it posts a null event to clickEvents.
 */
package comment.list;

import app.model7.CommentEntry;

import app.common2.EventUtils;

import app.convert.Quadruple;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitCommentAction implements Function0 {
    public final CommentEntry commentView;
    public final CommentListViewModel viewModel;
    public final String text;


    public SubmitCommentAction(CommentEntry commentView, CommentListViewModel viewModel, String text) {
        this.commentView = commentView;
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        CommentEntry commentView = this.commentView;
        // A punished or deleted comment does nothing at all, not even the logged-out click event.
        if (!commentView.punished && !commentView.deleted) {
            // The result of d() is cast to Boolean and unboxed, so a null result throws
            // NullPointerException.
            if ((Boolean) viewModel.isLoggedIn.request(Unit.INSTANCE).d()) {
                CommentColorScheme color = this.viewModel.commentTheme;
                Boolean ownerViewable = this.viewModel.isOwnerView;
                Quadruple<CommentEntry, String, CommentColorScheme, Boolean> menuEvent = new Quadruple<>(this.commentView, this.text, color, ownerViewable);
                this.viewModel.commentMenuEvents.postValue(menuEvent);
            } else {
                // Callers not logged in get a click event instead of the menu.
                EventUtils.postNullValue(this.viewModel.clickEvents);
            }
        }

        return Unit.INSTANCE;
    }
}
