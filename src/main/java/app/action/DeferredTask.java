/*
 * Wraps one of two deferred callbacks in a single Provider so code that calls invoke() later needs
 * no knowledge of which one it holds. The constructor used fixes kind. The router constructor sets
 * 0, which forwards a posted-reply notification to the router's view model. The reply constructor
 * sets 1, which either opens the reply menu or fires a click event, depending on login state.
 */
package app.action;

import app.convert.Quadruple;

import app.model7.ReplyEntry;

import app.common2.EventUtils;

import app.story.domain.StoryType;

import comment.list.CommentListViewModel;

import kotlin.Unit;
import functions.Provider;

public final class DeferredTask implements Provider {
    /**
     * Selects the branch in invoke; owner, key and arg are cast according to it, so they must
     * match the constructor that set it.
     */
    public final int kind;
    public final Object owner;
    public final String key;
    public final Object arg;

    public DeferredTask(ReplyEntry reply, CommentListViewModel vm, String key) {
        this.kind = 1;
        this.owner = reply;
        this.arg = vm;
        this.key = key;
    }

    public DeferredTask(StoryDetailRouter router, String label, StoryType commentEvent) {
        this.kind = 0;
        this.owner = router;
        this.key = label;
        this.arg = commentEvent;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((StoryDetailRouter) this.owner).viewModel.onReplyPosted(this.key, (StoryType) this.arg);
                return Unit.INSTANCE;
            default:
                ReplyEntry reply = (ReplyEntry) this.owner;
                // A punished or deleted reply produces neither a menu event nor a click event, yet
                // invoke still returns Unit.
                if (!reply.punished && !reply.deleted) {
                    CommentListViewModel vm = (CommentListViewModel) this.arg;
                    // A logged-in user gets a menu event carrying the reply, the key, the current
                    // theme and the owner-view flag; any other user triggers clickEvents instead.
                    if ((Boolean) vm.isLoggedIn.execute(Unit.INSTANCE).getResult()) {
                        vm.replyMenuEvents.postValue(new Quadruple<>(reply, key, vm.commentTheme, vm.isOwnerView));
                    } else {
                        EventUtils.trigger(vm.clickEvents);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
