/*
 * Binds a layout whose root view is itself the fragment container, so there is no child lookup.
 * bind casts the given root to FragmentContainerView and passes that same object as both rootView
 * and fcvSecondaryNavHost. inflate inflates the layout detached, adds it to parent only when
 * asked, and always finishes through bind.
 */
package show.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

/** View binding of layout layout_minifynav, the layout of GalsaNiaFragment: its root is the nav host. */
public final class LayoutMinifynavBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fcvSecondaryNavHost;

    private LayoutMinifynavBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fcvSecondaryNavHost) {
        this.rootView = rootView;
        this.fcvSecondaryNavHost = fcvSecondaryNavHost;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMinifynavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_minifynav, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView. With
        // false, parent is only handed to the inflater above, which uses it for layout params and
        // never attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMinifynavBinding bind(@NonNull View rootView) {
        // Callers that ignore @NonNull get a NullPointerException naming the parameter here,
        // before the cast below is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with ClassCastException.
        FragmentContainerView fcvSecondaryNavHost = (FragmentContainerView) rootView;
        return new LayoutMinifynavBinding(fcvSecondaryNavHost, fcvSecondaryNavHost);
    }
}
