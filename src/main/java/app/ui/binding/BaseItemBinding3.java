package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.MediaItem;

/**
 * Data binding base for one media item row. Subclasses supply the binding logic.
 */
public abstract class BaseItemBinding3 extends ViewDataBinding {

    /**
     * Passed as the second argument to super in the constructor.
     */
    public static final int sNoIncludeId = 0;
    /**
     * The ViewModel for the item, which provides the data to be displayed.
     */
    public MediaItem viewModel;
    /**
     * Root container view for the item.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;
    /**
     * Divider view.
     */
    @NonNull
    public final View divider;
    /**
     * Bottom divider view.
     */
    @NonNull
    public final View dividerBottom;
    /**
     * Primary icon of the item.
     */
    @NonNull
    public final ImageView primaryIcon;
    /**
     * Secondary icon of the item.
     */
    @NonNull
    public final ImageView secondaryIcon;
    /**
     * Close icon of the item.
     */
    @NonNull
    public final ImageView closeIcon;
    /**
     * Text view used to display the primary title or label for the item.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Text view used to display secondary or supporting text for the item.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Constructor that sets up the view binding and holds references to all the UI components.
     */
    public BaseItemBinding3(Object components, View rootView, ConstraintLayout constraintLayout,
                        View dividerStart, View dividerEnd, ImageView imageStart, ImageView imageEnd, ImageView imageClose,
                        TextView titleView, TextView subtitleView) {
        // The second argument is always sNoIncludeId (0) here. The other binding bases below pass
        // 11, 3, 5 and 1 in this position instead.
        super(components, rootView, sNoIncludeId);

        // The views are stored as given. Parameter order decides which view ends up in which
        // field.
        this.constraintRoot = constraintLayout;
        this.divider = dividerStart;
        this.dividerBottom = dividerEnd;
        this.primaryIcon = imageStart;
        this.secondaryIcon = imageEnd;
        this.closeIcon = imageClose;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
    }

}
