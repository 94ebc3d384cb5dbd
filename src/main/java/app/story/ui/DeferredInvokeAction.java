/*
 * Zero-argument action that passes its stored story entry and index to the owner's entry-action
 * handler and returns Unit, so the call can be handed off and run later.
 */
package app.story.ui;

import functions.Provider;

import core.Unit;

import app.domain.entry.StoryEntryDomain;

public final  class DeferredInvokeAction implements Provider {
    public final ContentBinding owner;
    public final StoryEntryDomain item;
    public final int index;

    public DeferredInvokeAction(int index, ContentBinding owner, StoryEntryDomain item) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        owner.onEntryAction.invoke(item, index);
        return Unit.INSTANCE;
    }
}
