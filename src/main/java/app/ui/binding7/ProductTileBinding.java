/*
 * Binds the survey dialog layout in one step. inflate creates the view tree and passes seven views
 * to the constructor, pairing each of two rows with a label view and a value view.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class ProductTileBinding implements ViewBinding {
    
    /**
     * The low price text; labelTwo holds the brand text.
     */
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final ConstraintLayout root;
    /**
     * The low price row; rowTwo holds the brand row.
     */
    @NonNull
    public final ConstraintLayout rowOne;
    @NonNull
    public final ConstraintLayout rowTwo;
    /**
     * Holds the accept view, and valueTwo holds the cancel view; neither holds content of the
     * rows.
     */
    @NonNull
    public final AppCompatTextView valueOne;
    @NonNull
    public final AppCompatTextView valueTwo;
    
    /**
     * Arguments go label, row, value for the first group, then the same for the second, matching
     * the lookup order in inflate.
     */
    public ProductTileBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView labelOne, @NonNull ConstraintLayout rowOne, @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView labelTwo, @NonNull ConstraintLayout rowTwo, @NonNull AppCompatTextView valueTwo) {
        this.root = root;
        this.labelOne = labelOne;
        this.rowOne = rowOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.rowTwo = rowTwo;
        this.valueTwo = valueTwo;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The marketing push survey dialog's layout (dialog_marketing_push_survey): the low price and brand rows with their
     * texts (first and second row) and the accept and cancel buttons (first and second value).
     */
    @NonNull
    public static ProductTileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so layout params come from parent; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_marketing_push_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup order must track the constructor: low price text, low price row, accept, then
        // brand text, brand row, cancel.
        return new ProductTileBinding((ConstraintLayout) root, root.findViewById(R.id.marketing_survey_low_price_text),
                root.findViewById(R.id.marketing_survey_low_price), root.findViewById(R.id.marketing_survey_accept),
                root.findViewById(R.id.marketing_survey_brand_text), root.findViewById(R.id.marketing_survey_brand),
                root.findViewById(R.id.marketing_survey_cancel));
    }
}
