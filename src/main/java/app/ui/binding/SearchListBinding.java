package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ContentViewModel;
import show.grip.presentation.shared.view.TitleBar;

/**
 * Base binding for a searchable list. The super call reserves four observed-field slots.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    public static final int sDefaultIndex;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TitleBar titleBar;
    public ContentViewModel viewModel;

    static {
        // Constant zero; nothing in this binding reads it.
        sDefaultIndex = 0;
    }

    public SearchListBinding(Object bc, View root, ContentLoadingProgressBar progressBar,
            EditText searchField, RecyclerView recyclerView, AppCompatButton actionButton,
            TitleBar titleBar) {
        super(bc, root, 4);
        this.progressBar = progressBar;
        this.searchField = searchField;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(ContentViewModel viewModel);

    /** The notification keyword screen's layout (a ScreenWithTitleBinding). */
    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.notification_settings_keyword_view, parent, attachToParent);
    }

}
