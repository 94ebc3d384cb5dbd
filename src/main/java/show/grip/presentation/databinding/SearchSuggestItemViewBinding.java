/*
 * Holds the suggestion row's one text view and the model bound to it; callers get an instance from
 * inflate() and then hand the model to setModel.
 */
package show.grip.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.viewcontract.viewholder.SearchSuggestItemViewContract;

/**
 * Binding of layout search_suggest_item_view (a suggested keyword row); the presentation DataBinderMapperImpl builds its
 * implementation, binding.SearchSuggestItemViewBindingImpl.
 */
public abstract class SearchSuggestItemViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    @Nullable
    protected SearchSuggestItemViewContract.BindingModel mModel;

    protected SearchSuggestItemViewBinding(Object bindingComponent, View root, TextView text) {
        // The 0 is the count of observable local fields ViewDataBinding tracks for this layout's
        // expressions, so no field here is watched for changes.
        super(bindingComponent, root, 0);
        this.text = text;
    }

    @Nullable
    public SearchSuggestItemViewContract.BindingModel getModel() {
        // Null until a model has been stored; the binding never makes one itself.
        return mModel;
    }

    public abstract void setModel(@Nullable SearchSuggestItemViewContract.BindingModel model);

    @NonNull
    public static SearchSuggestItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the resource and returns the binding for it; with attachToRoot
        // false, root only supplies the layout params.
        return DataBindingUtil.inflate(inflater, 2131559206, root, attachToRoot);
    }
}
