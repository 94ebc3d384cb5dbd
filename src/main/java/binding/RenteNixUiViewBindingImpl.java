package binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.ContentBinding;
import app.ui.binding.DoubleClickBinding;
import app.ui.binding.ItemCardBinding2;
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
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import edit.EditModel;
import interaction.InteractionModel;
import show.grip.R;

/**
 * Binding of layout non_live_ui_view (the replay page's interaction layer, which RenteNixInflateListener binds);
 * only the presentation DataBinderMapperImpl builds it. It extends MultiSectionBinding, the type the
 * in-build code reads. Its views come from mapBindings in the base constructor's order (slots 1 to
 * 8), the includes under the root layout (slot 1) as in RenteNixPlayerBinding's include table; the controls
 * (slot 3) are a view binding over the view at item_details_start_guide, built as RenteNixPlayerBinding builds them. The models are kept for readers; no expression binds them.
 */
public class RenteNixUiViewBindingImpl extends MultiSectionBinding {

    /** Bit 0x1 is a new model, 0x2 a full rebind. */
    public long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1,
                new String[] {"content_player_tracking_view", "non_live_supplementary_view", "non_live_interaction_view", "non_live_edit_highlight_view"},
                new int[] {4, 8, 7, 5},
                new int[] {R.layout.content_player_tracking_view, R.layout.non_live_supplementary_view, R.layout.non_live_interaction_view, R.layout.non_live_edit_highlight_view});
        sViewsWithIds.put(R.id.item_details_start_guide, 3);
    }

    public RenteNixUiViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RenteNixUiViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1],
                (ContentLoadingProgressBar) bindings[2],
                bindControls((View) bindings[3]),
                (DoubleClickBinding) bindings[4],
                (ContentBinding) bindings[5],
                (View) bindings[6],
                (ProductBinding) bindings[7],
                (PlayerControlsBinding) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static PlayerControlsBinding2 bindControls(View view) {
        View card = view.findViewById(R.id.item_details_tooltip);
        return new PlayerControlsBinding2((ConstraintLayout) view, view.findViewById(R.id.glance_live_button),
                view.findViewById(R.id.quality_button), view.findViewById(R.id.speed_button),
                view.findViewById(R.id.download_button), view.findViewById(R.id.variations_button),
                new ItemCardBinding2((RoundedConstraintLayout) card, card.findViewById(R.id.item_details_details_button),
                        card.findViewById(R.id.item_details_image), card.findViewById(R.id.item_details_price),
                        card.findViewById(R.id.item_details_title)),
                view.findViewById(R.id.non_live_tooltip), view.findViewById(R.id.product), view.findViewById(R.id.timeline));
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
