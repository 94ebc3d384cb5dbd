package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.StringIntState;

/**
 * Base binding of a two-text row that RankTextBinding fills from a StringIntState.
 */
public abstract class PlaceBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected StringIntState textViewModel;

    public PlaceBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setTextViewModel(StringIntState textViewModel);
}
