package show.grip.presentation;

import app.ui.binding.TextStateBinding;
import app.ui.binding.LiveCouponBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.PickerScreenBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.SettingsBinding2;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.BelteFenImageBinding2;
import app.ui.binding.MainPageBinding;
import app.ui.binding.DetailImagesBelteFenViewBinding;
import app.ui.binding.RefreshRecyclerBinding;
import app.ui.binding.GameResultBinding2;
import app.ui.binding.RefreshListBinding3;
import app.ui.binding.InfoRowBinding;
import app.ui.binding.DetailPanelBinding;
import app.ui.binding.VideoCardBinding2;
import app.ui.binding.TabbedPagesBinding;
import app.ui.binding.ItemCardBinding3;
import app.ui.binding.PelteVikBinding2;
import app.ui.binding.CarouselBinding;
import app.ui.binding.VisibilityToggleBinding;
import app.ui.binding.PlayerItemBinding;
import app.ui.binding.EmptyStateBinding3;
import app.ui.binding.DoubleClickPairBinding;
import app.ui.binding.ResultListBinding;
import app.ui.binding.VideoPlayerItemBinding;
import app.ui.binding.ContentListBinding;
import app.ui.binding.ImageTextItemBinding2;
import app.ui.binding.LabelBinding2;
import app.ui.binding.IndicatorPagerBinding;
import app.ui.binding.TitleListBinding;
import app.ui.binding.FeedItemBinding;
import app.ui.binding.SearchItemBinding;
import app.ui.binding.CommonItemProductListOptionMenuViewBinding;
import app.ui.binding.BriviZoTabViewBinding;
import app.ui.binding.ListItemBinding4;
import app.ui.binding.RefreshableListBinding;
import app.ui.binding.ProductListBinding5;
import app.ui.binding.FilterFormBinding;
import app.ui.binding.CircleAnimationBinding;
import app.ui.binding.SpannableTextBinding;
import app.ui.binding.TicketItemBinding;
import app.ui.binding.CollapsingHeaderBinding2;
import app.ui.binding.PlayerItemBinding3;
import app.ui.binding.PagerBinding10;
import app.ui.binding.ShowListItemBinding;
import app.ui.binding.TitleBarBinding10;
import app.ui.binding.LottieTextBinding;
import app.ui.binding.TwoTextBinding6;
import app.ui.binding.NameValueBinding;

import util.ListUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.FixedLottieAnimationView;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Checks the root view's tag and creates the binding for internal layout ids 51 to 100.
  public static ViewDataBinding createBinding51To100(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each case accepts exactly one tag string, "layout/<name>_0". A null tag or any other string,
    // such as one from a different layout or configuration, throws instead of building a binding
    // whose views do not match.
    switch (internalId) {
        case 51:
          if ("layout/common_item_more_view_0".equals(tag)) {
            // For cases that only call a constructor, the binding class does its own view mapping
            // and tag handling. Only the tag check happens here.
            return new ImageTextItemBinding2(bindingComponent, view);
          }
          // The error message is the fixed prefix followed by the received tag, so a null or
          // unexpected tag shows up in the exception text.
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_item_more_view is invalid. Received: "));
        case 52:
          if ("layout/common_item_product_grid_paging_view_0".equals(tag)) {
            return new IndicatorPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_item_product_grid_paging_view is invalid. Received: "));
        case 53:
          if ("layout/common_item_product_grid_view_0".equals(tag)) {
            // The 2 is the number of view slots to fill. Slot 0 is the root ConstraintLayout and
            // slot 1 is the RecyclerView. The casts below depend on this order, so if the layout's
            // views are reordered or retyped, these casts throw ClassCastException.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            FeedItemBinding feedItem = new FeedItemBinding(bindingComponent, view, (RecyclerView) bindings[1]);
            // -1L sets all 64 bits of the dirty mask, so the first rebind evaluates every binding
            // expression in this layout, not only those whose variables change later.
            feedItem.dirtyFlags = -1L;
            // The root and bound child views carry layout tags that mapBindings reads. Those tags
            // are cleared once mapping is done, so the views' tags are no longer the layout's
            // binding tags afterwards.
            feedItem.recyclerView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // setRootTag runs after the child tags are cleared and before invalidateAll. This lets
            // the binding be found from its root view by the time the first rebind is scheduled.
            feedItem.setRootTag(view);
            // invalidateAll comes last, after the dirty flags and tags are set, so the first
            // pending rebind sees the fully initialised binding.
            feedItem.invalidateAll();
            return feedItem;
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_item_product_grid_view is invalid. Received: "));
        case 54:
          if ("layout/common_item_product_list_option_menu_view_0".equals(tag)) {
            return new CommonItemProductListOptionMenuViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_item_product_list_option_menu_view is invalid. Received: "));
        case 55:
          if ("layout/common_item_product_tag_icon_grid_view_0".equals(tag)) {
            return new ListItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_item_product_tag_icon_grid_view is invalid. Received: "));
        case 56:
          if ("layout/common_item_product_tag_name_grid_view_0".equals(tag)) {
            // Same two-slot mapping as the grid view case: root ConstraintLayout at 0,
            // RecyclerView at 1. Here the root tag is cleared before the RecyclerView's, and
            // either order clears both before setRootTag.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            ProductListBinding5 productList = new ProductListBinding5(bindingComponent, view, (RecyclerView) bindings[1]);
            productList.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            productList.recyclerView.setTag(null);
            productList.setRootTag(view);
            productList.invalidateAll();
            return productList;
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_item_product_tag_name_grid_view is invalid. Received: "));
        case 57:
          if ("layout/common_item_product_tag_name_view_0".equals(tag)) {
            return new CircleAnimationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_item_product_tag_name_view is invalid. Received: "));
        case 58:
          if ("layout/common_item_simple_product_view_0".equals(tag)) {
            return new TicketItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_item_simple_product_view is invalid. Received: "));
        case 59:
          if ("layout/common_item_square_content_view_0".equals(tag)) {
            return new PlayerItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_item_square_content_view is invalid. Received: "));
        case 60:
          if ("layout/common_item_square_product_view_0".equals(tag)) {
            return new ShowListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_item_square_product_view is invalid. Received: "));
        case 61:
          if ("layout/common_rounded_selector_item_view_0".equals(tag)) {
            {
                Object viewsWithIds = LottieTextBinding.sViewsWithIds;
                // The third argument is 3 slots: root at 0, TextView at 1,
                // FixedLottieAnimationView at 2. The id table lets views that have an id but no
                // tag be placed into their slots.
                final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, LottieTextBinding.sViewsWithIds);
                // The constructor receives slot 2 before slot 1, so the Lottie view comes first
                // and the TextView second. Keep this order if the constructor changes.
                final LottieTextBinding lottieText = new LottieTextBinding(bindingComponent, view, (FixedLottieAnimationView) bindings[2], (TextView) bindings[1]);
                // 0xffffffffffffffffL is the same value as -1L: all 64 dirty bits set. It is
                // written differently from the other cases but has the same effect.
                lottieText.dirtyFlags = 0xffffffffffffffffL;
                ((ConstraintLayout) bindings[0]).setTag(null);
                lottieText.setRootTag(view);
                lottieText.invalidateAll();
                return lottieText;
            }
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for common_rounded_selector_item_view is invalid. Received: "));
        case 62:
          if ("layout/company_info_item_view_0".equals(tag)) {
            // Three slots: root at 0, name text at 1, value text at 2. Both texts must be
            // AppCompatTextView, or the casts throw.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
            NameValueBinding nameValue = new NameValueBinding(bindingComponent, view, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
            nameValue.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Both texts bound by the binding have their tags cleared so no stale layout tags
            // remain on them.
            nameValue.nameText.setTag(null);
            nameValue.valueText.setTag(null);
            nameValue.setRootTag(view);
            nameValue.invalidateAll();
            return nameValue;
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for company_info_item_view is invalid. Received: "));
        case 63:
          if ("layout/consumer_draw_result_item_view_0".equals(tag)) {
            {
                Object viewIds = TextStateBinding.sViewIds;
                // Four slots are mapped, but only slot 1 (a TextView) is passed to the binding.
                // The ImageView in slot 3 and the TextView in slot 2 are only cast, so a type
                // change in either still makes this case throw.
                final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, TextStateBinding.sViewIds);
                ImageView imageView = (ImageView) bindings[3];
                TextView secondTextView = (TextView) bindings[2];
                final TextStateBinding textState = new TextStateBinding(bindingComponent, view, (TextView) bindings[1]);
                textState.dirtyFlags = 0xffffffffffffffffL;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // The TextView passed in at slot 1 has its tag cleared along with the root.
                textState.textView.setTag(null);
                textState.setRootTag(view);
                textState.invalidateAll();
                return textState;
            }
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for consumer_draw_result_item_view is invalid. Received: "));
        case 64:
          if ("layout/consumer_draw_result_list_view_0".equals(tag)) {
            return new ProfileItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for consumer_draw_result_list_view is invalid. Received: "));
        case 65:
          if ("layout/consumer_hands_up_result_item_view_0".equals(tag)) {
            return new ItemCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for consumer_hands_up_result_item_view is invalid. Received: "));
        case 66:
          if ("layout/consumer_hands_up_result_list_view_0".equals(tag)) {
            return new ProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for consumer_hands_up_result_list_view is invalid. Received: "));
        case 67:
          if ("layout/content_exhibition_view_0".equals(tag)) {
            return new MainPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_exhibition_view is invalid. Received: "));
        case 68:
          if ("layout/content_grid_view_0".equals(tag)) {
            return new RefreshRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_grid_view is invalid. Received: "));
        case 69:
          if ("layout/content_list_view_0".equals(tag)) {
            return new RefreshListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_list_view is invalid. Received: "));
        case 70:
          if ("layout/content_notice_view_0".equals(tag)) {
            return new DetailPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_notice_view is invalid. Received: "));
        case 71:
          if ("layout/content_notice_with_qn_a_dialog_view_0".equals(tag)) {
            return new TabbedPagesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_notice_with_qn_a_dialog_view is invalid. Received: "));
        case 72:
          if ("layout/content_notification_view_0".equals(tag)) {
            return new PelteVikBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_notification_view is invalid. Received: "));
        case 73:
          if ("layout/content_play_guide_view_0".equals(tag)) {
            return new VisibilityToggleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_play_guide_view is invalid. Received: "));
        case 74:
          if ("layout/content_player_tracking_view_0".equals(tag)) {
            return new DoubleClickPairBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_player_tracking_view is invalid. Received: "));
        case 75:
          if ("layout/content_player_view_0".equals(tag)) {
            return new VideoPlayerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_player_view is invalid. Received: "));
        case 76:
          if ("layout/content_qn_a_answer_item_view_0".equals(tag)) {
            return new LabelBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_qn_a_answer_item_view is invalid. Received: "));
        case 77:
          if ("layout/content_qn_a_item_view_0".equals(tag)) {
            {
                Object viewsWithIds = TitleListBinding.sViewsWithIds;
                // Seven slots are mapped. Slot 0 is the root ConstraintLayout, slots 1 to 3 are
                // the three TextViews, slot 4 is the RecyclerView, and slots 5 and 6 are
                // ImageViews that are cast but not passed to the constructor.
                final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, TitleListBinding.sViewsWithIds);
                ImageView secondImage = (ImageView) bindings[6];
                ImageView firstImage = (ImageView) bindings[5];
                // The constructor takes the RecyclerView at slot 4 first, then the TextViews at
                // slots 1, 2 and 3 in that order. This order differs from the slot numbering.
                final TitleListBinding titleList = new TitleListBinding(bindingComponent, view, (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
                titleList.dirtyFlags = 0xffffffffffffffffL;
                // Every view handed to the binding has its tag cleared, plus the root. The two
                // ImageViews are left as they are.
                titleList.recyclerView.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                titleList.firstText.setTag(null);
                titleList.secondText.setTag(null);
                titleList.thirdText.setTag(null);
                titleList.setRootTag(view);
                titleList.invalidateAll();
                return titleList;
            }
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_qn_a_item_view is invalid. Received: "));
        case 78:
          if ("layout/content_qn_a_view_0".equals(tag)) {
            // Two slots: root ConstraintLayout at 0, RecyclerView at 1, same shape as the other
            // list cases.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            SearchItemBinding searchItem = new SearchItemBinding(bindingComponent, view, (RecyclerView) bindings[1]);
            searchItem.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            searchItem.recyclerView.setTag(null);
            searchItem.setRootTag(view);
            searchItem.invalidateAll();
            return searchItem;
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_qn_a_view is invalid. Received: "));
        case 79:
          if ("layout/content_recommend_tab_view_0".equals(tag)) {
            return new BriviZoTabViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_recommend_tab_view is invalid. Received: "));
        case 80:
          if ("layout/content_recommend_view_0".equals(tag)) {
            return new RefreshableListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_recommend_view is invalid. Received: "));
        case 81:
          if ("layout/content_report_dialog_view_0".equals(tag)) {
            return new FilterFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_report_dialog_view is invalid. Received: "));
        case 82:
          if ("layout/content_tag_item_view_0".equals(tag)) {
            return new SpannableTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_tag_item_view is invalid. Received: "));
        case 83:
          if ("layout/content_tag_view_0".equals(tag)) {
            return new CollapsingHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for content_tag_view is invalid. Received: "));
        case 84:
          if ("layout/contents_play_view_0".equals(tag)) {
            return new PagerBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for contents_play_view is invalid. Received: "));
        case 85:
          if ("layout/contents_view_0".equals(tag)) {
            return new TitleBarBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for contents_view is invalid. Received: "));
        case 86:
          if ("layout/count_button_view_0".equals(tag)) {
            {
                Object viewIds = TwoTextBinding6.viewIdToIndex;
                // This case uses a table named viewIdToIndex rather than sViewsWithIds. It maps 3
                // slots: root FrameLayout at 0, TextViews at 1 and 2.
                final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, TwoTextBinding6.viewIdToIndex);
                // Slot 2 is passed before slot 1, so the constructor's first TextView argument is
                // the later slot.
                final TwoTextBinding6 twoText = new TwoTextBinding6(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
                twoText.dirtyFlags = 0xffffffffffffffffL;
                ((FrameLayout) bindings[0]).setTag(null);
                twoText.setRootTag(view);
                twoText.invalidateAll();
                return twoText;
            }
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for count_button_view is invalid. Received: "));
        case 87:
          if ("layout/coupons_view_0".equals(tag)) {
            return new LiveCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for coupons_view is invalid. Received: "));
        case 88:
          if ("layout/create_reservation_view_0".equals(tag)) {
            return new PickerScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for create_reservation_view is invalid. Received: "));
        case 89:
          if ("layout/customer_service_view_0".equals(tag)) {
            return new SettingsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for customer_service_view is invalid. Received: "));
        case 90:
          if ("layout/detail_image_slide_view_0".equals(tag)) {
            return new BelteFenImageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for detail_image_slide_view is invalid. Received: "));
        case 91:
          if ("layout/detail_images_flash_product_view_0".equals(tag)) {
            return new DetailImagesBelteFenViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for detail_images_flash_product_view is invalid. Received: "));
        case 92:
          if ("layout/dice_result_dialog_view_0".equals(tag)) {
            return new GameResultBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for dice_result_dialog_view is invalid. Received: "));
        case 93:
          if ("layout/dice_result_item_view_0".equals(tag)) {
            return new InfoRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for dice_result_item_view is invalid. Received: "));
        case 94:
          if ("layout/discover_content_ranking_item_view_0".equals(tag)) {
            return new VideoCardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for discover_content_ranking_item_view is invalid. Received: "));
        case 95:
          if ("layout/discover_gripper_ranking_item_view_0".equals(tag)) {
            return new ItemCardBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for discover_gripper_ranking_item_view is invalid. Received: "));
        case 96:
          if ("layout/discover_item_banners_view_0".equals(tag)) {
            return new CarouselBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for discover_item_banners_view is invalid. Received: "));
        case 97:
          if ("layout/discover_item_core_live_item_view_0".equals(tag)) {
            return new PlayerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for discover_item_core_live_item_view is invalid. Received: "));
        case 98:
          if ("layout/discover_item_empty_menu_item_view_0".equals(tag)) {
            {
                // Only one slot, the root, is mapped, and it is cast to plain View, so any root
                // type passes.
                final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                // This binding uses a different constructor shape: view first, then 0, then the
                // component. Its dirty field is named mDirtyFlags rather than dirtyFlags.
                final EmptyStateBinding3 emptyState = new EmptyStateBinding3(view, 0, bindingComponent);
                // All dirty bits are set so the first rebind runs every expression, as in the
                // other hand-built cases.
                emptyState.mDirtyFlags = 0xffffffffffffffffL;
                ((View) bindings[0]).setTag(null);
                emptyState.setRootTag(view);
                emptyState.invalidateAll();
                return emptyState;
            }
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for discover_item_empty_menu_item_view is invalid. Received: "));
        case 99:
          if ("layout/discover_item_media_carousel_view_0".equals(tag)) {
            return new ResultListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for discover_item_media_carousel_view is invalid. Received: "));
        case 100:
          if ("layout/discover_item_media_grid_view_0".equals(tag)) {
            return new ContentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ListUtils.withPrefix(tag, "The tag for discover_item_media_grid_view is invalid. Received: "));
    }
    // Only ids 51 to 100 have a case here, so any other id falls out of the switch and gets null
    // rather than an exception. The caller must treat null as "not in this range", not as a failed
    // tag check.
    return null;
  }

}
