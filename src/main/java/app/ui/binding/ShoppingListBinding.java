package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.model4.PagerBinder;
import app.shopping.model.ProfileHomeListBinder;
import app.ui.contract.ExtendedScreenState;

import show.grip.presentation.shared.view.MyShoppingItemView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

@SuppressWarnings("InnerClassMayBeStatic")
public abstract class ShoppingListBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    @NonNull public final ImageListBinding topList;
    @NonNull public final ImageListBinding bottomList;

    public final @NonNull MyShoppingItemView firstItem;

    public final @NonNull TextView emptyText;

    public final @NonNull PagerBinding headerPager;
    public final @NonNull ListBinding2 listBinding;

    public final @NonNull ContentLoadingProgressBar progressBar;

    public final @NonNull MyShoppingItemView secondItem;
    public final @NonNull MyShoppingItemView thirdItem;
    public final @NonNull MyShoppingItemView fourthItem;
    public final @NonNull MyShoppingItemView fifthItem;
    public final @NonNull MyShoppingItemView sixthItem;
    public final @NonNull ProfileQuickMenuBinding quickMenu;

    public final @NonNull NestedScrollView scrollView;

    public final @NonNull MyShoppingItemView seventhItem;
    public final @NonNull NestedSwipeRefreshLayout refreshLayout;

    public final @NonNull PagerBinding footerPager;

    public ProfileHomeListBinder.ProfileHomeListener bannerItem;
    public ProfileHomeListBinder.ProfileHomeListener promoItem;

    public PagerBinder.PagerViewModel secondaryItem;
    public PagerBinder.PagerViewModel primaryItem;
    public ExtendedScreenState headerItem;

    public ShoppingListBinding(Object component, View view, ImageListBinding topList, ImageListBinding bottomList, MyShoppingItemView firstItem, TextView emptyText, PagerBinding headerPager, ListBinding2 listBinding, ContentLoadingProgressBar progressBar, MyShoppingItemView secondItem, MyShoppingItemView thirdItem, MyShoppingItemView forthItem, MyShoppingItemView fifthItem, MyShoppingItemView sixthItem, ProfileQuickMenuBinding quickMenu, NestedScrollView scrollView, MyShoppingItemView seventhItem, NestedSwipeRefreshLayout refreshLayout, PagerBinding footerPager) {
        // 19 local observable slots are reserved for the included bindings and variable data
        // tracked by the subclass.
        super(component, view, 19);

        this.topList = topList;
        this.bottomList = bottomList;

        this.firstItem = firstItem;

        this.emptyText = emptyText;

        this.headerPager = headerPager;
        this.listBinding = listBinding;

        this.progressBar = progressBar;

        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        // The parameter is spelled forthItem, but it fills the field fourthItem.
        this.fourthItem = forthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.quickMenu = quickMenu;

        this.scrollView = scrollView;

        this.seventhItem = seventhItem;
        this.refreshLayout = refreshLayout;

        this.footerPager = footerPager;

    }

    /**
     * Each setter is expected to store its value and request a rebind, as the concrete binding
     * requires.
     */
    public abstract void setBannerItem(ProfileHomeListBinder.ProfileHomeListener bannerItem);
    public abstract void setPromoItem(ProfileHomeListBinder.ProfileHomeListener promoItem);
    public abstract void setSecondaryItem(PagerBinder.PagerViewModel secondaryItem);
    public abstract void setPrimaryItem(PagerBinder.PagerViewModel primaryItem);
    public abstract void setHeaderItem(ExtendedScreenState headerItem);
}
