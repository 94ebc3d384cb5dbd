/*
 * Watches a ViewPager2 whose pages belong to a ProfileLiveContentPlayHolder. It records each
 * selected page in the holder's view model and logs swipes. Scroll-state callbacks set
 * userScrolling on drag and clear it on idle. onPageSelected reads that flag, so only selections
 * reached by dragging send a swipe log. Selecting the last adapter item launches a
 * LastItemVisibleAction in the view model's coroutine scope.
 */
package app.feed.ui2;

import app.convert.BundleValueReader;
import app.profile.contentplay.LastItemVisibleAction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel;

public final class ProfilePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ProfileLiveContentPlayHolder fragment;
    public boolean userScrolling;
    public final ViewPager2 pager;

    public ProfilePageChangeListener(ProfileLiveContentPlayHolder fragment, ViewPager2 pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // SETTLING changes nothing here, so a drag that settles onto a new page still counts as
        // user scrolling when onPageSelected fires.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            this.userScrolling = false;
        } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            this.userScrolling = true;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        ProfileLiveContentPlayHolder it = this.fragment;
        ProfileLiveContentPlayViewModel viewModel = it.getViewModel();
        boolean userScrolling = this.userScrolling;
        // lastSelectedIndex is null before the first selection.
        Integer oldIndex= viewModel.getLastSelectedIndex();
        int toPosition = position;
        // The new index is stored only after oldIndex has been read, so the swipe log below gets
        // the real previous page and not the new one.
        viewModel.setLastSelectedIndex(position);
        // Programmatic page changes and the very first selection send no swipe log. For example, a
        // drag from page 2 to page 3 logs (2, 3).
        if (userScrolling && oldIndex != null) {
            int fromPosition = oldIndex;
            viewModel.sendSwipeLog(fromPosition, toPosition);
        }

        ViewPager2 viewPager = this.pager;
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        Integer itemCount = adapter != null ? adapter.getItemCount() : null;
        // With 5 items lastIndex is 4, so selecting page 4 starts the action below. With no
        // adapter or no items, lastIndex is -1 and matches no position.
        int lastIndex = BundleValueReader.orZero(itemCount) - 1;
        if (position == lastIndex) {
            ProfileLiveContentPlayViewModel viewModel1 = it.getViewModel();
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel1);
            LastItemVisibleAction t = new LastItemVisibleAction(viewModel1);
            // The view model's exception handler is passed as the coroutine context, so failures
            // in the action go to that handler and not to the pager callback.
            BuildersKt.launch(scope, viewModel1.getExceptionHandler(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> t.invoke(continuation));
        }
    }
}
