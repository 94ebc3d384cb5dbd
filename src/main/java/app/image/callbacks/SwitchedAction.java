/*
 * A single Function0 whose action is chosen by kind, casting target and argument to the types each
 * branch needs. Kind 0 sends a CreateStory destination for a story to the profile navigator, kind
 * 1 opens the report dialog on a comment list fragment, and any other value calls the sellers
 * card's more-click handler.
 */
package app.image.callbacks;

import app.discover.sellers.HorizontalSellersCard;
import app.model7.ReplyEntry;
import app.profile.event.NavDestination;

import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel;

import kotlin.Unit;

import show.grip.presentation.comment.CommentListFragment;

import story.StoryItemModel;

public final class SwitchedAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;

    public final Object argument;


    public SwitchedAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }


    @Override
    public final Object invoke() {
        // kind is not checked against the types of target and argument; for example, kind 1 with a
        // ProfileDependencies target throws ClassCastException. Any kind other than 0 or 1,
        // including negative values, falls to the default branch.
        switch (this.kind) {
            case 0:
                ProfileNavigatorViewModel profileNavigatorViewModel = ((ProfileDependencies) this.target).navigatorViewModel;

                String storyId = ((StoryItemModel) this.argument).storyId;
                // Only the story ID is forwarded, and it is read at invoke time, so a later change
                // to storyId is picked up.
                profileNavigatorViewModel.navigationEvents.b(new NavDestination.CreateStory(storyId));

                return Unit.INSTANCE;
            case 1:
                ((CommentListFragment) this.target).showReportDialog((ReplyEntry) this.argument);
                return Unit.INSTANCE;

            default:
                ((HorizontalSellersCard) this.target).onMoreClick.invoke_2((String) this.argument);
                return Unit.INSTANCE;
        }
    }
}
