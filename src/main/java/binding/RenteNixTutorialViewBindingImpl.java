package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RenteNixTutorialBinding;
import app.ui.contract.PlaybackScreenState;

/**
 * Binding of layout non_live_tutorial_view; only the presentation DataBinderMapperImpl builds it. Its layout is the
 * root alone, so the playback state it is handed is kept and binds no view.
 */
public class RenteNixTutorialViewBindingImpl extends RenteNixTutorialBinding {

    /** Bit 0x1 is a new playback state, 0x2 a full rebind. */
    public long mDirtyFlags = -1L;

    public RenteNixTutorialViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPlaybackScreenState(PlaybackScreenState playbackScreenState) {
        this.playbackScreenState = playbackScreenState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        setPlaybackScreenState((PlaybackScreenState) variable);
        return true;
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
