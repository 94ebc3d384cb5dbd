/*
 * Abstract data-binding base holding the views of a layout with a Lottie animation, title and
 * description texts, an action button and a close image. It also holds an ItemViewModel, which the
 * subclass sets through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ItemViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieButtonBinding extends ViewDataBinding {
    public ItemViewModel viewModel;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    public LottieButtonBinding(Object dataBindingComponent, View root, TextView titleText, LottieAnimationView animationView, ConstraintLayout rootLayout, AppCompatButton actionButton, TextView description, AppCompatImageView closeButton) {

        // 6 is the number of local observable slots reserved for the subclass.
        super(dataBindingComponent, root, 6);

        this.titleText = titleText;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        // The constructor takes its arguments in a different order from the fields; the
        // description parameter becomes descriptionText.
        this.descriptionText = description;
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(ItemViewModel viewModel);
}
