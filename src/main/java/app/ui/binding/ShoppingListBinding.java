/*
 * Abstract data binding base for the shopping screen. A subclass passes in the refresh and scroll
 * views, the profile views, two nested banner bindings and an array of row views, and the
 * constructor spreads that array into named fields by position. The three model variables are
 * declared here, but the subclasses implement their setters. The static inflate inflates the
 * layout without attaching it and wraps the view in MyShoppingViewBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel;
import show.grip.presentation.shared.view.MyShoppingItemView;

import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

/**
 * Data binding base of my_shopping_view: the profile header, two banner pagers, the shopping
 * menu rows and the policy rows, all in a pull-to-refresh scroll view.
 */
@SuppressWarnings("InnerClassMayBeStatic")
public abstract class ShoppingListBinding extends ViewDataBinding {

    @NonNull public final NestedSwipeRefreshLayout refreshLayout;
    @NonNull public final NestedScrollView scrollView;

    @NonNull public final GlideImageView profileImage;
    @NonNull public final TextView nicknameText;
    @NonNull public final TextView followingText;
    @NonNull public final GlideImageView gradeImage;

    @NonNull public final PagerBinding topBanner;
    @NonNull public final PagerBinding bottomBanner;

    @NonNull public final MyShoppingItemView orderItem;
    @NonNull public final MyShoppingItemView couponItem;
    @NonNull public final MyShoppingItemView pointItem;
    @NonNull public final MyShoppingItemView reviewItem;
    @NonNull public final MyShoppingItemView inquiryItem;
    @NonNull public final MyShoppingItemView boosterItem;
    @NonNull public final MyShoppingItemView shippingItem;
    @NonNull public final MyShoppingItemView eventItem;
    @NonNull public final MyShoppingItemView inviteItem;

    @NonNull public final MyShoppingItemView businessLicenseItem;
    @NonNull public final MyShoppingItemView termsItem;
    @NonNull public final MyShoppingItemView privacyItem;
    @NonNull public final MyShoppingItemView youthProtectionItem;
    @NonNull public final MyShoppingItemView locationPolicyItem;
    @NonNull public final MyShoppingItemView operationPolicyItem;
    @NonNull public final MyShoppingItemView sellerTermsItem;
    @NonNull public final MyShoppingItemView paidServiceItem;

    /**
     * These hold the current models; only the subclass setters decide how each model reaches the
     * views.
     */
    public MyShoppingViewModel.MyShoppingBindingModel viewModel;
    public MyShoppingViewModel.SectionBindingModel topBannerModel;
    public MyShoppingViewModel.SectionBindingModel bottomBannerModel;

    /**
     * items must hold at least 17 views in a fixed order: indices 0 to 8 are the shopping menu
     * rows and 9 to 16 are the policy rows. A shorter array throws ArrayIndexOutOfBoundsException,
     * and a different order wires rows to the wrong fields.
     */
    public ShoppingListBinding(Object component, View view, int localFieldCount, NestedSwipeRefreshLayout refreshLayout, NestedScrollView scrollView, GlideImageView profileImage, TextView nicknameText, TextView followingText, GlideImageView gradeImage, PagerBinding topBanner, PagerBinding bottomBanner, MyShoppingItemView[] items) {
        super(component, view, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.profileImage = profileImage;
        this.nicknameText = nicknameText;
        this.followingText = followingText;
        this.gradeImage = gradeImage;
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.orderItem = items[0];
        this.couponItem = items[1];
        this.pointItem = items[2];
        this.reviewItem = items[3];
        this.inquiryItem = items[4];
        this.boosterItem = items[5];
        this.shippingItem = items[6];
        this.eventItem = items[7];
        this.inviteItem = items[8];
        this.businessLicenseItem = items[9];
        this.termsItem = items[10];
        this.privacyItem = items[11];
        this.youthProtectionItem = items[12];
        this.locationPolicyItem = items[13];
        this.operationPolicyItem = items[14];
        this.sellerTermsItem = items[15];
        this.paidServiceItem = items[16];
    }

    public abstract void setViewModel(@Nullable MyShoppingViewModel.MyShoppingBindingModel viewModel);
    public abstract void setTopBannerModel(@Nullable MyShoppingViewModel.SectionBindingModel topBannerModel);
    public abstract void setBottomBannerModel(@Nullable MyShoppingViewModel.SectionBindingModel bottomBannerModel);

    /** Inflates my_shopping_view (2131559081) as its MyShoppingViewBinding. */
    @NonNull
    public static ShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated with attachToRoot false so that root can supply layout params while
        // the view stays detached. It is added afterwards only when the caller asked for it and
        // root exists; for example, attachToRoot true with a null root returns an unattached
        // binding instead of failing.
        View view = inflater.inflate(2131559081, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The concrete MyShoppingViewBinding maps the inflated view and is returned typed as this
        // base, with a null component passed as its DataBindingComponent.
        return new MyShoppingViewBinding(null, view);
    }
}
