/*
 * Abstract holder for a profile card layout with name, bio and status texts, a DrawProfileView, a
 * card ConstraintLayout and a post RecyclerView, driven by a VisibilityUiState model set through
 * the abstract setViewModel. Its static inflate builds the view by hand and returns the concrete
 * ProfileItemBinding, attaching it to the parent only when asked.
 */
package app.ui.binding;

import show.grip.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import show.grip.presentation.shared.view.DrawProfileView;

import app.ui.contract.VisibilityUiState;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public ProfileHeaderBinding(Object bindObj, View root, AppCompatTextView nameText, ConstraintLayout cardLayout, DrawProfileView profileView, TextView bioText, TextView statusText, RecyclerView postList) {
        // Six observable local-field slots are reserved in the base class.
        super(bindObj, root, 6);
        this.nameText = nameText;
        this.cardLayout = cardLayout;
        this.profileView = profileView;
        this.bioText = bioText;
        this.statusText = statusText;
        this.postList = postList;
    }

    @NonNull
    public final TextView bioText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final DrawProfileView profileView;
    @NonNull
    public final RecyclerView postList;
    /**
     * Public and assignable directly; setViewModel is the only method declared for subclasses to
     * bind the model.
     */
    public VisibilityUiState viewModel;

    public abstract void setViewModel(VisibilityUiState uiState);

    /**
     * Inflates consumer_draw_result_list_view; its binding is ProfileItemBinding.
     */
    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only lends layout params; attachToParent true needs a
        // non-null parent, since addView is called on it.
        View view = inflater.inflate(R.layout.consumer_draw_result_list_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // A null binding component is passed, so the subclass is built without a custom
        // DataBindingComponent.
        return new ProfileItemBinding(null, view);
    }
}
