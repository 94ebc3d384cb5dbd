/*
 * Abstract binding for game_result_dialog_view that exposes two FragmentContainerView children,
 * with getters that return them under other names; it declares no variables and reserves no
 * observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView firstContainer;

    @NonNull
    public final FragmentContainerView secondContainer;

    public FragmentContainerBinding(Object _bindingComponent, View _root, FragmentContainerView firstContainer, FragmentContainerView secondContainer) {
        // DEFAULT_ID is a compile-time constant, so using it before its declaration is legal; its
        // value 0 means no observable-field slots.
        super(_bindingComponent, _root, DEFAULT_ID);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    /**
     * Also serves as the slot count passed by the constructor, so changing it changes how many
     * observables a subclass may register.
     */
    public static final int DEFAULT_ID = 0;

    /** Inflates `game_result_dialog_view`. */
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.game_result_dialog_view, root, attachToRoot);
    }

    /** The game result page's container (`first_container` in the dialog's code). */
    @NonNull
    public FragmentContainerView getGameResultFragment() {
        return firstContainer;
    }

    /** The dialog's navigation container, hidden while a result shows. */
    @NonNull
    public FragmentContainerView getNavHostFragmentContainerView() {
        return secondContainer;
    }
}
