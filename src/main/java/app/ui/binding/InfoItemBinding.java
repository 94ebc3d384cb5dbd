/*
 * Abstract data-binding base for a list row with title, subtitle and detail texts flanked by two
 * icons, bound to a SpannedClickStateB view model held in mViewModel. Its static inflate creates
 * the concrete ImageCardBinding.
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

import app.model4.SpannedClickStateB;

public abstract class InfoItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public SpannedClickStateB mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  static {
    DEFAULT_VALUE = 0;
  }

  public InfoItemBinding(Object _bindingComponent, View _root,
      TextView titleText, ImageView leftIcon, ImageView rightIcon, TextView subtitleText,
      TextView detailText) {
    // The 0 means this binding registers no observable local fields.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

    /** A noti_item_view_type2 row (ImageCardBinding on layout noti_item_view_type2: the notice list row of that type). */
    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is named by its numeric resource id. The view is added to root only when
        // attachToRoot is true, and root must then be non-null.
        View view = inflater.inflate(2131559093, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new ImageCardBinding(null, view);
    }
}
