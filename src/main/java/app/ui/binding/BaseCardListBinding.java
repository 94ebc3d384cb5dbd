package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ActionHolder;
import app.ui.contract.ScreenStateActions;
import show.grip.R;

/**
 * Base of the review card list page's binding (review_card_list_page, CardListViewBinding): the
 * included card list (card_list_view) bound to the second model, shown against a scroll view by the
 * first model's action.
 */
public abstract class BaseCardListBinding extends ViewDataBinding {
    @NonNull
    public final SwipeListBinding2 toolbar;

    public ActionHolder firstModel;

    public ScreenStateActions secondModel;

    public BaseCardListBinding(Object bindingComponent, View root, SwipeListBinding2 toolbar) {
        super(bindingComponent, root, 3);
        this.toolbar = toolbar;
    }

    /** The included card list. */
    @NonNull
    public SwipeListBinding2 getCardListViewBinding() {
        return toolbar;
    }

    public abstract void setFirstModel(@Nullable ActionHolder actionHolder);

    public abstract void setSecondModel(@Nullable ScreenStateActions screenStateActions);

    @NonNull
    public static BaseCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.review_card_list_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CardListViewBinding(null, view);
    }
}
