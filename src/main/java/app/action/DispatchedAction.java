/*
 * Wraps one of two UI actions as a Provider selected by kind. Kind 0 passes a story-menu event's
 * item, position and bitmap to the router's view model. Any other value reports the story's user
 * id to the list's event receiver.
 */
package app.action;

import app.story.state.StoryEvent;

import kotlin.Unit;
import story.ui.StoryDetailListener;

import functions.Provider;

import app.story.domain.StoryDomain;

import story.list.navigation.StoryListDependencies;

public final class DispatchedAction implements Provider {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * The second argument is stored in owner, the object called, and the third in payload, the
     * data it receives.
     */
    public DispatchedAction(int kind, Object payload, Object owner) {
        this.kind = kind;
        this.owner = payload;
        this.payload = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StoryDetailListener viewModel = ((StoryDetailRouter) this.owner).viewModel;
                StoryEvent.ActionEvent.OpenOtherStoryMenu event = (StoryEvent.ActionEvent.OpenOtherStoryMenu) this.payload;
                viewModel.onThumbnailLoaded(event.item, event.position, event.viewBitmap);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so owner must then be StoryListDependencies and
            // payload a StoryDomain.
            default:
                ((StoryListDependencies) this.owner).eventReceiver.onUserClicked(((StoryDomain) this.payload).user.id);
                return Unit.INSTANCE;
        }
    }
}
