/*
 * Abstract data binding pairing an animation view with a text label and a public LottieState
 * field; it reserves no observable field slots and leaves all binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.FixedLottieAnimationView;

import tab.LottieState;

public abstract class LottieBindingBase extends ViewDataBinding {
    public static final int sIndex = 0;

    public LottieState mViewModel;
    public @NonNull final FixedLottieAnimationView animationView;
    public @NonNull final TextView label;

    public LottieBindingBase(Object _bindingComponent, View _root, FixedLottieAnimationView animationView,
            TextView label) {
        super(_bindingComponent, _root, 0);
        this.animationView = animationView;
        this.label = label;
    }
}
