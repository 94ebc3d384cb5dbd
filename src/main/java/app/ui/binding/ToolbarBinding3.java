/*
 * Finishes a toolbar binding whose only bound effect is underlining the action view: invalidateAll
 * sets the single dirty bit, and executeBindings then calls TextViewStyleBindings.setUnderline on
 * actionView. All views arrive through the constructor and go to ToolbarBinding2; no variable or
 * observable field is handled.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class ToolbarBinding3 extends ToolbarBinding2 {

    /**
     * Maps eleven view ids to binding-array slots 2 through 12.
     */
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Starts at 0 and the constructor does not call invalidateAll, so the underline is applied
     * only after invalidateAll is called from outside.
     */
    public long dirtyFlags;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.action_cart_view_container, 2);
        VIEW_INDEXES.put(R.id.base_search_container, 3);
        VIEW_INDEXES.put(R.id.tutorial_view, 4);
        VIEW_INDEXES.put(R.id.back_button, 5);
        VIEW_INDEXES.put(R.id.plus_button, 6);
        VIEW_INDEXES.put(R.id.search_button, 7);
        VIEW_INDEXES.put(R.id.tutorial_bonus_badge, 8);
        VIEW_INDEXES.put(R.id.stub_badge, 9);
        VIEW_INDEXES.put(R.id.toolbar_menu_items_stub, 10);
        VIEW_INDEXES.put(R.id.cart_badge, 11);
        VIEW_INDEXES.put(R.id.cart_title_view, 12);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // The underline is reapplied on every pass that follows an invalidation, since 0x1 is the
        // only bit ever set.
        if ((dirtyFlags & 0x1L) != 0) {
            app.binding6.TextViewStyleBindings.setUnderline(this.actionView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id without storing anything, always returning true.
        return true;
    }

    public ToolbarBinding3(Object bindingComponent, View root, View view, TextView textView, ContentLoadingProgressBar progressBar, ImageButton button,
            RoundedConstraintLayout layout, AppCompatTextView compatTextView, ImageButton otherButton) {
        super(bindingComponent, root, view, textView, progressBar, button, layout, compatTextView, otherButton);
    }
}
