/*
 * Base data binding for a result view made of an action button, a countdown button, a Lottie
 * animation, title and description texts, two images and a content layout, driven by a
 * FormFieldStates model. Subclasses implement setModel, and inflate builds the binding for the
 * initial_quiz_result_view layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.contract.FormFieldStates;
import show.grip.presentation.shared.view.GameResultCountDownButton;

public abstract class GameResultBinding3 extends ViewDataBinding {

    public static final int sDefaultValue = 0;

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final GameResultCountDownButton countDownButton;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView descriptionText;
    public FormFieldStates model;

    public GameResultBinding3(final Object _bindingComponent, final View _root,
                              final AppCompatButton actionButton, final GameResultCountDownButton countDownButton,
                              final LottieAnimationView animationView, final TextView titleText,
                              final ImageView iconImage, final ConstraintLayout contentLayout,
                              final ImageView badgeImage, final TextView descriptionText) {
        // Six observable local fields are reserved, so a subclass can track up to six observable
        // values from the model at once, one per slot.
        super(_bindingComponent, _root, 6);
        this.actionButton = actionButton;
        this.countDownButton = countDownButton;
        this.animationView = animationView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.descriptionText = descriptionText;
    }

    public abstract void setModel(FormFieldStates ViewModel);


    @NonNull
    public static GameResultBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class generated for that layout, and the result is
        // cast to this type; with attachToRoot true the inflated view is also added to root.
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.initial_quiz_result_view, root, attachToRoot);
    }
}
