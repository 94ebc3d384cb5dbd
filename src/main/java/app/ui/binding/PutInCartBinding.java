/*
 * Declares the seven views as final fields fixed at construction and leaves the binding logic to a
 * subclass, which implements setItem for the CallState held in mItem. The static inflate builds
 * the layout through ViewDataBinding's inflateInternal with the default binding component, so the
 * concrete class returned is the one the data binding mapper registers for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.CallState;

/**
 * Base binding of the put-in-cart dialog (put_in_cart_dialog_view): an image and six texts, bound
 * from a CallState.
 */
public abstract class PutInCartBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstActionView;
    @NonNull
    public final TextView holdView;
    @NonNull
    public final TextView muteView;
    @NonNull
    public final TextView speakerView;
    @NonNull
    public final TextView transferView;
    @NonNull
    public final TextView videoTitleView;

    /**
     * Starts null; only a subclass assigns it.
     */
    public CallState mItem;

    public PutInCartBinding(View root, ImageView imageView, TextView firstActionView, TextView holdView,
            TextView muteView, TextView speakerView, TextView transferView, TextView videoTitleView,
            Object bindingComponent) {
        // Five LiveData of the CallState are observed.
        super(bindingComponent, root, 5);
        this.imageView = imageView;
        this.firstActionView = firstActionView;
        this.holdView = holdView;
        this.muteView = muteView;
        this.speakerView = speakerView;
        this.transferView = transferView;
        this.videoTitleView = videoTitleView;
    }

    public abstract void setItem(CallState item);

    @NonNull
    public static PutInCartBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view comes back
        // unattached; a null root gives it no parent parameters.
        return ViewDataBinding.<PutInCartBinding>inflateInternal(inflater, show.grip.R.layout.put_in_cart_dialog_view, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
