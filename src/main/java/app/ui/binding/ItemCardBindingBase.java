/*
 * Abstract data binding for a result item card with a title, a subtitle and a footer text, driven
 * by a ContentCountModel given to the abstract setter. Its inflate lets DataBindingUtil create the
 * concrete subclass for the layout and fill the three text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentCountModel;

public abstract class ItemCardBindingBase extends ViewDataBinding {
    public static final int sIndex = 0;

    public @NonNull final AppCompatTextView titleText;

    public @NonNull final TextView subtitleText;

    public @NonNull final TextView footerText;
    public ContentCountModel viewModel;

    public ItemCardBindingBase(Object _bindingComponent, View _root, AppCompatTextView titleText,
                                  TextView subtitleText, TextView footerText) {
        // No observable local field slots are reserved for this layout.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(ContentCountModel viewModel);

    /** Inflates `consumer_hands_up_result_item_view`. */
    @NonNull
    public static ItemCardBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil both inflates and attaches according to attachToRoot, then returns the
        // generated binding cast to this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.consumer_hands_up_result_item_view, root, attachToRoot);
    }
}
