/*
 * Adapts PageBinding's member names to the live layer's. The constructor hands every view and
 * section to PageBinding and keeps nine of them again under this class's field names. Each
 * PageBinding model setter calls exactly one abstract section setter, and each listener callback
 * calls one abstract handler, so a subclass receives every model and event through the abstract
 * methods alone. The nine final references are the only state added, and they point to the same
 * objects PageBinding receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.listeners.PanelCloseForwarder;
import app.listeners.PanelStateForwarder;
import app.listeners.RangeAdapter;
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
import co.dalleno.common.ui.widget.HorizontalSlidingPanel;
import edit.EditModel;
import interaction.InteractionModel;

/**
 * PageBinding as LivePlayerBinding (the live page's interaction layer) reads it: its views and sections under the
 * binding's names (the all-chat, tracking, event catch, footer and supplementary sections, the layer's frames, the
 * sliding panel), its model setters, and PageBinding's setters and the panel and title listeners' callbacks handed on
 * to them. The models themselves stay PageBinding's fields, which LiveInflateListener writes.
 */
public abstract class LivePlayerBindingBase extends PageBinding
        implements PanelStateForwarder.PanelStateCallback, PanelCloseForwarder.PanelCloseCallback, RangeAdapter.Callback {

    /**
     * bannerModel and listModel hide PageBinding's fields of the same names, which hold models.
     * Code typed as this class sees the section bindings, and reaching the models needs a
     * PageBinding-typed reference.
     */
    public final ListWithButtonBinding bannerModel;
    public final DoubleClickBinding tabItemModel;
    public final WebpCouponBinding listModel;
    public final FrameLayout overlayFrame;
    public final ConstraintLayout pagerView;
    public final ProductDetailBinding7 productModel;
    public final ToolbarBinding headerElementModel;
    public final FrameLayout containerView;
    public final HorizontalSlidingPanel panelView;

    public LivePlayerBindingBase(Object bindingComponent, View view, ListWithButtonBinding allChat,
            ContentLoadingProgressBar progressBar, PlayerControlsBinding5 controls, DoubleClickBinding tracking,
            WebpCouponBinding eventCatch, FrameLayout overlay, ConstraintLayout pager, ProductDetailBinding7 footer,
            ToolbarBinding supplementary, FrameLayout container, HorizontalSlidingPanel panel, TextView title) {
        // Arguments go to PageBinding in the order received; progressBar, controls and title are
        // passed on but not kept here.
        super(bindingComponent, view, allChat, progressBar, controls, tracking, eventCatch, overlay, pager, footer,
                supplementary, container, panel, title);
        this.bannerModel = allChat;
        this.tabItemModel = tracking;
        this.listModel = eventCatch;
        this.overlayFrame = overlay;
        this.pagerView = pager;
        this.productModel = footer;
        this.headerElementModel = supplementary;
        this.containerView = container;
        this.panelView = panel;
    }

    /**
     * There are thirteen section setters, one for each PageBinding setter overridden below and in
     * the same order, and each receives the model unchanged, null included.
     */
    public abstract void setViewModel(ScreenStateSource viewModel);

    public abstract void setAllChatState(NavigationState allChatState);

    public abstract void setTrackingState(TrackingViewModel trackingState);

    public abstract void setSupplementaryState(ShareState supplementaryState);

    public abstract void setEventCatchState(ProgressSource eventCatchState);

    public abstract void setInteractionViewState(ChatScreenState2 interactionViewState);

    public abstract void setInteractionOverlayState(ActionState interactionOverlayState);

    public abstract void setInteractionControlState(DetailState interactionControlState);

    public abstract void setInteractionState(InteractionModel interactionState);

    public abstract void setTutorialState(ActivityState tutorialState);

    public abstract void setResumeState(FooterState resumeState);

    public abstract void setErrorFeedbackState(EditModel errorFeedbackState);

    public abstract void setFinishedFeedbackState(LabelHolder finishedFeedbackState);

    public abstract void onPanelOpened();

    /**
     * This boolean overload is distinct from the no-argument onPanelClosed below, which implements
     * the listener and always passes true.
     */
    public abstract void onPanelClosed(boolean value);

    public abstract void onChanged(int sourceId, int value);

    // PageBinding's setters, each model to the binding's setter of its section.

    @Override
    public void setTabModel(ScreenStateSource model) {
        // The names do not match across the two sides; for example, setCardModel carries a
        // NavigationState to setAllChatState. The parameter types fix the mapping, so change both
        // sides together.
        setViewModel(model);
    }

    @Override
    public void setCardModel(NavigationState model) {
        setAllChatState(model);
    }

    @Override
    public void setListModel(TrackingViewModel model) {
        setTrackingState(model);
    }

    @Override
    public void setHeaderModel(ShareState model) {
        setSupplementaryState(model);
    }

    @Override
    public void setRowModel(ProgressSource model) {
        setEventCatchState(model);
    }

    @Override
    public void setBannerModel(ChatScreenState2 model) {
        setInteractionViewState(model);
    }

    @Override
    public void setPanelModel(ActionState model) {
        setInteractionOverlayState(model);
    }

    @Override
    public void setFooterModel(DetailState model) {
        setInteractionControlState(model);
    }

    @Override
    public void setDialogModel(InteractionModel model) {
        setInteractionState(model);
    }

    @Override
    public void setActivityModel(ActivityState model) {
        setTutorialState(model);
    }

    @Override
    public void setStepModel(FooterState model) {
        setResumeState(model);
    }

    @Override
    public void setSheetModel(EditModel model) {
        setErrorFeedbackState(model);
    }

    @Override
    public void setMenuModel(LabelHolder model) {
        setFinishedFeedbackState(model);
    }

    // The panel's and the title's listeners.

    @Override
    public void onPanelStateChanged(boolean opened) {
        // The opened flag is not forwarded: true and false both reach onPanelOpened.
        onPanelOpened();
    }

    @Override
    public void onPanelClosed() {
        onPanelClosed(true);
    }

    @Override
    public void onRangeChanged(int sourceId, int value) {
        // Both the source id and the value pass through unchanged.
        onChanged(sourceId, value);
    }
}
