package app.ui.contract;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import livedata.BindingLifecycle2;

/**
 * State of a refreshable tag list screen under a title bar (ProgressListBinding): observed values
 * for the progress, count, refreshing, tag container, title drawable and title, and dispatch
 * targets for the refresh, the title bar buttons, the title and the tag container.
 */
public interface ProgressListViewModel {
    LiveData<Boolean> getPlayCommand();
    LiveData<Long> getLoadingState();
    BindingLifecycle2 getPauseCommand();
    LiveData<Boolean> getNavigationState();
    LiveData<Drawable> getMediaTitle();
    LiveData<CharSequence> getTitleState();
    Object getRefreshCommand();
    Object getPlayerBack();
    Object getShareItem();
    Object getTagListCommand();
    Object getSwitchItem();
}
