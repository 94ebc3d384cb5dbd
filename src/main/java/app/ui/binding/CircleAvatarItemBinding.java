/*
 * Abstract data binding base for an avatar list item. A subclass hands in eight view references,
 * and this class also declares a ProductItemViewModel variable. It observes no fields of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import item.ProductItemViewModel;

import co.dalleno.common.ui.widget.CircleFrameLayout;

@SuppressWarnings({"InnerClassMayBeStatic", "Java8MapApi"})
public abstract class CircleAvatarItemBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    public final @NonNull TextView nameView;
    public final @NonNull ImageView avatarImage;
    public final @NonNull ImageView badgeImage;
    public final @NonNull TextView subtitleView;
    public final @NonNull CircleFrameLayout avatarFrame;
    public final @NonNull ImageView iconImage;
    public final @NonNull ConstraintLayout contentLayout;
    public final @NonNull TextView labelView;

    // This class only stores the item; pushing it into the views is left to a subclass.
    public ProductItemViewModel userItem;

    public CircleAvatarItemBinding(Object component, View view, TextView nameView, ImageView avatarImage, ImageView badgeImage, TextView subtitleView, CircleFrameLayout avatarFrame, ImageView iconImage, ConstraintLayout contentLayout, TextView labelView) {
        // A local field count of zero leaves no observer slots, so this binding cannot watch
        // LiveData or observables by itself and changes to the item reach the views only through a
        // subclass rebind.
        super(component, view, 0);

        this.nameView = nameView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.subtitleView = subtitleView;
        this.avatarFrame = avatarFrame;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelView = labelView;
    }
}
