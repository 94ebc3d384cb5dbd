package app.ui.contract;

import androidx.lifecycle.O_2;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

import story.StoryDetailCallback;

/**
 * Result screen contract made of display live data plus close and share streams.
 */
public interface ResultViewModel {

    @NotNull
    O_2 titleLiveData();

    @NotNull
    O_2 subtitleLiveData();

    @NotNull
    O_2 imageLiveData();

    @NotNull
    O_2 nameLiveData();

    @NotNull
    O_2 dateLiveData();

    @NotNull
    O_2 countLiveData();

    @NotNull
    O_2 statusLiveData();

    @NotNull
    O_2 messageLiveData();

    @NotNull
    O_2 buttonLiveData();

    @NotNull
    O_2 visibleLiveData();

    @NotNull
    Flow2 closeFlow();

    @NotNull
    Flow2 shareFlow();

    /**
     * Callback for opening story details from the result screen.
     */
    @NotNull
    StoryDetailCallback storyDetailCallback();
}
