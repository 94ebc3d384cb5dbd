/*
 * A Kotlin Function0 with two behaviours chosen by type, both returning Unit. Type 0 opens the
 * common confirm dialog for a profile, set up by a ProfileDialogConfigurer built from the target
 * and both arguments. Any other type passes null to the card list navigator's scheme handler. It
 * then records a tracking event on the card list view model, built from the card's viewId.
 */
package app.lazy.factory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import profile.live.ProfileLiveContentItem;

import show.grip.presentation.main.cards.CardListViewModel;

import app.story.domain.StoryType;

import app.model7.CardEntryFollowingStory;
import app.model7.CardItem;

import format.Format2;

import dialog.CommonConfirmDialogs;

public final class DispatchTask implements Function0<Object> {
    public final Object arg1;
    public final Object arg2;
    public final Object target;
    public final int type;

    /**
     * The constructor takes the target, then the first argument, then the second argument, and the
     * type last.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        Object obj2 = this.arg1;
        Object obj3 = this.arg2;
        switch (this.type) {
            case 0:
                ProfileContentActions profileActions = (ProfileContentActions) obj;
                CommonConfirmDialogs.commonConfirmDialog(profileActions.fragmentManagerProvider.invoke(), null, new ProfileDialogConfigurer(profileActions, (String) obj2, (ProfileLiveContentItem) obj3, 0));
                return Unit.INSTANCE;
            default:
                CardListViewModel.CardListNavigator cardListNavigator = ((CardListViewModel.CardListStore) obj).viewModel.navigator;
                StoryType.StoryTypeFactory storyTypeFactory = StoryType.factory;
                // The navigator receives null before the tracking event is sent.
                cardListNavigator.onSchemeReceived(null);
                // The second argument must be a CardItem that is also a CardEntryFollowingStory;
                // otherwise the cast throws ClassCastException.
                String viewId = ((CardEntryFollowingStory) ((CardItem) obj3)).viewId;
                String eventName = Format2.prefixed(viewId, "viewId", "viewId.", viewId);
                ((CardListViewModel) obj2).trackEvent(eventName, "title", null);
                return Unit.INSTANCE;
        }
    }
}
