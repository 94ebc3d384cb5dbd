/*
 * Abstract data binding holding three HandsUpRankView ranks inside a container and a
 * HandsUpViewModel; subclasses supply setViewModel, and this class never assigns viewModel itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.contract.HandsUpViewModel;
import show.grip.presentation.shared.view.HandsUpRankView;

public abstract class HandsUpRankBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final HandsUpRankView firstRankView;
    @NonNull
    public final ConstraintLayout rankContainer;
    @NonNull
    public final HandsUpRankView secondRankView;
    @NonNull
    public final HandsUpRankView thirdRankView;
    /**
     * Null until set; not passed through the constructor.
     */
    public HandsUpViewModel viewModel;

    public HandsUpRankBinding(Object bindingComponent, View view, HandsUpRankView firstRankView, ConstraintLayout rankContainer, HandsUpRankView secondRankView, HandsUpRankView thirdRankView) {
        // Reserves 12 observer slots, so subclass registration ids must stay between 0 and 11.
        super(bindingComponent, view, 12);
        this.firstRankView = firstRankView;
        this.rankContainer = rankContainer;
        this.secondRankView = secondRankView;
        this.thirdRankView = thirdRankView;
    }

    public abstract void setViewModel(HandsUpViewModel handsUpViewModel);
}
