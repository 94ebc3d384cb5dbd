package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Plain view binding with no model or dirty tracking; it only holds the views.
 */
public final class PagerBinding6 implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ViewPager2 viewPager;

  public PagerBinding6(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the ConstraintLayout, so callers attach it as the page content.
    return rootLayout;
  }
}
