/*
 * A data binding for a layout with no bound views. It takes the info and interaction models only
 * through the typed setters, and keeps a single dirty bit that executeBindings clears.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import info.InfoModel;
import interaction.InteractionModel;

/**
 * Binding of layout grip_streaming_interaction_view; only the presentation DataBinderMapperImpl builds it.
 */
public class GripStreamingInteractionViewBinding extends ProductDetailBinding5 {

    public long mDirtyFlags = -1L;

    public GripStreamingInteractionViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to react to and returns false.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so a generic variable set stores nothing; the models arrive through
        // setInfoModel and setInteractionModel.
        return false;
    }

    /** The layout binds no views, so the models are only held. */
    @Override
    public void setInfoModel(@Nullable InfoModel infoModel) {
        // No dirty bit and no requestRebind: setting a model schedules no binding pass.
        this.infoModel = infoModel;
    }

    @Override
    public void setInteractionModel(@Nullable InteractionModel interactionModel) {
        this.interactionModel = interactionModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
