/*
 * Abstract data-binding base for a list screen with a progress bar and a recycler view, backed by
 * a BriviZoContract view model. inflate inflates content_recommend_view and returns the concrete
 * RefreshableListBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.recommend.BriviZoContract;
import show.grip.R;

public abstract class ProgressListBinding2 extends ViewDataBinding {
    public static final int NONE;
    public BriviZoContract viewModel;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public ProgressListBinding2(Object dataBindingComponent, View root, ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {

        // 3 is the number of local observable slots reserved for the subclass.
        super(dataBindingComponent, root, 3);

        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(BriviZoContract viewModel);

    /** Inflates content_recommend_view, whose binding is RefreshableListBinding (BriviZoFragment). */
    public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.content_recommend_view, root, false);
        // attachToRoot set to true requires a non-null root, since addView is called on it without
        // a check.
        if (attachToRoot) {
            root.addView(view);
        }
        return new RefreshableListBinding(null, view);
    }
}
