/*
 * Abstract data-binding base for a screen that exposes a progress bar, header and footer bindings
 * for nested layouts, and three model slots that concrete subclasses fill through the abstract
 * setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.DocumentSource;
import app.ui.contract.NavigationSource;
import app.ui.contract.ViewModelBundle;
import show.grip.R;

public abstract class MultiStateBinding extends ViewDataBinding {

    public static final int DEFAULT_ID=0;

    @NonNull
    public final FormScreenBinding2 footerLayout;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final EditBinding headerLayout;

    public DocumentSource primaryViewModel;

    public NavigationSource secondaryViewModel;

    public ViewModelBundle tertiaryViewModel;

    public MultiStateBinding(
            Object _bindingComponent, View _root, ContentLoadingProgressBar progressBar,
            EditBinding headerLayout, FormScreenBinding2 footerLayout) {
        // Gives ViewDataBinding four local observable field slots for the subclass's LiveData
        // registrations.
        super(_bindingComponent, _root, 4);
        this.progressBar = progressBar;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }

    /** The profile editor (EditProfileBinding on layout edit_profile_view, as DataBinderMapperImpl maps it). */
    @NonNull
    public static MultiStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class for the layout and handles attachment
        // itself, so no addView is needed here; the generic return casts the result to this type.
        return DataBindingUtil.inflate(inflater, R.layout.edit_profile_view, root, attachToRoot);
    }

    public abstract void setPrimaryViewModel(DocumentSource item);

    public abstract void setSecondaryViewModel(NavigationSource item);

    public abstract void setTertiaryViewModel(ViewModelBundle item);

}
