/*
 * Self-reposting step that advances a ViewPager2Flipper by one position and then schedules itself
 * again after flipInterval. Once flipping is false, a run does nothing and the chain ends.
 */
package app.ui.flipper;

import show.grip.presentation.shared.widget.viewpager.ViewPager2Flipper;

public final class AutoFlipRunnable implements Runnable {
    
    public final ViewPager2Flipper flipper;
    
    public AutoFlipRunnable(ViewPager2Flipper flipper) {
        this.flipper = flipper;
    }
    
    @Override
    public final void run() {
        ViewPager2Flipper flipper = this.flipper;
        if (flipper.flipping) {
            flipper.setDisplayedPosition(flipper.currentPosition + 1);
            flipper.postDelayed(this, flipper.flipInterval);
        }
    }
}
