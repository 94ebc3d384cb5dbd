/*
 * Abstract data-binding holder for a section with a RecyclerView, a title text view and a
 * ConstraintLayout, plus the SimpleListViewModel it shows; the static inflate builds the concrete
 * ListSectionBinding2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.SimpleListBinder;
import show.grip.R;

public abstract class ListSectionBinding extends ViewDataBinding {
    
    public static final int defaultIndex = 0;
    
    // Модель, привязанная к разметке
    public SimpleListBinder.SimpleListViewModel viewModel;
    
    // Views из разметки
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * Passes 1 as the local observable field count, so subclasses get a single registration slot.
     */
    public ListSectionBinding(Object bindingComponent, View root,
                              RecyclerView recyclerView,
                              AppCompatTextView titleText,
                              ConstraintLayout rootView) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.rootView = rootView;
    }

    /** The following-story carousel card: ListSectionBinding2 on layout card_item_following_story_view. */
    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false but still hands parent to the inflater, then adds the
        // view by hand. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.card_item_following_story_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ListSectionBinding2(null, view);
    }
}
