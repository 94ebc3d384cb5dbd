/*
 * Abstract data-binding base for the dice result dialog. It exposes a button, a countdown button,
 * a RecyclerView, a text view and a container layout, and holds a ScreenEvents model that
 * subclasses bind in setModel. Its inflate leaves the choice of concrete binding class to
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ScreenEvents;

import show.grip.presentation.shared.view.GameResultCountDownButton;

public abstract class GameResultBindingBase extends ViewDataBinding
{

    @NonNull
    public final AppCompatButton button;
    
    @NonNull
    public final GameResultCountDownButton countDownButton;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final TextView textView;

    public GameResultBindingBase(final Object o, final View view, final AppCompatButton button, final TextView textView, final ConstraintLayout container, final GameResultCountDownButton countDownButton, final RecyclerView recyclerView) {
        // Reserves seven observable slots, 0 to 6, for a subclass's LiveData registrations.
        super(o, view, 7);
        this.button = button;
        this.textView = textView;
        this.container = container;
        this.countDownButton = countDownButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final ConstraintLayout container;

    public ScreenEvents model;

    public static final int defaultTag = 0;

    public abstract void setModel(final ScreenEvents screenEvents);

    /** Inflates `dice_result_dialog_view`. */
    @androidx.annotation.NonNull
    public static GameResultBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate inflates the layout and, when attachToRoot is true, attaches it
        // to root. It then returns the binding generated for this layout, cast to this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.dice_result_dialog_view, root, attachToRoot);
    }
}
