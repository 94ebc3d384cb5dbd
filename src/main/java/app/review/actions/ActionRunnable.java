/*
 * Runnable that chooses its action by kind. Kind 0 treats host as a SearchReviewState and calls
 * update(false) on its event queue. Any other kind treats host as a MakeHighlightViewModel and
 * passes its openEvent to EventUtils.release.
 */
package app.review.actions;

import app.action.Runnable;

import app.common2.EventUtils;

import show.grip.presentation.makeHighlight.MakeHighlightViewModel;
import show.grip.presentation.search.result.review.SearchReviewViewModel;

public final class ActionRunnable implements Runnable {
    public final Object host;
    public final int kind;

    public ActionRunnable(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            // host must match the kind, or the cast throws ClassCastException.
            case 0:
                ((SearchReviewViewModel.SearchReviewState) host).eventQueue.update(false);
                break;
            default:
                EventUtils.release(((MakeHighlightViewModel) host).openEvent);
                break;
        }
    }
}
