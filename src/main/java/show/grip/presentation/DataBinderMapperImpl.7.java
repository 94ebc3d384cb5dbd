package show.grip.presentation;

import binding.NewProductsListBinding;
import binding.ProductBannerViewBindingImpl;
import binding.ProductCardBindingImpl;
import binding.ProductHistoryItemViewBindingImpl;
import binding.ProductListViewBinding;
import binding.ProductListViewBindingImpl;
import binding.ProductRankingItemViewBindingImpl;
import binding.ProductTagIconGridItemMoreViewBindingImpl;
import binding.ProductTagIconGridItemTagViewBindingImpl;
import binding.ProductTagImageViewBindingImpl;
import binding.ProductTagNameListViewBindingImpl;
import binding.ProductTagNavViewBindingImpl;
import binding.ProductTagViewBindingImpl;
import binding.ProductWishViewBindingImpl;
import binding.ProfileAdditionalProductListViewBindingImpl;
import binding.ProfileNavigationTabViewBindingImpl;
import binding.ProfileProductStandItemViewBindingImpl;
import binding.ProfileProductsHeaderBinding;
import binding.ProfileProductsViewBindingImpl;
import binding.ProfileRecentStoryViewBindingImpl;
import binding.ProfileRecommendProductListViewBindingImpl;
import binding.ProfileStoreProductsViewBindingImpl;
import binding.ProfileTabContentBinding;
import binding.ProfileThemeItemViewBindingImpl;
import binding.ProfileThemeSelectViewBindingImpl;
import binding.PutInCartDialogViewBindingImpl;
import binding.QnAInputDialogViewBindingImpl;
import binding.QueryItemViewBindingImpl;
import binding.RankingTabItemViewBindingImpl;
import binding.RecommendGameItemViewBindingImpl;
import binding.RecommendUserItemMoreViewBindingImpl;
import binding.RecommendUserItemViewBindingImpl;
import binding.RecommendedBannerListViewBindingImpl;
import binding.RelatedQueryStartItemViewBindingImpl;
import binding.ReviewCardListViewBindingImpl;
import binding.ReviewDetailViewBindingImpl;
import binding.ReviewFeedViewBindingImpl;
import binding.ReviewFilterItemViewBindingImpl;
import binding.ReviewFiltersViewBindingImpl;
import binding.ReviewHistoryItemViewBindingImpl;
import binding.ReviewHistoryViewBindingImpl;
import binding.ReviewListViewBindingImpl;
import binding.ReviewViewBindingImpl;
import binding.ReviewedProductsItemViewBindingImpl;
import binding.RouletteResultDialogViewBindingImpl;
import binding.RouletteViewBindingImpl;
import binding.RoundedFilterItemViewBindingImpl;
import binding.ScheduleItemMoreViewBindingImpl;
import binding.ScheduleItemScheduleViewBindingImpl;
import binding.ScheduleListViewBindingImpl;
import binding.ScheduleViewBindingImpl;
import binding.SearchHomeRecentProductViewBindingImpl;
import binding.SearchHomeViewBindingImpl;
import binding.SearchInputViewBinding;
import binding.SearchInputViewBindingImpl;
import binding.SearchProductViewBindingImpl;
import binding.SearchResultViewBindingImpl;
import binding.SearchSuggestItemViewBindingImpl;
import binding.SearchSuggestShortCutItemViewBindingImpl;
import binding.SearchSuggestUserItemViewBindingImpl;
import binding.SearchSuggestViewBindingImpl;
import binding.SearchViewBindingImpl;
import binding.SellerGradeBottomDialogViewBindingImpl;
import binding.ServiceQualityDialogViewBindingImpl;
import binding.SettingsViewBindingImpl;
import binding.ShortsCurationItemViewBindingImpl;
import binding.ShortsCurationMoreItemViewBindingImpl;
import binding.StartBelteFenViewBindingImpl;
import binding.StoreItemBannerViewBindingImpl;
import binding.StoreItemCartProductsViewBindingImpl;
import binding.StoreItemHistoryProductsViewBindingImpl;
import binding.StoreItemHotdealProductsViewBindingImpl;
import binding.StoreItemNewProductsViewBindingImpl;
import binding.StoreItemPriceFilterProductsViewBindingImpl;
import binding.StoreItemProductViewBindingImpl;
import binding.StoreItemReviewedProductsViewBindingImpl;
import binding.StoreItemTitleViewBindingImpl;
import binding.StoreItemTopicTabsViewBindingImpl;
import binding.StoreProductSearchViewBindingImpl;
import binding.StoreViewBindingImpl;
import binding.StoryMoreItemViewBindingImpl;
import binding.StreamerV2ViewBindingImpl;
import binding.StreamerViewBindingImpl;
import binding.SwitcherTabViewBindingImpl;
import binding.TabCategoryItemViewBindingImpl;
import binding.TabItemViewBindingImpl;
import binding.TagEditViewBindingImpl;
import binding.TermsAndPolicyViewBindingImpl;
import binding.TextReportDialogViewBindingImpl;
import binding.TimeDealDialogViewBindingImpl;
import binding.TimeDealProductItemMultipleViewBindingImpl;
import binding.TimeDealProductItemSingleViewBindingImpl;
import binding.TitleProductListBindingImpl;
import binding.TopOneSelectDialogBindingImpl;
import binding.TopicTabsItemBannerViewBindingImpl;
import binding.TopicTabsItemEditedProductViewBindingImpl;
import binding.TopicTabsItemProductRankingViewBindingImpl;
import binding.TopicTabsItemTimeDealProductViewBindingImpl;
import binding.TransparentViewBindingImpl;
import binding.UnfollowDialogViewBindingImpl;
import binding.UserListViewBindingImpl;
import binding.UserPageViewBindingImpl;
import binding.VideoErrorFeedbackViewBindingImpl;
import binding.VideoNoInteractionViewBindingImpl;
import binding.WelriViaViewBindingImpl;
import binding.WebFlowDialogViewBindingImpl;
import binding.WebFlowViewBindingImpl;
import binding.WebViewFragmentBindingImpl;

import util.ListUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewSwitcher;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import java.util.HashMap;
import show.grip.presentation.shared.widget.WheelView;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(353);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // LAYOUT_IDS maps a layout resource id to a dense index from 1 to 353. SparseIntArray.get
        // returns 0 for a missing key, so 0 means the layout has no data binding and the method
        // ends with null.
        int mLayoutId = LAYOUT_IDS.get(layoutId);
        ViewDataBinding binding = null;
        // Only indices of 1 or more take part. The tag check below runs only for those, so a plain
        // view from an unbound layout is never asked for a tag.
        if (mLayoutId > 0) {
            Object tagObj = view.getTag();
            // The root tag holds the layout name and variant used in every check below. A view
            // inflated without a tag cannot be matched to a binding class, so this fails at once
            // instead of returning a binding for the wrong layout.
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50 per method.
            switch ((mLayoutId - 1) / 50) {
                // Indices 1 to 250 go to one helper per block of 50, in the order 0 through 4.
                // Swapping a call here would send a whole block to a method whose switch does not
                // hold those indices.
                case 0:
                    return createBindingForLayout(component, view, mLayoutId, tagObj);
                case 1:
                    return bindLayoutTag(component, view, mLayoutId, tagObj);
                case 2:
                    return createBindingForLayout2(component, view, mLayoutId, tagObj);
                case 3:
                    return createDataBinding(component, view, mLayoutId, tagObj);
                case 4:
                    return createBinding(component, view, mLayoutId, tagObj);
                // Indices 251 to 300 are handled inline. Each case first checks that the root tag
                // is exactly the expected "layout/<name>_0" string and only then builds the
                // matching binding class.
                case 5:
                    switch (mLayoutId) {
                        case 251:
                            // A tag that does not match means the view came from a different
                            // layout or variant than the index says. This throws
                            // IllegalArgumentException instead of building a binding over views it
                            // does not describe.
                            if (!"layout/product_exhibition_view_0".equals(tagObj)) {
                                // ListUtils.concat joins the received tag with the fixed text, so
                                // the thrown message shows which tag was found.
                                String message = ListUtils.concat(tagObj, "The tag for product_exhibition_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // The class name does not follow the layout name here;
                            // product_exhibition_view is bound by TitleProductListBindingImpl.
                            // Keep this pairing when renaming either one.
                            binding = new TitleProductListBindingImpl(component, view);
                            break;
                        case 252:
                            if (!"layout/product_grid_item_product_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for product_grid_item_product_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // product_grid_item_product_view pairs with ProductCardBindingImpl,
                            // another case where the class name differs from the layout name.
                            binding = new ProductCardBindingImpl(component, view);
                            break;
                        case 253:
                            if (!"layout/product_history_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for product_history_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductHistoryItemViewBindingImpl(component, view);
                            break;
                        case 254:
                            if (!"layout/product_list_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for product_list_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductListViewBindingImpl(component, view);
                            break;
                        case 255:
                            if (!"layout/product_ranking_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for product_ranking_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductRankingItemViewBindingImpl(component, view);
                            break;
                        case 256:
                            if (!"layout/product_tag_icon_grid_item_more_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for product_tag_icon_grid_item_more_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductTagIconGridItemMoreViewBindingImpl(component, view);
                            break;
                        case 257:
                            if (!"layout/product_tag_icon_grid_item_tag_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for product_tag_icon_grid_item_tag_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductTagIconGridItemTagViewBindingImpl(component, view);
                            break;
                        case 258:
                            if (!"layout/product_tag_image_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for product_tag_image_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductTagImageViewBindingImpl(component, view);
                            break;
                        case 259:
                            if (!"layout/product_tag_item_featured_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for product_tag_item_featured_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // product_tag_item_featured_view pairs with
                            // ProductBannerViewBindingImpl, not a class named after the layout.
                            binding = new ProductBannerViewBindingImpl(component, view);
                            break;
                        // This case and the other braced cases build the binding step by step here
                        // instead of through a two-argument constructor. The braces scope the
                        // locals, such as mapped, to this case.
                        case 260:
                            {
                                if (!"layout/product_tag_name_list_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj,
                                            "The tag for product_tag_name_list_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                // mapBindings walks the tagged views and fills 2 slots. Slot 0 is
                                // the root and slot 1 is the RecyclerView, and the indices below
                                // depend on that order.
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 2, null, null);
                                RecyclerView recyclerView = (RecyclerView) mapped[1];
                                // The RecyclerView from slot 1 is passed in so the binding holds
                                // it as a field before its tag is cleared through that field.
                                ProductTagNameListViewBindingImpl tagNameList = new ProductTagNameListViewBindingImpl(component, view, recyclerView);
                                binding = tagNameList;
                                // -1L sets every bit of the dirty mask, so the first execution
                                // treats every bound expression as changed.
                                tagNameList.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                tagNameList.recyclerView.setTag(null);
                                // setRootTag ties the root view to this binding. invalidateAll
                                // comes last, after all fields and tags are in place, so the first
                                // rebind sees a complete binding.
                                binding.setRootTag(view);
                                tagNameList.invalidateAll();
                                break;
                            }
                        case 261:
                            if (!"layout/product_tag_nav_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for product_tag_nav_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductTagNavViewBindingImpl(component, view);
                            break;
                        case 262:
                            if (!"layout/product_tag_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for product_tag_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductTagViewBindingImpl(component, view);
                            break;
                        case 263:
                            if (!"layout/product_wish_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for product_wish_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductWishViewBindingImpl(component, view);
                            break;
                        case 264:
                            // profile_navigation_tab_view contains an included layout, so the
                            // mapping needs both the includes table and the views-with-ids table
                            // from the binding class.
                            if (!"layout/profile_additional_product_list_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for profile_additional_product_list_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileAdditionalProductListViewBindingImpl(component, view);
                            break;
                        case 265:
                            {
                                if (!"layout/profile_navigation_tab_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj,
                                            "The tag for profile_navigation_tab_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object includes = ProfileNavigationTabViewBindingImpl.sIncludes;
                                // 5 slots: 0 is the root, 1 the ImageView, 2 the TextView, 3 the
                                // included ProfileTabContentBinding and 4 a view with an id only.
                                // The casts below depend on these positions.
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 5,
                                        ProfileNavigationTabViewBindingImpl.sIncludes, ProfileNavigationTabViewBindingImpl.sViewsWithIds);
                                ProfileTabContentBinding tabContent = (ProfileTabContentBinding) mapped[3];
                                View extraView = (View) mapped[4];
                                ImageView imageView = (ImageView) mapped[1];
                                TextView textView = (TextView) mapped[2];
                                ProfileNavigationTabViewBindingImpl navigationTab =
                                        new ProfileNavigationTabViewBindingImpl(tabContent, view, imageView, textView, component);
                                binding = navigationTab;
                                navigationTab.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                // The included binding is linked to its parent through
                                // mContainingBinding. It is set only when the include was found,
                                // so a missing include leaves the field null instead of failing.
                                ViewDataBinding included = navigationTab.tabContent;
                                if (included != null) {
                                    included.mContainingBinding = binding;
                                }
                                // Both direct child views lose their binding tags. The included
                                // layout's root is not cleared here.
                                navigationTab.imageView.setTag(null);
                                navigationTab.textView.setTag(null);
                                binding.setRootTag(view);
                                // invalidateAll runs after the include is linked, so the first
                                // pass can reach the child binding through its parent.
                                navigationTab.invalidateAll();
                                break;
                            }
                        case 266:
                            if (!"layout/profile_product_stand_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for profile_product_stand_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileProductStandItemViewBindingImpl(component, view);
                            break;
                        // profile_products_view holds two includes, a header and a product list.
                        // Each is linked to this binding separately below.
                        case 267:
                            {
                                if (!"layout/profile_products_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj, "The tag for profile_products_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object includes = ProfileProductsViewBindingImpl.sIncludes;
                                // 3 slots: 0 is the root, 1 the ProfileProductsHeaderBinding and 2
                                // the ProductListViewBinding. No views-with-ids table is passed,
                                // so only tagged views and includes are found.
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 3, ProfileProductsViewBindingImpl.sIncludes, null);
                                ProfileProductsHeaderBinding header = (ProfileProductsHeaderBinding) mapped[1];
                                ProductListViewBinding productList = (ProductListViewBinding) mapped[2];
                                ProfileProductsViewBindingImpl profileProducts = new ProfileProductsViewBindingImpl(component, view, header, productList);
                                binding = profileProducts;
                                profileProducts.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                // Each include gets its own null check. One include being absent
                                // does not stop the other from being linked.
                                ViewDataBinding includedHeader = profileProducts.header;
                                if (includedHeader != null) {
                                    includedHeader.mContainingBinding = binding;
                                }
                                ViewDataBinding includedList = profileProducts.productList;
                                if (includedList != null) {
                                    includedList.mContainingBinding = binding;
                                }
                                // The root tag is set only after both includes are linked, then
                                // every dirty bit is invalidated.
                                binding.setRootTag(view);
                                profileProducts.invalidateAll();
                                break;
                            }
                        case 268:
                            if (!"layout/profile_recent_story_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for profile_recent_story_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileRecentStoryViewBindingImpl(component, view);
                            break;
                        case 269:
                            if (!"layout/profile_recommend_product_list_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for profile_recommend_product_list_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileRecommendProductListViewBindingImpl(component, view);
                            break;
                        case 270:
                            if (!"layout/profile_store_products_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for profile_store_products_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileStoreProductsViewBindingImpl(component, view);
                            break;
                        case 271:
                            if (!"layout/profile_theme_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for profile_theme_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileThemeItemViewBindingImpl(component, view);
                            break;
                        case 272:
                            if (!"layout/profile_theme_select_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for profile_theme_select_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileThemeSelectViewBindingImpl(component, view);
                            break;
                        case 273:
                            if (!"layout/put_in_cart_dialog_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for put_in_cart_dialog_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new PutInCartDialogViewBindingImpl(component, view);
                            break;
                        case 274:
                            if (!"layout/qn_a_input_dialog_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for qn_a_input_dialog_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new QnAInputDialogViewBindingImpl(component, view);
                            break;
                        case 275:
                            if (!"layout/query_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for query_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new QueryItemViewBindingImpl(component, view);
                            break;
                        case 276:
                            if (!"layout/ranking_tab_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for ranking_tab_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RankingTabItemViewBindingImpl(component, view);
                            break;
                        case 277:
                            if (!"layout/recommend_game_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for recommend_game_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RecommendGameItemViewBindingImpl(component, view);
                            break;
                        case 278:
                            if (!"layout/recommend_user_item_more_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for recommend_user_item_more_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RecommendUserItemMoreViewBindingImpl(component, view);
                            break;
                        case 279:
                            if (!"layout/recommend_user_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for recommend_user_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RecommendUserItemViewBindingImpl(component, view);
                            break;
                        case 280:
                            if (!"layout/recommended_banner_list_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for recommended_banner_list_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RecommendedBannerListViewBindingImpl(component, view);
                            break;
                        // related_query_start_item_view maps a single slot, the root TextView.
                        case 281:
                            {
                                if (!"layout/related_query_start_item_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj,
                                            "The tag for related_query_start_item_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 1, null, null);
                                // This binding takes the view, an int and the component, in that
                                // order. The mapped root is used only to clear its tag.
                                RelatedQueryStartItemViewBindingImpl relatedQuery = new RelatedQueryStartItemViewBindingImpl(view, 0, component);
                                binding = relatedQuery;
                                relatedQuery.mDirtyFlags = -1L;
                                ((TextView) mapped[0]).setTag(null);
                                binding.setRootTag(view);
                                relatedQuery.invalidateAll();
                                break;
                            }
                        case 282:
                            if (!"layout/review_card_list_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for review_card_list_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewCardListViewBindingImpl(component, view);
                            break;
                        case 283:
                            if (!"layout/review_detail_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for review_detail_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewDetailViewBindingImpl(component, view);
                            break;
                        case 284:
                            if (!"layout/review_feed_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for review_feed_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewFeedViewBindingImpl(component, view);
                            break;
                        case 285:
                            if (!"layout/review_filter_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for review_filter_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewFilterItemViewBindingImpl(component, view);
                            break;
                        case 286:
                            if (!"layout/review_filters_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for review_filters_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewFiltersViewBindingImpl(component, view);
                            break;
                        case 287:
                            if (!"layout/review_history_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for review_history_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewHistoryItemViewBindingImpl(component, view);
                            break;
                        case 288:
                            if (!"layout/review_history_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for review_history_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewHistoryViewBindingImpl(component, view);
                            break;
                        case 289:
                            if (!"layout/review_list_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for review_list_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewListViewBindingImpl(component, view);
                            break;
                        case 290:
                            if (!"layout/review_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for review_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewViewBindingImpl(component, view);
                            break;
                        case 291:
                            if (!"layout/reviewed_products_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for reviewed_products_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewedProductsItemViewBindingImpl(component, view);
                            break;
                        case 292:
                            if (!"layout/roulette_result_dialog_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for roulette_result_dialog_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RouletteResultDialogViewBindingImpl(component, view);
                            break;
                        // roulette_view maps views listed in RouletteViewBindingImpl.sViewsWithIds
                        // as well as tagged ones.
                        case 293:
                            {
                                if (!"layout/roulette_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj, "The tag for roulette_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object viewsWithIds = RouletteViewBindingImpl.sViewsWithIds;
                                // 3 slots: 0 is the root, 1 the WheelView and 2 the ImageView. The
                                // constructor takes the ImageView before the WheelView, the
                                // reverse of the slot order.
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 3, null, RouletteViewBindingImpl.sViewsWithIds);
                                ImageView imageView = (ImageView) mapped[2];
                                WheelView wheelView = (WheelView) mapped[1];
                                RouletteViewBindingImpl roulette = new RouletteViewBindingImpl(component, view, imageView, wheelView);
                                binding = roulette;
                                // Only the root tag is cleared. The ImageView and WheelView come
                                // from the views-with-ids table and carry no binding tag to clear.
                                roulette.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                binding.setRootTag(view);
                                // Every expression is invalidated so the first rebind fills the
                                // root's bound values.
                                roulette.invalidateAll();
                                break;
                            }
                        case 294:
                            if (!"layout/rounded_filter_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for rounded_filter_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RoundedFilterItemViewBindingImpl(component, view);
                            break;
                        case 295:
                            if (!"layout/schedule_item_more_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for schedule_item_more_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ScheduleItemMoreViewBindingImpl(component, view);
                            break;
                        case 296:
                            if (!"layout/schedule_item_schedule_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for schedule_item_schedule_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ScheduleItemScheduleViewBindingImpl(component, view);
                            break;
                        case 297:
                            if (!"layout/schedule_list_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for schedule_list_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ScheduleListViewBindingImpl(component, view);
                            break;
                        case 298:
                            if (!"layout/schedule_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for schedule_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ScheduleViewBindingImpl(component, view);
                            break;
                        case 299:
                            if (!"layout/search_home_recent_product_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for search_home_recent_product_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchHomeRecentProductViewBindingImpl(component, view);
                            break;
                        case 300:
                            if (!"layout/search_home_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for search_home_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchHomeViewBindingImpl(component, view);
                            break;
                        // An index in 251..300 with no case leaves binding null, and the method
                        // returns null for it.
                        default:
                            break;
                    }
                    // Returning here keeps the later blocks from being reached. Each block ends in
                    // its own return.
                    return binding;
                // Indices 301 to 350 are handled inline in the same way, one tag check and one
                // binding per index.
                case 6:
                    switch (mLayoutId) {
                        case 301:
                            if (!"layout/search_input_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for search_input_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchInputViewBindingImpl(component, view);
                            break;
                        case 302:
                            if (!"layout/search_product_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for search_product_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchProductViewBindingImpl(component, view);
                            break;
                        case 303:
                            if (!"layout/search_result_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for search_result_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchResultViewBindingImpl(component, view);
                            break;
                        case 304:
                            if (!"layout/search_suggest_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for search_suggest_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchSuggestItemViewBindingImpl(component, view);
                            break;
                        case 305:
                            if (!"layout/search_suggest_short_cut_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for search_suggest_short_cut_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchSuggestShortCutItemViewBindingImpl(component, view);
                            break;
                        case 306:
                            if (!"layout/search_suggest_user_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for search_suggest_user_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchSuggestUserItemViewBindingImpl(component, view);
                            break;
                        // search_suggest_view maps 4 slots: 0 is the root, 1 the RecyclerView, 2
                        // the ContentLoadingProgressBar and 3 the TextView.
                        case 307:
                            {
                                if (!"layout/search_suggest_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj, "The tag for search_suggest_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 4, null, null);
                                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) mapped[2];
                                TextView textView = (TextView) mapped[3];
                                RecyclerView recyclerView = (RecyclerView) mapped[1];
                                SearchSuggestViewBindingImpl searchSuggest =
                                        new SearchSuggestViewBindingImpl(view, textView, progressBar, recyclerView, component);
                                binding = searchSuggest;
                                searchSuggest.mDirtyFlags = -1L;
                                // Tags are cleared on the three child views through the binding's
                                // fields and on the root through the mapped array. All four must
                                // be cleared, not only the root.
                                searchSuggest.textView.setTag(null);
                                searchSuggest.progressBar.setTag(null);
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                searchSuggest.recyclerView.setTag(null);
                                binding.setRootTag(view);
                                searchSuggest.invalidateAll();
                                break;
                            }
                        // search_view combines an included search input with a ViewSwitcher.
                        case 308:
                            {
                                if (!"layout/search_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj, "The tag for search_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object includes = SearchViewBindingImpl.sIncludes;
                                // 3 slots: 0 is the root, 1 the ViewSwitcher and 2 the included
                                // SearchInputViewBinding.
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 3, SearchViewBindingImpl.sIncludes, null);
                                SearchInputViewBinding searchInput = (SearchInputViewBinding) mapped[2];
                                ViewSwitcher switcher = (ViewSwitcher) mapped[1];
                                SearchViewBindingImpl search = new SearchViewBindingImpl(component, view, searchInput, switcher);
                                binding = search;
                                search.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                // The included search input is linked to this binding only when
                                // present.
                                ViewDataBinding included = search.searchInput;
                                if (included != null) {
                                    included.mContainingBinding = binding;
                                }
                                // The ViewSwitcher's tag is cleared through the field named
                                // viewSwitcher, which was filled from slot 1.
                                search.viewSwitcher.setTag(null);
                                binding.setRootTag(view);
                                search.invalidateAll();
                                break;
                            }
                        // seller_grade_bottom_dialog_view maps 11 slots, 0 through 10, using the
                        // views-with-ids table.
                        case 309:
                            {
                                if (!"layout/seller_grade_bottom_dialog_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj,
                                            "The tag for seller_grade_bottom_dialog_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object viewsWithIds = SellerGradeBottomDialogViewBindingImpl.sViewsWithIds;
                                // The count 11 must match the number of views the layout marks.
                                // Slot 0 is a RoundedConstraintLayout, the only view whose tag is
                                // cleared below.
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 11, null,
                                        SellerGradeBottomDialogViewBindingImpl.sViewsWithIds);
                                TextView textView6 = (TextView) mapped[6];
                                ImageView imageView7 = (ImageView) mapped[7];
                                TextView textView8 = (TextView) mapped[8];
                                TextView textView9 = (TextView) mapped[9];
                                TextView textView10 = (TextView) mapped[10];
                                TextView textView2 = (TextView) mapped[2];
                                TextView textView1 = (TextView) mapped[1];
                                ConstraintLayout layout3 = (ConstraintLayout) mapped[3];
                                TextView textView4 = (TextView) mapped[4];
                                ImageView imageView5 = (ImageView) mapped[5];
                                // The binding is built from the view, an int and the component
                                // only. The views read from the array above are not passed to it.
                                SellerGradeBottomDialogViewBindingImpl sellerGrade = new SellerGradeBottomDialogViewBindingImpl(view, 0, component);
                                binding = sellerGrade;
                                sellerGrade.mDirtyFlags = -1L;
                                ((RoundedConstraintLayout) mapped[0]).setTag(null);
                                binding.setRootTag(view);
                                sellerGrade.invalidateAll();
                                break;
                            }
                        // service_quality_dialog_view maps 10 slots, 0 through 9, with its
                        // views-with-ids table.
                        case 310:
                            {
                                if (!"layout/service_quality_dialog_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj,
                                            "The tag for service_quality_dialog_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object viewsWithIds = ServiceQualityDialogViewBindingImpl.sViewsWithIds;
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 10, null,
                                        ServiceQualityDialogViewBindingImpl.sViewsWithIds);
                                ImageView imageView = (ImageView) mapped[2];
                                // Slot 0 is the root and is a FrameLayout here. The binding keeps
                                // it as container, and container is the view whose tag is cleared.
                                FrameLayout container = (FrameLayout) mapped[0];
                                TextView textView7 = (TextView) mapped[7];
                                TextView textView6 = (TextView) mapped[6];
                                TextView textView5 = (TextView) mapped[5];
                                TextView textView4 = (TextView) mapped[4];
                                TextView textView9 = (TextView) mapped[9];
                                TextView textView8 = (TextView) mapped[8];
                                TextView textView1 = (TextView) mapped[1];
                                View childView3 = (View) mapped[3];
                                ServiceQualityDialogViewBindingImpl serviceQuality =
                                        new ServiceQualityDialogViewBindingImpl(component, view, imageView, container);
                                // This case sets up the binding before assigning it to binding.
                                // The order of those two does not matter because every step goes
                                // through the local variable.
                                serviceQuality.mDirtyFlags = -1L;
                                serviceQuality.container.setTag(null);
                                serviceQuality.setRootTag(view);
                                // invalidateAll still runs after setRootTag, matching the order
                                // used in the other cases.
                                serviceQuality.invalidateAll();
                                binding = serviceQuality;
                                break;
                            }
                        case 311:
                            if (!"layout/settings_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for settings_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SettingsViewBindingImpl(component, view);
                            break;
                        case 312:
                            if (!"layout/shorts_curation_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for shorts_curation_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ShortsCurationItemViewBindingImpl(component, view);
                            break;
                        case 313:
                            if (!"layout/shorts_curation_more_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for shorts_curation_more_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ShortsCurationMoreItemViewBindingImpl(component, view);
                            break;
                        case 314:
                            if (!"layout/start_flash_product_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for start_flash_product_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StartBelteFenViewBindingImpl(component, view);
                            break;
                        case 315:
                            if (!"layout/store_item_banner_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for store_item_banner_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemBannerViewBindingImpl(component, view);
                            break;
                        case 316:
                            if (!"layout/store_item_cart_products_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for store_item_cart_products_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemCartProductsViewBindingImpl(component, view);
                            break;
                        case 317:
                            if (!"layout/store_item_history_products_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for store_item_history_products_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemHistoryProductsViewBindingImpl(component, view);
                            break;
                        case 318:
                            if (!"layout/store_item_hotdeal_products_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for store_item_hotdeal_products_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemHotdealProductsViewBindingImpl(component, view);
                            break;
                        // store_item_new_products_view includes a NewProductsListBinding next to a
                        // title TextView.
                        case 319:
                            {
                                if (!"layout/store_item_new_products_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj,
                                            "The tag for store_item_new_products_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object includes = StoreItemNewProductsViewBindingImpl.sIncludes;
                                // 3 slots: 0 is the root, 1 the title TextView and 2 the included
                                // product list.
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 3, StoreItemNewProductsViewBindingImpl.sIncludes, null);
                                NewProductsListBinding productList = (NewProductsListBinding) mapped[2];
                                TextView titleText = (TextView) mapped[1];
                                StoreItemNewProductsViewBindingImpl newProducts =
                                        new StoreItemNewProductsViewBindingImpl(component, view, productList, titleText);
                                binding = newProducts;
                                newProducts.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                // The included list is linked to this parent only when it was
                                // found.
                                ViewDataBinding included = newProducts.productList;
                                if (included != null) {
                                    included.mContainingBinding = binding;
                                }
                                // The title's tag is cleared through the binding field, and the
                                // root's tag through slot 0.
                                newProducts.titleText.setTag(null);
                                binding.setRootTag(view);
                                newProducts.invalidateAll();
                                break;
                            }
                        case 320:
                            if (!"layout/store_item_price_filter_products_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for store_item_price_filter_products_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemPriceFilterProductsViewBindingImpl(component, view);
                            break;
                        case 321:
                            if (!"layout/store_item_product_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for store_item_product_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemProductViewBindingImpl(component, view);
                            break;
                        case 322:
                            if (!"layout/store_item_reviewed_products_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for store_item_reviewed_products_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemReviewedProductsViewBindingImpl(component, view);
                            break;
                        case 323:
                            if (!"layout/store_item_title_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for store_item_title_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemTitleViewBindingImpl(component, view);
                            break;
                        case 324:
                            if (!"layout/store_item_topic_tabs_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for store_item_topic_tabs_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemTopicTabsViewBindingImpl(component, view);
                            break;
                        case 325:
                            if (!"layout/store_product_search_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for store_product_search_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreProductSearchViewBindingImpl(component, view);
                            break;
                        case 326:
                            if (!"layout/store_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for store_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreViewBindingImpl(component, view);
                            break;
                        case 327:
                            if (!"layout/story_more_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for story_more_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoryMoreItemViewBindingImpl(component, view);
                            break;
                        case 328:
                            if (!"layout/streamer_v2_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for streamer_v2_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StreamerV2ViewBindingImpl(component, view);
                            break;
                        case 329:
                            if (!"layout/streamer_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for streamer_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StreamerViewBindingImpl(component, view);
                            break;
                        case 330:
                            if (!"layout/switcher_tab_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for switcher_tab_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SwitcherTabViewBindingImpl(component, view);
                            break;
                        case 331:
                            if (!"layout/tab_category_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for tab_category_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TabCategoryItemViewBindingImpl(component, view);
                            break;
                        case 332:
                            if (!"layout/tab_item_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for tab_item_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TabItemViewBindingImpl(component, view);
                            break;
                        case 333:
                            if (!"layout/tag_edit_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for tag_edit_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TagEditViewBindingImpl(component, view);
                            break;
                        case 334:
                            if (!"layout/terms_and_policy_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for terms_and_policy_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TermsAndPolicyViewBindingImpl(component, view);
                            break;
                        case 335:
                            if (!"layout/text_report_dialog_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for text_report_dialog_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TextReportDialogViewBindingImpl(component, view);
                            break;
                        // time_deal_dialog_view maps 5 slots, 0 through 4. The root is a
                        // FrameLayout kept as container.
                        case 336:
                            {
                                if (!"layout/time_deal_dialog_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj, "The tag for time_deal_dialog_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object viewsWithIds = TimeDealDialogViewBindingImpl.sViewsWithIds;
                                // Slot 1 is an ImageButton and slots 3 and 4 are TextViews. The
                                // constructor takes textView4 before textView3, so the argument
                                // order differs from the slot order.
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 5, null, TimeDealDialogViewBindingImpl.sViewsWithIds);
                                FrameLayout container = (FrameLayout) mapped[0];
                                ImageView imageView2 = (ImageView) mapped[2];
                                ImageButton imageButton = (ImageButton) mapped[1];
                                TextView textView4 = (TextView) mapped[4];
                                TextView textView3 = (TextView) mapped[3];
                                TimeDealDialogViewBindingImpl timeDeal =
                                        new TimeDealDialogViewBindingImpl(component, view, container, imageButton, textView4, textView3);
                                // As in service_quality_dialog_view, the binding is set up first
                                // and assigned to binding last.
                                timeDeal.mDirtyFlags = -1L;
                                // Only the container's tag is cleared. The other views come from
                                // the views-with-ids table.
                                timeDeal.container.setTag(null);
                                timeDeal.setRootTag(view);
                                timeDeal.invalidateAll();
                                binding = timeDeal;
                                break;
                            }
                        case 337:
                            if (!"layout/time_deal_product_item_multiple_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for time_deal_product_item_multiple_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TimeDealProductItemMultipleViewBindingImpl(component, view);
                            break;
                        case 338:
                            if (!"layout/time_deal_product_item_single_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for time_deal_product_item_single_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TimeDealProductItemSingleViewBindingImpl(component, view);
                            break;
                        // top_one_select_dialog maps 4 slots: 0 is the root and 1 to 3 are
                        // TextViews.
                        case 339:
                            {
                                if (!"layout/top_one_select_dialog_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj, "The tag for top_one_select_dialog is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object viewsWithIds = TopOneSelectDialogBindingImpl.sViewsWithIds;
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 4, null, TopOneSelectDialogBindingImpl.sViewsWithIds);
                                TextView textView2 = (TextView) mapped[2];
                                TextView textView1 = (TextView) mapped[1];
                                TextView textView3 = (TextView) mapped[3];
                                TopOneSelectDialogBindingImpl topOneSelect =
                                        new TopOneSelectDialogBindingImpl(component, view, textView2, textView1, textView3);
                                binding = topOneSelect;
                                topOneSelect.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                binding.setRootTag(view);
                                topOneSelect.invalidateAll();
                                break;
                            }
                        case 340:
                            if (!"layout/topic_tabs_item_banner_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for topic_tabs_item_banner_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TopicTabsItemBannerViewBindingImpl(component, view);
                            break;
                        case 341:
                            if (!"layout/topic_tabs_item_edited_product_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for topic_tabs_item_edited_product_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TopicTabsItemEditedProductViewBindingImpl(component, view);
                            break;
                        case 342:
                            if (!"layout/topic_tabs_item_product_ranking_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for topic_tabs_item_product_ranking_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TopicTabsItemProductRankingViewBindingImpl(component, view);
                            break;
                        case 343:
                            if (!"layout/topic_tabs_item_time_deal_product_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj,
                                        "The tag for topic_tabs_item_time_deal_product_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TopicTabsItemTimeDealProductViewBindingImpl(component, view);
                            break;
                        // transparent_view maps only its root, slot 0.
                        case 344:
                            {
                                if (!"layout/transparent_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj, "The tag for transparent_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 1, null, null);
                                // Like the other single-slot cases, this uses the view, int and
                                // component constructor.
                                TransparentViewBindingImpl transparent = new TransparentViewBindingImpl(view, 0, component);
                                binding = transparent;
                                transparent.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                binding.setRootTag(view);
                                transparent.invalidateAll();
                                break;
                            }
                        case 345:
                            if (!"layout/unfollow_dialog_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for unfollow_dialog_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new UnfollowDialogViewBindingImpl(component, view);
                            break;
                        case 346:
                            if (!"layout/user_list_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for user_list_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new UserListViewBindingImpl(component, view);
                            break;
                        case 347:
                            if (!"layout/user_page_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for user_page_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new UserPageViewBindingImpl(component, view);
                            break;
                        case 348:
                            if (!"layout/video_error_feedback_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for video_error_feedback_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new VideoErrorFeedbackViewBindingImpl(component, view);
                            break;
                        // video_no_interaction_view maps only its root, a ConstraintLayout in slot
                        // 0.
                        case 349:
                            {
                                if (!"layout/video_no_interaction_view_0".equals(tagObj)) {
                                    String message = ListUtils.concat(tagObj,
                                            "The tag for video_no_interaction_view is invalid. Received: ");
                                    throw new IllegalArgumentException(message);
                                }
                                Object[] mapped = ViewDataBinding.mapBindings(component, view, 1, null, null);
                                VideoNoInteractionViewBindingImpl noInteraction = new VideoNoInteractionViewBindingImpl(view, 0, component);
                                binding = noInteraction;
                                noInteraction.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                binding.setRootTag(view);
                                noInteraction.invalidateAll();
                                break;
                            }
                        case 350:
                            if (!"layout/video_top_banner_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for video_top_banner_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new WelriViaViewBindingImpl(component, view);
                            break;
                        // An index in 301..350 with no case yields a null binding.
                        default:
                            break;
                    }
                    return binding;
                // Indices 351 to 353 form the last, partly filled block. 353 is the highest index,
                // the same as the capacity of both lookup tables.
                case 7:
                    switch (mLayoutId) {
                        case 351:
                            if (!"layout/web_flow_dialog_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for web_flow_dialog_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new WebFlowDialogViewBindingImpl(component, view);
                            break;
                        case 352:
                            if (!"layout/web_flow_view_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for web_flow_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new WebFlowViewBindingImpl(component, view);
                            break;
                        // web_fragment pairs with WebViewFragmentBindingImpl, a class name that
                        // does not follow the layout name.
                        case 353:
                            if (!"layout/web_fragment_0".equals(tagObj)) {
                                String message = ListUtils.concat(tagObj, "The tag for web_fragment is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            binding = new WebViewFragmentBindingImpl(component, view);
                            break;
                        default:
                            break;
                    }
                    return binding;
                // A computed block above 7 cannot come from an index of 353 or less. It falls
                // through to null.
                default:
                    break;
            }
        }
        // Reached for layouts without a binding. Callers get null instead of an exception.
        return null;
    }

    /**
     * Overload for layouts inflated with several root views.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // An empty array gives null without reading LAYOUT_IDS.
        if (view.length == 0) {
            return null;
        }
        // Only the first root is checked for a tag, and only when the layout is known. An untagged
        // first root of a known layout throws, the same rule as the single-view method.
        if (LAYOUT_IDS.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // No binding is built from several roots. Every layout, known or not, returns null here
        // once the tag check passes.
        return null;
    }

    /**
     * Maps a root tag string back to the dense layout index. 0 is used for both a null tag and an
     * unknown tag.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A failed lookup returns null from HashMap, not 0. The check below turns it into 0 so
        // callers can treat 0 as "no binding".
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    /**
     * Holds the tag-to-index table used by getLayoutId. Being a nested static class, it is set up
     * the first time it is used, not when the mapper loads.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Sized for 353 entries, one for each layout index. More layouts still fit, but the map
         * will resize.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(353);
    }
}
