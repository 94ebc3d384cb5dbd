/*
 * Abstract base for a tutorial layout that keeps final references to eleven views passed in by a
 * subclass, including two tutorial views, a marquee text and a number text, together with a public
 * ActivityState variable. Binding is left to the subclass through setTutorialModel.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TutorialBinding extends ViewDataBinding {

    @NonNull
    public final co.dalleno.content.tutorial.ui.first.purchase.coupon.FirstPurchaseCouponTutorialView couponTutorial;
    
    @NonNull
    public final android.widget.TextView titleText;
    
    @NonNull
    public final android.widget.ImageView iconImage;
    
    @NonNull
    public final android.widget.ImageButton closeButton;
    
    @NonNull
    public final android.widget.TextView descriptionText;
    
    @NonNull
    public final android.widget.ImageView arrowImage;
    
    @NonNull
    public final android.widget.ImageView badgeImage;
    
    @NonNull
    public final co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView sellerTutorial;
    
    @NonNull
    public final co.dalleno.common.marquee.text.MarqueeTextView marqueeText;
    
    @NonNull
    public final android.widget.TextView pointsText;
    
    @NonNull
    public final co.dalleno.common.number.text.ui.NumberTextView numberText;
    

    // variable values
    public app.ui.contract.ActivityState tutorialModel;

    public TutorialBinding(Object parent, android.view.View root, co.dalleno.content.tutorial.ui.first.purchase.coupon.FirstPurchaseCouponTutorialView couponTutorial, android.widget.TextView titleText, android.widget.ImageView iconImage, android.widget.ImageButton closeButton, android.widget.TextView descriptionText, android.widget.ImageView arrowImage, android.widget.ImageView badgeImage, co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView sellerTutorial, co.dalleno.common.marquee.text.MarqueeTextView marqueeText, android.widget.TextView pointsText, co.dalleno.common.number.text.ui.NumberTextView numberText) {
        // Fourteen observable slots are reserved for the fields the subclass registers. The view
        // arguments arrive in field declaration order, so a subclass must pass its mapped views in
        // that order, or same-typed views such as the four ImageViews land in the wrong field
        // without a compile error.
        super(parent, root, 14);
        this.couponTutorial = couponTutorial;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.sellerTutorial = sellerTutorial;
        this.marqueeText = marqueeText;
        this.pointsText = pointsText;
        this.numberText = numberText;
    }

    /**
     * Writing tutorialModel directly marks nothing dirty, so this setter is where a subclass can
     * schedule a rebind for a new state.
     */
    public abstract void setTutorialModel(app.ui.contract.ActivityState state);
}
