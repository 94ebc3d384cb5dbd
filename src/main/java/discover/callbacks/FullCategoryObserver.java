/*
 * Observer that opens a new full-category dialog in the DiscoverFragment whenever its observed
 * value changes.
 */
package discover.callbacks;

import androidx.lifecycle.Observer;

import app.common2.ChildFragmentKt;

import show.grip.presentation.main.discover.experiment.DiscoverFragment;
import show.grip.presentation.main.discover.fullcategorydialog.FullCategoryDialogFragment;

public final class FullCategoryObserver
implements Observer {
    public final DiscoverFragment fragment;

    public FullCategoryObserver(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The emitted value is ignored and each emission creates a new dialog shown with a null
        // tag, so repeated emissions can stack dialogs.
        new FullCategoryDialogFragment().show(ChildFragmentKt.hideOnUserStayPauseFragmentManager(this.fragment), null);
    }
}
