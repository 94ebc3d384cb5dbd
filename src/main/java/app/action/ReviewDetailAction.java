/*
 * Runs one of two actions when invoked. Kind 0 hands the id of the story inside a story-menu event
 * to the router's view model. Every other kind asks the review-detail fragment to report a reply.
 */
package app.action;

import app.model7.ReplyEntry;

import app.story.state.StoryEvent;

import kotlin.Unit;
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment;

import functions.Provider;

public final class ReviewDetailAction implements Provider {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * The second argument becomes owner, the receiver of the call, and the third becomes payload,
     * its data.
     */
    public ReviewDetailAction(int kind, Object payload, Object owner) {
        this.kind = kind;
        this.owner = payload;
        this.payload = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((StoryDetailRouter) this.owner).viewModel.onStoryId(((StoryEvent.ActionEvent.OpenOtherStoryMenu) this.payload).item.story.id);
                return Unit.INSTANCE;
            default:
                ((ReviewDetailNavDestFragment) this.owner).reportReview((ReplyEntry) this.payload);
                return Unit.INSTANCE;
        }
    }
}
