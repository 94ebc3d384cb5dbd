/*
 * Inflates or binds the draw-condition sheet layout and keeps its root and its single
 * RecyclerView, failing with NullPointerException when the list is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * View binding of layout draw_condition_bottom_dialog (the draw-condition bottom sheet,
 * TalviNiaBottomDialogFragment): the list of conditions.
 */
public final class DrawConditionBottomDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView list;

  private DrawConditionBottomDialogBinding(@NonNull View rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawConditionBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; attaching, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.draw_condition_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawConditionBottomDialogBinding bind(@NonNull View rootView) {
    // Plain findViewById also matches the root itself, and the root is kept as a View without a
    // cast, so any root type is accepted.
    RecyclerView list = rootView.findViewById(R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.list));
    }
    return new DrawConditionBottomDialogBinding(rootView, list);
  }
}
