/*
 * Holds the short-cut row's one text view and its model, which has the same type as the plain
 * keyword row's model, so one model type can feed either layout; callers inflate, then call
 * setTextModel.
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
 * Binding of layout search_suggest_short_cut_item_view (a short-cut suggestion row); the presentation DataBinderMapperImpl builds its
 * implementation, binding.SearchSuggestShortCutItemViewBindingImpl.
 */
public abstract class SearchSuggestShortCutItemViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    @Nullable
    protected SearchSuggestItemViewContract.BindingModel mTextModel;

    protected SearchSuggestShortCutItemViewBinding(Object bindingComponent, View root, TextView text) {
        // Zero observable local fields are tracked, so changes are only picked up through
        // setTextModel, never by observing the model.
        super(bindingComponent, root, 0);
        this.text = text;
    }

    @Nullable
    public SearchSuggestItemViewContract.BindingModel getTextModel() {
        // Null until setTextModel has stored a model.
        return mTextModel;
    }

    public abstract void setTextModel(@Nullable SearchSuggestItemViewContract.BindingModel textModel);

    @NonNull
    public static SearchSuggestShortCutItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the resource and returns the binding for it; with attachToRoot
        // false, root only supplies the layout params.
        return DataBindingUtil.inflate(inflater, 2131559207, root, attachToRoot);
    }
}
