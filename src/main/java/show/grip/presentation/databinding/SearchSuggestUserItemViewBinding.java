/*
 * Holds the user row's profile image, name text and grade icon together with the one model that
 * fills all three; callers inflate, then call setModel, so a single model drives the whole row.
 */
package show.grip.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.GlideImageView;
import show.grip.presentation.shared.viewcontract.viewholder.SearchSuggestItemViewContract;

/**
 * Binding of layout search_suggest_user_item_view (a suggested user row: profile image, name, seller grade icon); the presentation DataBinderMapperImpl builds its
 * implementation, binding.SearchSuggestUserItemViewBindingImpl.
 */
public abstract class SearchSuggestUserItemViewBinding extends ViewDataBinding {

    @NonNull
    public final GlideImageView profileImage;
    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView gradeIcon;

    @Nullable
    protected SearchSuggestItemViewContract.BindingModel mModel;

    /**
     * All three views come in through the constructor and are final, so each reference stays fixed
     * for the binding's lifetime.
     */
    protected SearchSuggestUserItemViewBinding(Object bindingComponent, View root, GlideImageView profileImage, TextView text, ImageView gradeIcon) {
        // Zero observable local fields are tracked, so changes to the model only take effect
        // through setModel.
        super(bindingComponent, root, 0);
        this.profileImage = profileImage;
        this.text = text;
        this.gradeIcon = gradeIcon;
    }

    @Nullable
    public SearchSuggestItemViewContract.BindingModel getModel() {
        // Null until setModel has stored a model.
        return mModel;
    }

    public abstract void setModel(@Nullable SearchSuggestItemViewContract.BindingModel model);

    @NonNull
    public static SearchSuggestUserItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the resource and returns the binding for it; with attachToRoot
        // false, root only supplies the layout params.
        return DataBindingUtil.inflate(inflater, 2131559208, root, attachToRoot);
    }
}
