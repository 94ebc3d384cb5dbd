/*
 * Binds a ContentSourceModel detail to a card whose only bound behaviour is a click: tapping the
 * root hands the detail's events to ActionDispatcher.dispatch. No values are pushed into views, so
 * executeBindings only attaches the click listener after a full invalidation and otherwise does
 * nothing.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.listeners.ClickAdapter;

public final class CardBinding extends ListBaseBinding implements ClickAdapter.Callback {

    /**
     * Lets mapBindings place the card image and title, which have ids but no binding tags, in
     * slots 1 and 2 of the three-slot array; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Bit 0x1 marks a new detail and 0x2 a full invalidation; the -1 start value is replaced when
     * the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout root;

    public final ClickAdapter clickCallback;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.card_image, 1);
        VIEW_INDEXES.put(R.id.card_title, 2);
    }

    public CardBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, null, VIEW_INDEXES));
    }

    // Receives the views looked up once by the public constructor.
    private CardBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Zero observable fields are declared, matching onFieldChange which ignores all changes.
        super(bindingComponent, rootView, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(rootView);
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // A new detail (0x1) still schedules a rebind but changes nothing here, because
        // onItemClick reads mDetail when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnClickListener(this.clickCallback);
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only variable id 7 is accepted; for any other id false is returned and the stored detail
        // stays as it was.
        if (variableId != 7) {
            return false;
        }
        this.mDetail = (app.model4.ContentSourceModel) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(final int command, final View view_1) {
        // detail != null
        boolean detailJavaLangObjectNull = false;
        // detail
        app.model4.ContentSourceModel detail = this.mDetail;
        // detail.events
        Object detailEvents = null;


        // A click before any detail is set does nothing; the events object is passed on as read,
        // possibly null.
        detailJavaLangObjectNull = (detail) != (null);
        if (detailJavaLangObjectNull) {


            detailEvents = detail.getEvents();

            app.lifecycle3.ActionDispatcher.dispatch(detailEvents);
        }
    }
}
