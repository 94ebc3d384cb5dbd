/*
 * Abstract data-binding holder for a page layout. It composes nested bindings for the chat list,
 * player controls, tracking, coupon panel, interaction view and toolbar with two frames, a
 * progress bar, a sliding panel and a title. Thirteen model fields hold state objects, and a
 * subclass implements the thirteen abstract setters and the binding logic. The base is told there
 * are 17 observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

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
import edit.EditModel;
import interaction.InteractionModel;

import co.dalleno.common.ui.widget.HorizontalSlidingPanel;

public abstract class PageBinding extends ViewDataBinding {
    /**
     * The model fields are typed by state class, and the setters below match them by type rather
     * than by name; for example, setSheetModel takes the EditModel type that listModel holds.
     */
    public ActivityState optionModel;
    public InteractionModel dialogModel;
    public ActionState sheetModel;
    public NavigationState stepModel;
    public ScreenStateSource tabModel;
    public EditModel listModel;
    public TrackingViewModel headerModel;
    public ChatScreenState2 bannerModel;
    public DetailState panelModel;
    public ProgressSource rowModel;
    public LabelHolder cardModel;
    public FooterState menuModel;
    public ShareState footerModel;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final ProductDetailBinding7 liveInteractionViewBinding;
    /**
     * tabBar, like panelView, is a nested binding object rather than a plain view.
     */
    @NonNull
    public final PlayerControlsBinding5 tabBar;
    @NonNull
    public final ListWithButtonBinding allChatViewBinding;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final WebpCouponBinding panelView;
    @NonNull
    public final ToolbarBinding liveSupplementaryViewBinding;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DoubleClickBinding contentPlayerTrackingViewBinding;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final HorizontalSlidingPanel slidingPanel;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The four nested bindings are named as LiveInflateListener reads them: the includes
     * live_interaction_view, all_chat_view, live_supplementary_view and content_player_tracking_view
     * (LivePlayerBinding's include table).
     *
     * The parameter order differs from the field order, and nested bindings are mixed in with
     * plain views. Callers must pass the views by parameter position.
     */
    public PageBinding(Object obj, View view, ListWithButtonBinding listWithButtonBinding, ContentLoadingProgressBar contentLoadingProgressBar, PlayerControlsBinding5 playerControlsBinding5, DoubleClickBinding doubleClickBinding, WebpCouponBinding webpCouponBinding, FrameLayout frameLayout, ConstraintLayout constraintLayout, ProductDetailBinding7 productDetailBinding7, ToolbarBinding toolbarBinding, FrameLayout frameLayout2, HorizontalSlidingPanel horizontalSlidingPanel, TextView textView) {
        super(obj, view, 17);

        this.allChatViewBinding = listWithButtonBinding;
        this.progressBar = contentLoadingProgressBar;
        this.tabBar = playerControlsBinding5;
        this.contentPlayerTrackingViewBinding = doubleClickBinding;
        this.panelView = webpCouponBinding;
        this.contentFrame = frameLayout;
        this.rootLayout = constraintLayout;
        this.liveInteractionViewBinding = productDetailBinding7;
        this.liveSupplementaryViewBinding = toolbarBinding;
        this.overlayFrame = frameLayout2;
        this.slidingPanel = horizontalSlidingPanel;
        this.titleView = textView;
    }

    /**
     * Takes the ActivityState type of optionModel; no field is named activityModel.
     */
    public abstract void setActivityModel(ActivityState activityState);

    public abstract void setDialogModel(InteractionModel interactionModel);

    /**
     * Takes EditModel, the type of listModel, not ActionState, the type of sheetModel.
     */
    public abstract void setSheetModel(EditModel editModel);

    /**
     * Takes NavigationState, the type of stepModel.
     */
    public abstract void setCardModel(NavigationState navigationState);

    public abstract void setTabModel(ScreenStateSource screenStateSource);

    /**
     * Takes TrackingViewModel, the type of headerModel.
     */
    public abstract void setListModel(TrackingViewModel trackingViewModel);

    /**
     * Takes DetailState, the type of panelModel.
     */
    public abstract void setFooterModel(DetailState detailState);

    public abstract void setRowModel(ProgressSource progressSource);

    /**
     * Takes LabelHolder, the type of cardModel.
     */
    public abstract void setMenuModel(LabelHolder labelHolder);

    public abstract void setBannerModel(ChatScreenState2 chatScreenState2);

    /**
     * Takes FooterState, the type of menuModel.
     */
    public abstract void setStepModel(FooterState footerState);

    /**
     * Takes ActionState, the type of sheetModel.
     */
    public abstract void setPanelModel(ActionState actionState);

    /**
     * Takes ShareState, the type of footerModel.
     */
    public abstract void setHeaderModel(ShareState shareState);
}
