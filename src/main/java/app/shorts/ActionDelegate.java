/*
 * Adapts a ShortsMoreItem to ContentRunnableModel, so perform fires that item's onMoreClicked
 * callback with no arguments.
 */
package app.shorts;

import app.model4.ContentRunnableModel;

public final class ActionDelegate implements ContentRunnableModel {
    public final ShortsMoreItem delegate;

    public ActionDelegate(final ShortsMoreItem delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void perform() {
        this.delegate.onMoreClicked.invoke();
    }
}
