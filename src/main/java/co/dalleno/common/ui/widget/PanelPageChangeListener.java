/*
 * Feeds a ViewPager's scroll callbacks into a HorizontalSlidingPanel's fields and views.
 * Scroll-state changes set the panel's dragging and idle flags. The scroll offset is turned by the
 * panel's pageScroller into an alpha that cross-fades fadeInView against fadeOutView. Page
 * selection compares the new position with the scroller's current page, sets selected, and calls
 * the selected or deselected listener. Those listeners receive the dragging flag, so a selection
 * that ends a user swipe reports true.
 */
package co.dalleno.common.ui.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PanelPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final HorizontalSlidingPanel panel;

    public PanelPageChangeListener(HorizontalSlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        HorizontalSlidingPanel slidingPanel = this.panel;
        // hiddenView is made visible on every state change, idle included, and nothing here hides
        // it again.
        View view = slidingPanel.hiddenView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // Settling leaves dragging unchanged, so a
        // fling keeps the value set while the finger was down.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                slidingPanel.dragging = true;
            }
        } else {
            slidingPanel.dragging = false;
        }
        slidingPanel.idle = state == ViewPager.SCROLL_STATE_IDLE;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        HorizontalSlidingPanel slidingPanel = this.panel;
        // fadeOutView gets the complement of this value. For example, 0.25 gives fadeInView alpha
        // 0.25 and fadeOutView alpha 0.75. fadeInView is used without a null check, so it must be
        // set before any scroll.
        float interpolate = slidingPanel.pageScroller.interpolate(positionOffset, position);
        View fadeInView = slidingPanel.fadeInView;
        fadeInView.setAlpha(interpolate);
        // A fully transparent view is INVISIBLE, so it stops taking touches but keeps
        // its layout space.
        fadeInView.setVisibility(interpolate == 0.0f ? View.INVISIBLE : View.VISIBLE);
        float fadeOutAlpha = 1.0f - interpolate;
        View fadeOutView = slidingPanel.fadeOutView;
        if (fadeOutView != null) {
            fadeOutView.setAlpha(fadeOutAlpha);
        }
        View fadeOutTarget = slidingPanel.fadeOutView;
        if (fadeOutTarget != null) {
            fadeOutTarget.setVisibility(fadeOutAlpha == 0.0f ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        HorizontalSlidingPanel slidingPanel = this.panel;
        // Only the scroller's current page counts as selected; any other position deselects the
        // panel.
        if (position == slidingPanel.pageScroller.getCurrentPage()) {
            slidingPanel.selected = true;
            HorizontalSlidingPanel.OnPanelSelectedListener onPanelSelectedListener = slidingPanel.selectedListener;
            if (onPanelSelectedListener != null) {
                onPanelSelectedListener.onPanelSelected(slidingPanel.dragging);
                // Both branches return so the deselect path below runs only for other pages.
                return;
            }
            return;
        }
        slidingPanel.selected = false;
        HorizontalSlidingPanel.OnPanelDeselectedListener onPanelDeselectedListener = slidingPanel.deselectedListener;
        if (onPanelDeselectedListener != null) {
            onPanelDeselectedListener.onPanelDeselected(slidingPanel.dragging);
        }
    }
}
