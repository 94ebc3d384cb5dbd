/*
 * Abstract base for a large product screen. It keeps final references to twenty-seven views, among
 * them containers, buttons, text and number views, a bounded-height list, a flipper and a marquee
 * text. It also carries two variables, a MainScreenActions and an InteractionModel, that a
 * subclass binds through the two abstract setters. Nothing is bound here: the class only stores
 * what the subclass passes in and reserves the observable slots the subclass registers.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBinding extends ViewDataBinding {

    @NonNull
    public final show.grip.presentation.shared.view.ActivatedProductView activatedProduct;
    
    @NonNull
    public final android.view.View divider;
    
    @NonNull
    public final co.dalleno.booster.ui.banner.view.BoosterBannerView bannerView;
    
    @NonNull
    public final co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView recyclerView;
    
    @NonNull
    public final android.widget.ImageButton backButton;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topContainer;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    
    @NonNull
    public final android.widget.TextView titleText;
    
    @NonNull
    public final android.widget.ImageView iconImage;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout priceContainer;
    
    @NonNull
    public final co.dalleno.common.number.text.ui.NumberTextView priceText;
    
    @NonNull
    public final android.widget.ImageView leftArrow;
    
    @NonNull
    public final android.widget.ImageView rightArrow;
    
    @NonNull
    public final android.widget.ImageButton closeButton;
    
    @NonNull
    public final co.dalleno.common.ui.widget.RoundedFrameLayout cardFrame;
    
    @NonNull
    public final android.widget.TextView subtitleText;
    
    @NonNull
    public final android.widget.TextView descriptionText;
    
    @NonNull
    public final android.widget.TextView footerText;
    
    @NonNull
    public final android.widget.ImageView image1;
    
    @NonNull
    public final android.widget.ImageView image2;
    
    @NonNull
    public final android.widget.ImageView image3;
    
    @NonNull
    public final android.widget.ImageButton menuButton;
    
    @NonNull
    public final co.dalleno.common.ui.widget.RoundedFrameLayout menuFrame;
    
    @NonNull
    public final co.dalleno.common.flipper.image.ImageFlipper flipper;
    
    @NonNull
    public final co.dalleno.common.marquee.text.MarqueeTextView marqueeText;
    
    @NonNull
    public final android.widget.TextView pointsText;
    
    @NonNull
    public final co.dalleno.common.number.text.ui.NumberTextView countNumber;
    

    // variable values
    public app.ui.contract.MainScreenActions productModel;
    /**
     * Like productModel, this is a plain field with no change tracking of its own, so assigning it
     * directly schedules no rebind; the abstract setter is where a subclass can mark it dirty.
     */
    public interaction.InteractionModel listModel;

    public ProductBinding(Object parent, android.view.View root, show.grip.presentation.shared.view.ActivatedProductView activatedProduct, android.view.View divider, co.dalleno.booster.ui.banner.view.BoosterBannerView bannerView, co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView recyclerView, android.widget.ImageButton backButton, androidx.constraintlayout.widget.ConstraintLayout topContainer, androidx.constraintlayout.widget.ConstraintLayout bottomContainer, android.widget.TextView titleText, android.widget.ImageView iconImage, androidx.constraintlayout.widget.ConstraintLayout priceContainer, co.dalleno.common.number.text.ui.NumberTextView priceText, android.widget.ImageView leftArrow, android.widget.ImageView rightArrow, android.widget.ImageButton closeButton, co.dalleno.common.ui.widget.RoundedFrameLayout cardFrame, android.widget.TextView subtitleText, android.widget.TextView descriptionText, android.widget.TextView footerText, android.widget.ImageView image1, android.widget.ImageView image2, android.widget.ImageView image3, android.widget.ImageButton menuButton, co.dalleno.common.ui.widget.RoundedFrameLayout menuFrame, co.dalleno.common.flipper.image.ImageFlipper flipper, co.dalleno.common.marquee.text.MarqueeTextView marqueeText, android.widget.TextView pointsText, co.dalleno.common.number.text.ui.NumberTextView countNumber) {
        // Fifty observable slots are reserved for the subclass; a registration index at or above
        // 50 would fall outside them.
        super(parent, root, 50);
        // Assignments follow the parameter list one to one, and that list is in field declaration
        // order. A subclass passing its mapped views must keep that order, because same-typed
        // views swapped by mistake still compile; for example, topContainer and bottomContainer
        // are both ConstraintLayout, as are image1 to image3 among the ImageViews.
        this.activatedProduct = activatedProduct;
        this.divider = divider;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.priceContainer = priceContainer;
        this.priceText = priceText;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.closeButton = closeButton;
        this.cardFrame = cardFrame;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.menuButton = menuButton;
        this.menuFrame = menuFrame;
        this.flipper = flipper;
        this.marqueeText = marqueeText;
        this.pointsText = pointsText;
        this.countNumber = countNumber;
    }

    /**
     * The parameter names do not match the variables: setProductModel takes the MainScreenActions
     * value and setListModel the InteractionModel value, so go by type when calling them.
     */
    public abstract void setProductModel(app.ui.contract.MainScreenActions listState);
    public abstract void setListModel(interaction.InteractionModel cardState);
}
