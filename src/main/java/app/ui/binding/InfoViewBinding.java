/*
 * Declares view references and two model fields for a large data-binding layout. A subclass
 * implements setProductModel and setOptionModel and does the actual binding. The constructor only
 * stores each view it is given, matched by parameter position, and hands the root view to
 * ViewDataBinding with 72 local-field observer slots. The InfoModel and InteractionModel fields
 * are plain public fields with no change tracking at this level.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.dalleno.common.flipper.image.ImageFlipper;
import co.dalleno.common.marquee.text.MarqueeTextView;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

import show.grip.presentation.shared.view.ActivatedProductView;
import show.grip.presentation.shared.view.LimitQuantityView;
import show.grip.presentation.shared.view.TimeDealTimerView;
import show.grip.presentation.shared.view.grouppurchase.GroupPurchaseView;
import show.grip.presentation.shared.widget.GripStreamingCameraGuideView;
import show.grip.presentation.shared.widget.ZigzagSlideUpAnimationView;
import show.grip.presentation.shared.widget.warning.StreamingWarningPopupView;
import show.grip.presentation.shared.widget.warning.StreamingWarningView;

import live.InfoModel;
import live.InteractionModel;

public abstract class InfoViewBinding extends ViewDataBinding {
    @NonNull
    public final ActivatedProductView activatedProduct;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView bannerText;
    @NonNull
    public final GripStreamingCameraGuideView cameraGuideView;
    /**
     * container and buttons are both ConstraintLayout fields, distinct from the root view that
     * ViewDataBinding holds.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatButton doneButton;
    @NonNull
    public final MaxHeightRecyclerView contentList;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final ImageButton mainButton;
    @NonNull
    public final ImageButton muteButton;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageButton fullscreenButton;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageButton nextButton;
    /**
     * modalView is a FragmentContainerView, which hosts a fragment, while modal is a
     * ZigzagSlideUpAnimationView.
     */
    @NonNull
    public final FragmentContainerView modalView;
    @NonNull
    public final TextView label;
    @NonNull
    public final GroupPurchaseView groupPurchase;
    @NonNull
    public final ImageButton addButton;
    @NonNull
    public final TextView addon;
    @NonNull
    public final ImageView bannerIcon;
    /**
     * content2 and cameraComponent are both NumberTextView, so only their position in the
     * constructor call tells them apart.
     */
    @NonNull
    public final NumberTextView content2;
    @NonNull
    public final LimitQuantityView stateView;
    @NonNull
    public final TextView extra;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final ImageView state;
    /**
     * failureBanner and flipper share the StreamingWarningView type; swapping their constructor
     * arguments would still compile.
     */
    @NonNull
    public final StreamingWarningView failureBanner;
    @NonNull
    public final TextView heading;
    @NonNull
    public final ConstraintLayout buttons;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView step;
    @NonNull
    public final ImageView progressIcon;
    @NonNull
    public final ImageButton flipperButton;
    @NonNull
    public final ImageButton flipperIcon;
    @NonNull
    public final RoundedFrameLayout loader;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ImageButton cancelButton;
    @NonNull
    public final TextView dismissText;
    @NonNull
    public final StreamingWarningView flipper;
    @NonNull
    public final TimeDealTimerView progress;
    /**
     * fragmentComponent holds the ImageFlipper, while flipperButton and flipperIcon are
     * ImageButtons.
     */
    @NonNull
    public final ImageFlipper fragmentComponent;
    @NonNull
    public final MarqueeTextView popupContent;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final NumberTextView cameraComponent;
    @NonNull
    public final StreamingWarningPopupView successBanner;
    @NonNull
    public final ZigzagSlideUpAnimationView modal;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final TextView contentText2;

    /**
     * Public and mutable. Nothing in this class reads it or marks the binding dirty when it is
     * assigned, so an update meant to refresh views goes through setProductModel.
     */
    public InfoModel mProductModel;

    /**
     * Same as the product model: a plain field with no dirty tracking here; setOptionModel is the
     * entry point for a change.
     */
    public InteractionModel mOptionModel;

    /**
     * Fifty views arrive by position, and many share a type (13 ImageButton and 14 TextView
     * parameters). A swapped argument compiles and stores the wrong view in a field.
     */
    public InfoViewBinding(final Object obj, final View view, final ActivatedProductView activatedProduct, final ImageButton backButton, final TextView bannerText, final GripStreamingCameraGuideView cameraGuideView, final ConstraintLayout container, final AppCompatButton doneButton, final MaxHeightRecyclerView contentList, final ImageButton actionButton, final ImageButton mainButton, final ImageButton muteButton, final TextView subTitle, final ImageButton playButton, final TextView title, final ImageButton fullscreenButton, final TextView content, final ImageButton nextButton, final FragmentContainerView modalView, final TextView label, final GroupPurchaseView groupPurchase, final ImageButton addButton, final TextView addon, final ImageView bannerIcon, final NumberTextView content2, final LimitQuantityView stateView, final TextView extra, final ImageView stateIcon, final ImageView state, final StreamingWarningView failureBanner, final TextView heading, final ConstraintLayout buttons, final TextView bottomText, final ImageButton closeButton, final TextView step, final ImageView progressIcon, final ImageButton flipperButton, final ImageButton flipperIcon, final RoundedFrameLayout loader, final TextView progressText, final ImageButton cancelButton, final TextView dismissText, final StreamingWarningView flipper, final TimeDealTimerView progress, final ImageFlipper fragmentComponent, final MarqueeTextView popupContent, final TextView contentText, final NumberTextView cameraComponent, final StreamingWarningPopupView successBanner, final ZigzagSlideUpAnimationView modal, final ImageButton menuButton, final TextView contentText2) {
        // 72 is the number of local-field slots ViewDataBinding reserves for observable
        // registrations, so subclass field ids must fall between 0 and 71.
        super(obj, view, 72);
        this.activatedProduct = activatedProduct;
        this.backButton = backButton;
        this.bannerText = bannerText;
        this.cameraGuideView = cameraGuideView;
        this.container = container;
        this.doneButton = doneButton;
        this.contentList = contentList;
        this.actionButton = actionButton;
        this.mainButton = mainButton;
        this.muteButton = muteButton;
        this.subTitle = subTitle;
        this.playButton = playButton;
        this.title = title;
        this.fullscreenButton = fullscreenButton;
        this.content = content;
        this.nextButton = nextButton;
        this.modalView = modalView;
        this.label = label;
        this.groupPurchase = groupPurchase;
        this.addButton = addButton;
        this.addon = addon;
        this.bannerIcon = bannerIcon;
        this.content2 = content2;
        this.stateView = stateView;
        this.extra = extra;
        this.stateIcon = stateIcon;
        this.state = state;
        this.failureBanner = failureBanner;
        this.heading = heading;
        this.buttons = buttons;
        this.bottomText = bottomText;
        this.closeButton = closeButton;
        this.step = step;
        this.progressIcon = progressIcon;
        this.flipperButton = flipperButton;
        this.flipperIcon = flipperIcon;
        this.loader = loader;
        this.progressText = progressText;
        this.cancelButton = cancelButton;
        this.dismissText = dismissText;
        this.flipper = flipper;
        this.progress = progress;
        this.fragmentComponent = fragmentComponent;
        this.popupContent = popupContent;
        this.contentText = contentText;
        this.cameraComponent = cameraComponent;
        this.successBanner = successBanner;
        this.modal = modal;
        this.menuButton = menuButton;
        this.contentText2 = contentText2;
    }

    /**
     * Abstract, so each concrete layout binding decides how a new InfoModel is stored and which
     * views it refreshes.
     */
    public abstract void setProductModel(InfoModel p0);

    /**
     * Abstract in the same way, for the InteractionModel.
     */
    public abstract void setOptionModel(InteractionModel p0);
}
