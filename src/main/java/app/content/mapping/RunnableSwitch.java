/*
 * Single Action that calls e(false) on target's refreshTrigger when target is a
 * ContentsPlayViewModel (kind 0) and on retryEvents of a content-list state for every other kind.
 * The caller must match kind to target's type.
 */
package app.content.mapping;

import io.reactivex.rxjava3.functions.Action;
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel;

// Runs one of several actions on the target, chosen by kind.
public final class RunnableSwitch implements Action {
    public final int kind;
    public final Object target;

    public RunnableSwitch(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ContentsPlayViewModel) this.target).refreshTrigger.e(false);
                return;
            default:
                ((HistoryOfContentListViewModel.ContentListState) this.target).retryEvents.e(false);
                return;
        }
    }
}
