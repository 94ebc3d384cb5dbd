/*
 * Binds a player page whose ConstraintLayout root contains a content layout, a horizontal sliding
 * panel, a swipe guide view and three nested layouts bound through their own binding classes. bind
 * is the only factory. It walks six ids in a fixed order, binds each nested layout as soon as it
 * is found, and builds the instance only once all six are present. The exception names the first
 * id that is absent.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dalleno.common.ui.widget.ContentsPlayerSwipeGuideView;
import co.dalleno.common.ui.widget.HorizontalSlidingPanel;

public final class SlidingPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentsLayout;

    @NonNull
    public final VideoPlayerBinding sliderLayout;

    @NonNull
    public final TouchTextBinding panelLayout;

    @NonNull
    public final HorizontalSlidingPanel slidingPanel;

    @NonNull
    public final ContentsPlayerSwipeGuideView swipingGuideView;

    @NonNull
    public final ProfileBinding swipingGuideTextLayout;

    /**
     * Stores the views and nested bindings unchecked; bind supplies them in this parameter order.
     */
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
    /**
     * Binds the shorts player page (layout fragment_shorts); throws when a view is missing.
     */
    @NonNull
    public static SlidingPanelBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the final throw can name whichever step failed;
        // with the contents and slider layouts found but shorts_panel_layout absent, the message
        // names shorts_panel_layout.
        int id = R.id.shorts_contents_layout;
        ConstraintLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentsLayout != null) {
            id = R.id.shorts_slider_layout;
            View sliderLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (sliderLayoutView != null) {
                // Nested bindings run in the middle of the walk, so any exception thrown by
                // VideoPlayerBinding.bind surfaces before the later ids are checked.
                VideoPlayerBinding sliderLayout = VideoPlayerBinding.bind(sliderLayoutView);
                id = R.id.shorts_panel_layout;
                View panelLayoutView = ViewBindings.findChildViewById(rootView, id);
                if (panelLayoutView != null) {
                    // Same ordering as the slider: the panel is bound before shorts_sliding_panel
                    // is searched.
                    TouchTextBinding panelLayout = TouchTextBinding.bind(panelLayoutView);
                    id = R.id.shorts_sliding_panel;
                    HorizontalSlidingPanel slidingPanel = ViewBindings.findChildViewById(rootView, id);
                    if (slidingPanel != null) {
                        id = R.id.shorts_swiping_guide_view;
                        ContentsPlayerSwipeGuideView swipingGuideView = ViewBindings.findChildViewById(rootView, id);
                        if (swipingGuideView != null) {
                            id = R.id.shorts_swiping_guide_text_layout;
                            View swipingGuideTextLayoutView = ViewBindings.findChildViewById(rootView, id);
                            if (swipingGuideTextLayoutView != null) {
                                ProfileBinding swipingGuideTextLayout = ProfileBinding.bind(swipingGuideTextLayoutView);
                                // The root cast assumes the layout's root is a ConstraintLayout;
                                // otherwise this line throws ClassCastException even though every
                                // lookup succeeded.
                                return new SlidingPanelBinding((ConstraintLayout) rootView, contentsLayout, sliderLayout, panelLayout, slidingPanel, swipingGuideView, swipingGuideTextLayout);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
