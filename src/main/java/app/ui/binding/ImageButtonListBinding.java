/*
 * Abstract data-binding base for a list screen with a back button, a progress bar and a recycler
 * view. Subclasses implement setViewModel for an AccountState, and inflate builds the concrete
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.AccountState;

public abstract class ImageButtonListBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * Set by the subclass's setViewModel.
     */
    public AccountState viewModel;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public ImageButtonListBinding(Object dataBindingComponent, View root, ImageButton backButton, ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {

        // 5 is passed to ViewDataBinding as the number of local observable slots the subclass may
        // register.
        super(dataBindingComponent, root, 5);

        this.backButton = backButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(AccountState viewModel);

    /** Inflates auction_history_dialog_view, bound by ListStatusBinding. */
    public static ImageButtonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated with attach set to false, so the layout params come from root. The view is
        // added by hand only when attachToRoot is set and root is non-null, so a null root does
        // not reach addView.
        View view = inflater.inflate(show.grip.R.layout.auction_history_dialog_view, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ListStatusBinding(null, view);
    }
}
