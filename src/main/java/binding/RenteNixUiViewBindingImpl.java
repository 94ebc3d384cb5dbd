package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.ContentBinding;
import app.ui.binding.DoubleClickBinding;
import app.ui.binding.MultiSectionBinding;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.PlayerControlsBinding2;
import app.ui.binding.ProductBinding;
import app.ui.contract.EventfulScreenState;
import app.ui.contract.MainScreenActions;
import app.ui.contract.PlaybackScreenState;
import app.ui.contract.SimpleActions;
import app.ui.contract.ToggleActions;
import app.ui.contract.TrackingViewModel;
import edit.EditModel;
import interaction.InteractionModel;
import show.grip.R;

/**
 * Binding of layout non_live_ui_view (the replay page's interaction layer, which RenteNixInflateListener binds);
 * only the presentation DataBinderMapperImpl builds it. It extends MultiSectionBinding, the type the
 * in-build code reads. Its views come from mapBindings in the base constructor's order (slots 1 to
 * 8), the includes under the root layout (slot 1) as in RenteNixPlayerBinding's include table; the controls
 * (PlayerControlsBinding2, a view binding) stay null. The models are kept for readers; no expression binds them.
 */
public class RenteNixUiViewBindingImpl extends MultiSectionBinding {

    /** Bit 0x1 is a new model, 0x2 a full rebind. */
    public long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);

    static {
        sIncludes.setIncludes(1,
                new String[] {"content_player_tracking_view", "non_live_supplementary_view", "non_live_interaction_view", "non_live_edit_highlight_view"},
                new int[] {4, 8, 7, 5},
                new int[] {R.layout.content_player_tracking_view, R.layout.non_live_supplementary_view, R.layout.non_live_interaction_view, R.layout.non_live_edit_highlight_view});
    }

    public RenteNixUiViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private RenteNixUiViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1],
                (ContentLoadingProgressBar) bindings[2],
                null,
                (DoubleClickBinding) bindings[4],
                (ContentBinding) bindings[5],
                (View) bindings[6],
                (ProductBinding) bindings[7],
                (PlayerControlsBinding) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    public void setFirstModelBinding(EventfulScreenState model) {
        this.firstModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSecondModelBinding(TrackingViewModel model) {
        this.secondModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setThirdModelBinding(InteractionModel model) {
        this.fifthModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setFourthModelBinding(ToggleActions model) {
        this.seventhModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setFifthModelBinding(MainScreenActions model) {
        this.fourthModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSixthModelBinding(SimpleActions model) {
        this.thirdModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSeventhModelBinding(PlaybackScreenState model) {
        this.eighthModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setEighthModelBinding(EditModel model) {
        this.sixthModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
