package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dalleno.common.ui.widget.ContentsPlayerSwipeGuideView;
import co.dalleno.common.ui.widget.HorizontalSlidingPanel;

/**
 * Holds a sliding panel screen made of plain views and three nested bindings; all fields are final
 * and set only by the constructor.
 */
public final class SlidingPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentsLayout;

    /**
     * sliderLayout and panelLayout are bindings of included layouts, each with its own root view.
     */
    @NonNull
    public final VideoPlayerBinding sliderLayout;

    @NonNull
    public final TouchTextBinding panelLayout;

    @NonNull
    public final HorizontalSlidingPanel slidingPanel;

    @NonNull
    public final ContentsPlayerSwipeGuideView swipingGuideView;

    /**
     * The swipe guide text is a nested ProfileBinding, not a single TextView.
     */
    @NonNull
    public final ProfileBinding swipingGuideTextLayout;

    public SlidingPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentsLayout, @NonNull VideoPlayerBinding sliderLayout,
            @NonNull TouchTextBinding panelLayout, @NonNull HorizontalSlidingPanel slidingPanel,
            @NonNull ContentsPlayerSwipeGuideView swipingGuideView,
            @NonNull ProfileBinding swipingGuideTextLayout) {
        this.rootView = rootView;
        this.contentsLayout = contentsLayout;
        this.sliderLayout = sliderLayout;
        this.panelLayout = panelLayout;
        this.slidingPanel = slidingPanel;
        this.swipingGuideView = swipingGuideView;
        this.swipingGuideTextLayout = swipingGuideTextLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
