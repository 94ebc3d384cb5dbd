/*
 * Draws a row of round page dots under a horizontally scrolling RecyclerView. getItemOffsets
 * reserves a strip at the bottom of every item, and onDrawOver paints one inactive dot per adapter
 * item inside that strip. It then paints one active dot that slides from the first visible item's
 * dot toward the next one as that item scrolls left. All sizes are fixed multiples of the system
 * display density, and a single Paint is shared, with its colour switched before each kind of dot.
 * The layout manager must be a LinearLayoutManager and an adapter must be set.
 */
package com.zenvitec.buzzresource;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once, when the class loads, from the system resources. Every pixel size below is a
     * multiple of it.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public final int bottomOffset;

    public final float dotDiameter;
    public final float dotSpacing;

    public final Paint paint;
    public final int activeColor;
    /**
     * This default is used when only the active colour is passed in.
     */
    public int inactiveColor = 0x8C000000;

    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public CirclePagerIndicatorDecoration(@ColorInt int activeColor) {
        // At density 2.0 this gives a 72 px strip and 16 px dots with 16 px gaps, so dot centres
        // sit 32 px apart.
        bottomOffset = (int) (36 * DENSITY);
        dotDiameter = 8 * DENSITY;
        dotSpacing = dotDiameter;

        paint = new Paint();
        this.activeColor = activeColor;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public CirclePagerIndicatorDecoration(@ColorInt int activeColor, @ColorInt int inactiveColor) {
        bottomOffset = (int) (36 * DENSITY);
        dotDiameter = 8 * DENSITY;
        dotSpacing = dotDiameter;

        paint = new Paint();
        this.inactiveColor = inactiveColor;
        this.activeColor = activeColor;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = bottomOffset;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotDiameter * itemCount;
        // There is one gap fewer than there are dots, and max stops an empty adapter from giving a
        // negative width. With 3 items and 16 px dots and gaps, the width is 48 + 32 = 80, so the
        // row starts at (width - 80) / 2.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomOffset / 2F;

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount);

        float activeDotXOffset;

        // The cast throws for any other kind of layout manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int currentPosition = layoutManager.findFirstVisibleItemPosition();

        // When no item is visible, only the inactive dots are drawn.
        if (currentPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View currentView = layoutManager.findViewByPosition(currentPosition);
        int currentViewWidth = currentView.getWidth();
        int left = currentView.getLeft();
        int right = currentView.getRight();

        // This is how far the first visible item has slid past the left edge, as a fraction of its
        // width. For example, left = -150 on a 600 px item gives 0.25, and left = 0 gives 0.
        float percentScrolled = (float) (-1 * left) / (float) currentViewWidth;

        // Eases the motion so the dot moves slowly near each end and faster in between.
        float progress = interpolator.getInterpolation(percentScrolled);

        // Each earlier item shifts the dot by one diameter plus one gap. For example, position 2
        // with 16 px sizes gives 64 px.
        activeDotXOffset = currentPosition * (dotSpacing + dotDiameter);


        drawActiveDot(c, indicatorStartX, indicatorPosY, progress, activeDotXOffset);
    }

    private void drawInactiveDots(@NonNull Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        // width of item indicator including padding
        final float itemWidth = dotDiameter + dotSpacing;

        // Each dot is centred at start, and start then moves on by one diameter plus one gap.
        float start = indicatorStartX;
        paint.setColor(inactiveColor);
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(start, indicatorPosY, dotDiameter / 2F, paint);
            start += itemWidth;
        }
    }

    private void drawActiveDot(@NonNull Canvas c, float indicatorStartX, float indicatorPosY, float progress, float activeDotXOffset) {
        paint.setColor(activeColor);
        // Progress is 0 when the first visible item sits flush with the left edge.
        if (progress == 0f) {
            // No swipe, draw a normal indicator
            float highlightStart = indicatorStartX + activeDotXOffset;
            c.drawCircle(highlightStart, indicatorPosY, dotDiameter / 2F, paint);
        } else {
            float highlightStart = indicatorStartX + activeDotXOffset;
            // Moves the dot that fraction of the way toward the next dot. For example, progress
            // 0.5 with 16 px sizes adds 16 px.
            float partialLength = dotDiameter * progress + dotSpacing * progress;

            c.drawCircle(highlightStart + partialLength, indicatorPosY, dotDiameter / 2F, paint);
        }

    }
}
