package show.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

/** View binding of layout view_my_shopping_item, the layout of MyShoppingItemView. */
public final class ViewMyShoppingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ViewMyShoppingItemBadgeBinding contentView;

    @NonNull
    public final TextView secondText;

    private ViewMyShoppingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
            @NonNull ViewMyShoppingItemBadgeBinding contentView, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.contentView = contentView;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyShoppingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_my_shopping_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyShoppingItemBinding bind(@NonNull View rootView) {
        int id = R.id.first_text;
        TextView firstText = rootView.findViewById(id);
        if (firstText != null) {
            id = R.id.content_view;
            View contentView = rootView.findViewById(id);
            if (contentView != null) {
                id = R.id.second_text;
                TextView secondText = rootView.findViewById(id);
                if (secondText != null) {
                    return new ViewMyShoppingItemBinding((ConstraintLayout) rootView, firstText,
                            ViewMyShoppingItemBadgeBinding.bind(contentView), secondText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
