/*
 * Declares an abstract data binding for a row with title, subtitle and value texts plus an icon,
 * and a static inflate that builds its ProductCardBinding3 subtype.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import app.model4.SpannedClickStateC;

public abstract class InfoBinding2 extends ViewDataBinding {

  public static final int NO_ID = 0;
  public SpannedClickStateC mInfoState;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView valueText;

  public InfoBinding2(Object bindingComponent, View root, TextView textView, ImageView imageView,
      TextView textView2, TextView textView3) {
    // Passes 0 local field slots, so this binding itself registers no observables.
    super(bindingComponent, root, 0);
    this.titleText = textView;
    this.iconView = imageView;
    this.subtitleText = textView2;
    this.valueText = textView3;
  }

    /** A noti_item_view_type3 row (ProductCardBinding3 on layout noti_item_view_type3: the notice list row of that type). */
    @NonNull
    public static InfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is always inflated detached and, only when attachToRoot is set, added to root
        // by hand afterwards; the binding is then built with no binding component.
        View view = inflater.inflate(2131559094, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new ProductCardBinding3(null, view);
    }
}
