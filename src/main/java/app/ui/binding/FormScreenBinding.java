/*
 * Binds the form screen's views but keeps no variables and observes no data: the constructor only
 * hands the ten views to FormBinding2, and the dirty-flag methods only track whether a rebind is
 * pending. invalidateAll sets one bit and schedules a rebind. hasPendingBindings reports that bit.
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

public final class FormScreenBinding extends FormBinding2  {

    /**
     * Maps ten layout view ids to binding slot indices 1 through 10, a lookup table for matching
     * views to slots by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.edit_form, 2);
        sViewsWithIds.put(R.id.input_layout, 3);
        sViewsWithIds.put(R.id.entry_caption, 4);
        sViewsWithIds.put(R.id.caption_hint, 5);
        sViewsWithIds.put(R.id.input_error, 6);
        sViewsWithIds.put(R.id.production_available, 7);
        sViewsWithIds.put(R.id.accept, 8);
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.counter, 10);
    }


    /**
     * A nonzero value means a rebind is pending; 0x1 is the only bit set here, and every read or
     * write holds this binding's monitor.
     */
    public long mDirtyFlags;


    public FormScreenBinding(Object bindingComponent, @NonNull android.view.View root
            , @NonNull android.widget.EditText inputImage
            , @NonNull androidx.appcompat.widget.AppCompatButton accept
            , @NonNull androidx.core.widget.ContentLoadingProgressBar production
            , @NonNull android.widget.TextView inputError
            , @NonNull android.widget.TextView captionHint
            , @NonNull android.widget.TextView entryCaption
            , @NonNull androidx.appcompat.widget.AppCompatButton close
            , @NonNull android.widget.TextView counter
            , @NonNull show.grip.presentation.shared.view.TitleBar titleBar
    ) {
        super(bindingComponent, root
                , inputImage
                , accept
                , production
                , inputError
                , captionHint
                , entryCaption
                , close
                , counter
                , titleBar
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id and stores nothing, since this binding has no variable
     * fields.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * No observable fields are registered, so no change notification marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole bind step; hasPendingBindings then returns false until the
     * next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
