/*
 * Looks up the five mark views of view_activated_product and holds them beside the LinearLayout
 * root. inflate inflates the layout without attaching it, adds it to parent by hand when
 * attachToParent is set, and then always goes through bind. bind searches the given root for each
 * view by id, one after another, and builds the binding only when every lookup has found its view.
 */
package show.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

/** View binding of layout view_activated_product, the layout of ActivatedProductView: the product's marks. */
public final class ViewActivatedProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout markLayout;

    @NonNull
    public final View markShadow;

    @NonNull
    public final TextView firstProductMark;

    @NonNull
    public final TextView belteFenMark;

    @NonNull
    public final TextView groupProductMark;

    private ViewActivatedProductBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout markLayout,
            @NonNull View markShadow, @NonNull TextView firstProductMark, @NonNull TextView belteFenMark,
            @NonNull TextView groupProductMark) {
        this.rootView = rootView;
        this.markLayout = markLayout;
        this.markShadow = markShadow;
        this.firstProductMark = firstProductMark;
        this.belteFenMark = belteFenMark;
        this.groupProductMark = groupProductMark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActivatedProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater give the root layout params that fit
        // parent. Attaching is left to the explicit addView below, so a root is never added twice.
        View root = inflater.inflate(R.layout.view_activated_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewActivatedProductBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it always holds the id being searched. If
        // mark_layout and mark_shadow are found but first_product_mark is not, the nesting falls
        // through with id equal to first_product_mark, and the exception names that view.
        int id = R.id.mark_layout;
        FrameLayout markLayout = rootView.findViewById(id);
        if (markLayout != null) {
            id = R.id.mark_shadow;
            View markShadow = rootView.findViewById(id);
            if (markShadow != null) {
                id = R.id.first_product_mark;
                TextView firstProductMark = rootView.findViewById(id);
                if (firstProductMark != null) {
                    id = R.id.belte_fen_mark;
                    TextView belteFenMark = rootView.findViewById(id);
                    if (belteFenMark != null) {
                        id = R.id.group_product_mark;
                        TextView groupProductMark = rootView.findViewById(id);
                        if (groupProductMark != null) {
                            // The root must be a LinearLayout; any other root type throws
                            // ClassCastException here even when all five children were found.
                            return new ViewActivatedProductBinding((LinearLayout) rootView, markLayout, markShadow,
                                    firstProductMark, belteFenMark, groupProductMark);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
