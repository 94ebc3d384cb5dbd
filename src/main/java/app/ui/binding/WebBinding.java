/*
 * Abstract binding of a close button, a divider, a title and a web view to a WebScreenState, with
 * twelve observable slots; inflate builds the concrete WebDestinationBinding.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;

    @NonNull
    public final android.widget.ImageButton closeButton;
    
    @NonNull
    public final android.view.View divider;
    
    @NonNull
    public final android.widget.TextView titleText;
    
    @NonNull
    public final show.grip.presentation.shared.view.WebDestinationWebView webView;
    

    // variable values
    public app.ui.contract.WebScreenState webModel;

    public WebBinding(Object parent, android.view.View root, android.widget.ImageButton closeButton, android.view.View divider, android.widget.TextView titleText, show.grip.presentation.shared.view.WebDestinationWebView webView) {
        super(parent, root, 12);
        this.closeButton = closeButton;
        this.divider = divider;
        this.titleText = titleText;
        this.webView = webView;
    }

    public abstract void setWebModel(app.ui.contract.WebScreenState webState);

    @NonNull
    public static WebBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflated detached so root, when present, only supplies layout params.
        android.view.View view = inflater.inflate(show.grip.R.layout.web_flow_dialog_view, root, false);
        // Unlike the other inflate methods here, a null root with attachToRoot true is tolerated;
        // the view is simply returned unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WebDestinationBinding(null, view);
    }
}
