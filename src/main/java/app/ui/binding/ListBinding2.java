/*
 * Abstract binding that pairs a RecyclerView with nine text fields (rating, name, time, date,
 * price, count, label, description, footer), with a StyleSource view model set through an abstract
 * setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.StyleSource;

public abstract class ListBinding2 extends ViewDataBinding {

    public StyleSource viewModel;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView ratingText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Views arrive in a different order from the field declarations (list, timeText, dateText,
     * nameText, priceText, ratingText, ...); all nine texts share one type, so a misordered call
     * compiles yet fills the wrong field.
     */
    public ListBinding2(Object _bindingComponent, View _root, RecyclerView list, AppCompatTextView timeText,
                        AppCompatTextView dateText, AppCompatTextView nameText, AppCompatTextView priceText,
                        AppCompatTextView ratingText, AppCompatTextView countText, AppCompatTextView labelText,
                        AppCompatTextView descriptionText, AppCompatTextView footerText) {
        // Reserves two observable local field slots.
        super(_bindingComponent, _root, 2);
        this.list = list;
        this.timeText = timeText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(StyleSource viewModel);

}
