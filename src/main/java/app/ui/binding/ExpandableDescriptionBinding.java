/*
 * Abstract data binding for a description block made of title and subtitle texts, an expandable
 * body, an expand button and four icon views. It holds an ItemViewStateB that subclasses set
 * through the abstract setDescription. The base constructor reserves no local observable-field
 * slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model4.ItemViewStateB;
import co.dalleno.common.ui.widget.ExpandableTextView;

abstract public class ExpandableDescriptionBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // views
    @NonNull
    public final ExpandableTextView description;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageButton expandButton;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final TextView subtitle;

    // data
    public ItemViewStateB model;

    /**
     * The parameters take expandButton before container, which differs from the field order, so
     * callers must pass them in this order.
     */
    public ExpandableDescriptionBinding(Object bindingComponent, View root,
                                        ExpandableTextView description,
                                        TextView title,
                                        ImageButton expandButton,
                                        ConstraintLayout container,
                                        ImageView iconFirst,
                                        ImageView iconSecond,
                                        ImageView iconThird,
                                        ImageView iconFourth,
                                        TextView subtitle)
    {
        // Zero local field slots means this base tracks no observable fields of its own.
        super(bindingComponent, root, 0);

        this.description = description;
        this.title = title;
        this.expandButton = expandButton;
        this.container = container;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.subtitle = subtitle;
    }

    public abstract void setDescription(ItemViewStateB model);
}
