/*
 * A plain view binding, with no data binding, for fragment_profile_live_content_play. inflate
 * creates the layout without attaching it and adds it to the parent when asked. bind then looks up
 * the ViewPager2 and treats the root as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import show.grip.R;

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
    return rootLayout;
  }

  @NonNull
  public static PagerBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the inflater build layout params from the parent
    // without attaching the view.
    View root = inflater.inflate(R.layout.fragment_profile_live_content_play, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding6 bind(@NonNull View rootView) {
    ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
    if (viewPager == null) {
      // A layout without the viewPager id fails here, and the message names the layout.
      throw new NullPointerException("Missing required view in fragment_profile_live_content_play");
    }
    // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
    return new PagerBinding6((ConstraintLayout) rootView, viewPager);
  }
}
