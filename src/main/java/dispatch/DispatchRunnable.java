/*
 * Runnable that dispatches on kind to unrelated work. Kind 1 rebalances children between the
 * visible and overflow rows of an AnimatedRowLayout so the visible row fits the container's inner
 * width. Kind 4 hands a pending request to its queue listener unless it was canceled. The
 * remaining kinds call a static helper or execute a task handle.
 */
package dispatch;

import tasks.AsyncTasks;

import rowlayout.AnimatedRowLayout;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.rollingtextview.RollingTextView;

import requests.PendingRequest;

import java.util.ArrayList;

// Runs one of several callbacks; kind selects the callback and how target is used.
public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public DispatchRunnable(Object obj, int i10) {
    this.kind = i10;
    this.target = obj;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        androidx.work.impl.background.systemalarm.DelayMetCommandHandler.c(
            (androidx.work.impl.background.systemalarm.DelayMetCommandHandler) this.target);
        return;
      case 1:
        {
          // Pull overflowed items back into the visible row, then move leading items
          // to the overflow row again while the visible row is wider than the container.
          AnimatedRowLayout animatedRowLayout = (AnimatedRowLayout) this.target;
          ViewGroup visibleRow = animatedRowLayout.visibleRow;
          if (visibleRow == null) {
            return;
          }
          ViewGroup overflowRow = animatedRowLayout.overflowRow;
          if (overflowRow == null) {
            return;
          }
          View container = animatedRowLayout.root;
          // Inner width leaves out horizontal padding; for example, a width of 400 with 16 padding
          // on each side gives 368.
          int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
          // Every overflow child except the last is moved to the front of the visible row, taking
          // them last to first so their order is kept. The overflow row's last child never moves.
          while (overflowRow.getChildCount() > 1) {
            int childCount = overflowRow.getChildCount() - 1;
            View groupAt = overflowRow.getChildAt(childCount - 1);
            overflowRow.removeViewAt(childCount - 1);
            visibleRow.addView(groupAt, 0);
          }
          View moreView = animatedRowLayout.moreView;
          if (moreView != null) {
            // 8 is View.GONE; the more view is hidden until the row is known not to fit.
            moreView.setVisibility(8);
          }
          int totalWidth = AnimatedRowLayout.widthOf(animatedRowLayout.leadingView) + 0;
          // The visible row's last child is left out of the width sum and is never moved to the
          // overflow row.
          int visibleCount = visibleRow.getChildCount() - 1;
          for (int i = 0; i < visibleCount; i++) {
            totalWidth += AnimatedRowLayout.widthOf(visibleRow.getChildAt(i));
          }
          // When everything fits, only the show animation can run. It starts only if the indicator
          // is VISIBLE (0) and the animation has not already started, and the hide animation is
          // cancelled first.
          if (totalWidth <= width) {
            View indicatorView = animatedRowLayout.indicatorView;
            if (indicatorView == null || indicatorView.getVisibility() != 0) {
              return;
            }
            ValueAnimator valueAnimator = animatedRowLayout.showAnimator;
            if (valueAnimator.isStarted()) {
              return;
            }
            animatedRowLayout.hideAnimator.cancel();
            valueAnimator.start();
            return;
          }
          if (moreView != null) {
            // When the row is too wide, the more view is shown and its width is added before any
            // children are trimmed.
            moreView.setVisibility(0);
            totalWidth += AnimatedRowLayout.widthOf(moreView);
          }
          ArrayList arrayList = new ArrayList();
          // Takes children from the front and stops once the total fits. Example: a width of 300,
          // a total of 380 and children of 50 and 40 gives 330, then 290, so two children move.
          for (int i = 0; i < visibleCount; i++) {
            View childAt = visibleRow.getChildAt(i);
            totalWidth -= AnimatedRowLayout.widthOf(childAt);
            arrayList.add(childAt);
            if (totalWidth <= width) {
              break;
            }
          }
          // The list is empty only when visibleCount is 0, because each pass of the loop adds a
          // child before it can break.
          if (arrayList.isEmpty()) {
            return;
          }
          visibleRow.removeViews(0, arrayList.size());
          for (int i = 0; i < arrayList.size(); i++) {
            // Each moved child goes in before the overflow row's last child, so that child stays
            // at the end and the moved children keep their order.
            overflowRow.addView(
                (View) arrayList.get(i), overflowRow.getChildCount() - 1);
          }
          return;
        }
      case 2:
        ((AsyncTasks.TaskHandle) this.target).execute();
        return;
      case 3:
        RollingTextView.a((ValueAnimator) this.target);
        return;
      default:
        PendingRequest pendingRequest = (PendingRequest) this.target;
        // A canceled request is dropped without notifying its listener.
        if (pendingRequest.canceled) {
          return;
        }
        pendingRequest.queueListener.onRequestReady(pendingRequest);
        return;
    }
  }
}
