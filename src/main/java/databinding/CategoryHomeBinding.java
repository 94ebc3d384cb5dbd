/*
 * Binds the category home layout: inflate builds the view tree and hands it to bind. bind looks up
 * the toolbar and three RecyclerViews under the root and returns a binding holding them, or throws
 * naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding5.ToolbarBinding;
import show.grip.R;

/**
 * View binding of the category home (category_home): the back bar and the three grids.
 */
public final class CategoryHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding over the included toolbar view, built in bind with ToolbarBinding.bind.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final RecyclerView recyclerBanner;

    @NonNull
    public final RecyclerView productRecycler;

    @NonNull
    public final RecyclerView tabRecycler;

    private CategoryHomeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
            @NonNull RecyclerView recyclerBanner, @NonNull RecyclerView productRecycler, @NonNull RecyclerView tabRecycler) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerBanner = recyclerBanner;
        this.productRecycler = productRecycler;
        this.tabRecycler = tabRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the call returns the new root rather than the
        // parent; when attachToParent is true the root is added here, and a null parent then
        // throws.
        View root = inflater.inflate(R.layout.category_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryHomeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the failing view's id; the
        // block returns only if all four lookups succeed.
        missingId: {
            id = R.id.category_home_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.category_home_banner_recycler;
            RecyclerView recyclerBanner = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBanner == null) {
                break missingId;
            }
            id = R.id.category_home_product_recycler;
            RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
            if (productRecycler == null) {
                break missingId;
            }
            id = R.id.category_home_tab_recycler;
            RecyclerView tabRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tabRecycler == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so binding any other root type throws
            // ClassCastException.
            return new CategoryHomeBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar), recyclerBanner, productRecycler, tabRecycler);
        }
        // getResourceName gives the full package:type/entry name; for example, a missing banner
        // list yields a message ending in id/category_home_banner_recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
