/*
 * Declares the WebDestinationWebView of the web screen and a SearchUiState model slot set through
 * the subclass's setModel, with five observable-field slots reserved.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWebBinding extends ViewDataBinding {

    public app.ui.contract.SearchUiState model;

    public final @NonNull show.grip.presentation.shared.view.WebDestinationWebView webView;

    public BaseWebBinding(Object _bindingComponent, android.view.View _root, show.grip.presentation.shared.view.WebDestinationWebView webView) {
        super(_bindingComponent, _root, 5);
        this.webView = webView;
    }

    public abstract void setModel(app.ui.contract.SearchUiState model);

    /** Inflates web_fragment (the web view in a ConstraintLayout) as its WebFragmentBinding. */
    public static BaseWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so root only supplies layout params; the view is added only when
        // attachToRoot is true and root is non-null, and WebFragmentBinding is built directly with
        // a null binding component.
        android.view.View view = inflater.inflate(show.grip.R.layout.web_fragment, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WebFragmentBinding(null, view);
    }
}
