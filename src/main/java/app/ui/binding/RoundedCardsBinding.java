/*
 * View binding that holds a ConstraintLayout root and two RoundedConstraintLayout cards, a left
 * one and a right one, all passed in as non-null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class RoundedCardsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundedConstraintLayout leftCard;
    @NonNull
    public final RoundedConstraintLayout rightCard;

    public RoundedCardsBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedConstraintLayout leftCard, @NonNull RoundedConstraintLayout rightCard) {
        this.rootView = rootView;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
