/*
 * Sets the pager's card spacing and page transformer from its first layout only. It scales the
 * card width by the measured pager height and derives the spacing and transformer offset from the
 * screen width that is left over.
 */
package app.feed4;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

import app.binding8.PagerBinding;

public final class PagerLayoutListener implements View.OnLayoutChangeListener {
    public final ViewPager2 pager;
    public final FeedValnoLioViewHolder holder;

    public PagerLayoutListener(ViewPager2 pager, FeedValnoLioViewHolder holder) {
        this.pager = pager;
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(@NotNull View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes this a one-shot listener, so later layouts keep the values
        // set here.
        v.removeOnLayoutChangeListener(this);
        // This is the ratio of measured pager height to the nominal card height. A 600 px pager
        // over a 300 px card height gives 2, so the peek width is twice the card width.
        float scaledHeight = ((float) this.pager.getMeasuredHeight()) / FeedValnoLioViewHolder.Companion.getCARD_HEIGHT();
        float peekPx = FeedValnoLioViewHolder.Companion.getCARD_WIDTH() * scaledHeight;
        // Screen width left over after the peeking part
        float cardWidthPx = ((float) this.holder.getBinding().rootView.getContext().getResources().getDisplayMetrics().widthPixels) - peekPx;
        // As a worked example, a 1080 px screen minus a 400 px peek leaves 680, which gives an
        // offset of 204 and an increment of 340, so the transformer gets 544.
        int offsetPx = (int) (0.3f * cardWidthPx);
        int incrementPx = (int) (cardWidthPx * 0.5f);
        PagerBinding binding = this.holder.getBinding();
        ViewPager2 viewPager = binding.pager;
        // Removing the decoration at index 0 means one left by an earlier setup on this pager is
        // replaced rather than stacked.
        if (viewPager.getItemDecorationCount() > 0) {
            viewPager.removeItemDecorationAt(0);
        }
        viewPager.addItemDecoration(new FeedValnoLioViewHolder.SpacingItemDecoration(incrementPx));
        binding.pager.setPageTransformer(new CardPageTransformer(incrementPx + offsetPx));
    }
}
