/*
 * Maps the tooltip layout onto typed fields: inflate builds R.layout.bst_tooltip_layout,
 * optionally attaches it, and calls bind on the new root. Bind finds bottomTailView,
 * tooltipTextView and topTailView by id, and casts the root to ConstraintLayout once the first
 * child is found. That single root object fills both rootView and constraintLayout, so the two
 * fields always refer to the same view when built by bind. An absent child produces a
 * NullPointerException naming its id.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import androidx.viewbinding.ViewBinding;
public final class BstTooltipLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomTailView;

  /**
   * Holds the same object as rootView when created by bind, since bind passes the one cast root
   * into both fields.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tooltipTextView;

  @NonNull
  public final ImageView topTailView;

  /**
   * Parameter order differs from field order: the three children come first, then the root for
   * rootView, then the value for constraintLayout, so a positional call must follow this order
   * exactly.
   */
  public BstTooltipLayoutBinding(@NonNull ImageView bottomTailView,
      @NonNull ImageView topTailView, @NonNull TextView tooltipTextView,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.bottomTailView = bottomTailView;
    this.constraintLayout = constraintLayout;
    this.tooltipTextView = tooltipTextView;
    this.topTailView = topTailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; the manual addView below
    // attaches it only on request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.bst_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstTooltipLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = R.id.bottomTailView;
      ImageView bottomTailView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTailView == null) {
        break missingId;
      }

      // This cast runs after bottomTailView is found but before the other lookups, so a root that
      // is not a ConstraintLayout throws ClassCastException even while tooltipTextView or
      // topTailView are still unchecked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tooltipTextView;
      TextView tooltipTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      id = R.id.topTailView;
      ImageView topTailView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topTailView == null) {
        break missingId;
      }

      return new BstTooltipLayoutBinding(bottomTailView, topTailView, tooltipTextView,
          (ConstraintLayout) rootView, constraintLayout);
    }
    // If only topTailView is absent, id was last assigned R.id.topTailView, and its resource name
    // becomes the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
