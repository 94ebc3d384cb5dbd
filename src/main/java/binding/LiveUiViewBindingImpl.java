package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.ui.binding.DoubleClickBinding;
import app.ui.binding.ListWithButtonBinding;
import app.ui.binding.PageBinding;
import app.ui.binding.PlayerControlsBinding5;
import app.ui.binding.ProductDetailBinding7;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.WebpCouponBinding;
import app.ui.contract.ActionState;
import app.ui.contract.ActivityState;
import app.ui.contract.ChatScreenState2;
import app.ui.contract.DetailState;
import app.ui.contract.FooterState;
import app.ui.contract.LabelHolder;
import app.ui.contract.NavigationState;
import app.ui.contract.ProgressSource;
import app.ui.contract.ScreenStateSource;
import app.ui.contract.ShareState;
import app.ui.contract.TrackingViewModel;
import co.dalleno.common.ui.widget.DisallowParentInterceptTouchEventConstraintLayout;
import co.dalleno.common.ui.widget.HorizontalSlidingPanel;
import edit.EditModel;
import interaction.InteractionModel;
import show.grip.R;

/**
 * Binding of layout live_ui_view (the live page's interaction layer, which LiveInflateListener binds);
 * only the presentation DataBinderMapperImpl builds it. It extends PageBinding, the type the
 * in-build code reads. Its views come from mapBindings in the base constructor's order (slots 1 to
 * 12, the root frame in slot 0), the includes under the root layout (slot 7) as in LivePlayerBinding's include table;
 * the controls (slot 3) are a view binding over the view at LivePlayerBinding's id, built as it builds them. As
 * LivePlayerBinding, it binds the title and the all-chat view's visibility from the page's screen state (tabModel), hands
 * the all-chat state (stepModel) to the all-chat view and the interaction states to the footer, and the other
 * sections' models to their includes.
 */
public class LiveUiViewBindingImpl extends PageBinding {

    /** Bit 0x1 is a new model, 0x2 a full rebind, 0x4 a new title, 0x8 a change of the all-chat's visibility. */
    public long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(7,
                new String[] {"content_player_tracking_view", "live_supplementary_view", "live_interaction_view", "event_catch_view", "all_chat_view"},
                new int[] {4, 9, 8, 5, 1},
                new int[] {R.layout.content_player_tracking_view, R.layout.live_supplementary_view, R.layout.live_interaction_view, R.layout.event_catch_view, R.layout.all_chat_view});
        sViewsWithIds.put(R.id.player_controls, 3);
    }

    public LiveUiViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LiveUiViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ListWithButtonBinding) bindings[1],
                (ContentLoadingProgressBar) bindings[2],
                bindControls((View) bindings[3]),
                (DoubleClickBinding) bindings[4],
                (WebpCouponBinding) bindings[5],
                (FrameLayout) bindings[6],
                (ConstraintLayout) bindings[7],
                (ProductDetailBinding7) bindings[8],
                (ToolbarBinding) bindings[9],
                (FrameLayout) bindings[0],
                (HorizontalSlidingPanel) bindings[11],
                (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static PlayerControlsBinding5 bindControls(View view) {
        PlayerControlsBinding5 controls = new PlayerControlsBinding5((DisallowParentInterceptTouchEventConstraintLayout) view,
                view.findViewById(R.id.seek_bar), view.findViewById(R.id.story_item_price),
                view.findViewById(R.id.image_flipper_lank_view), view.findViewById(R.id.layout_speed_menu),
                view.findViewById(R.id.text_view_speed_button), view.findViewById(R.id.layout_seek_context));
        controls.realtimeButton = view.findViewById(R.id.realtime_button);
        controls.remainingTimeText = view.findViewById(R.id.remaining_time_text);
        controls.productCountTextView = view.findViewById(R.id.product_count_text_view);
        return controls;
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
    public void setActivityModel(ActivityState model) {
        this.optionModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setDialogModel(InteractionModel model) {
        this.dialogModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSheetModel(EditModel model) {
        this.listModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setCardModel(NavigationState model) {
        this.stepModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setTabModel(ScreenStateSource model) {
        this.tabModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setListModel(TrackingViewModel model) {
        this.headerModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setFooterModel(DetailState model) {
        this.panelModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setRowModel(ProgressSource model) {
        this.rowModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setMenuModel(LabelHolder model) {
        this.cardModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setBannerModel(ChatScreenState2 model) {
        this.bannerModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setStepModel(FooterState model) {
        this.menuModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setPanelModel(ActionState model) {
        this.sheetModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setHeaderModel(ShareState model) {
        this.footerModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** Field 0 is the title, 1 the all-chat's visibility. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L;
        }
        return true;
    }

    /** The includes observe their LiveData with the page's owner. */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        allChatViewBinding.setLifecycleOwner(lifecycleOwner);
        liveInteractionViewBinding.setLifecycleOwner(lifecycleOwner);
        liveSupplementaryViewBinding.setLifecycleOwner(lifecycleOwner);
        contentPlayerTrackingViewBinding.setLifecycleOwner(lifecycleOwner);
        panelView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The models are read from the fields (LiveInflateListener writes them before the first pass); the title and the
     * all-chat's visibility are read again when their LiveData change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenStateSource page = tabModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<CharSequence> title = page == null ? null : page.titleText();
            updateLiveDataRegistration(0, title);
            TextViewBindingAdapter.setText(titleView, title == null ? null : title.getValue());
        }
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<Boolean> allChatVisible = page == null ? null : page.allChatVisible();
            updateLiveDataRegistration(1, allChatVisible);
            // GONE (8) for a false or missing value, as LivePlayerBinding.
            allChatViewBinding.getRoot().setVisibility(safeUnbox(allChatVisible == null ? null : allChatVisible.getValue()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            allChatViewBinding.setPresenter(stepModel);
            liveInteractionViewBinding.setProductViewModel(bannerModel);
            liveInteractionViewBinding.setBannerViewModel(sheetModel);
            liveInteractionViewBinding.setTimeDealViewModel(panelModel);
            liveInteractionViewBinding.setQuantityViewModel(dialogModel);
            liveSupplementaryViewBinding.setViewModel(footerModel);
            contentPlayerTrackingViewBinding.setModel(headerModel);
            panelView.setViewModel(rowModel);
        }
    }
}
