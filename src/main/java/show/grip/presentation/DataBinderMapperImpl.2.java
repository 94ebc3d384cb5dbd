package show.grip.presentation;

import binding.AnswerInputBinding;
import binding.AuctionHistoryDialogBinding;
import app.ui.binding.AvatarImageBinding;
import app.ui.binding.AvatarItemBinding;
import app.ui.binding.BadgeContainerBinding;
import binding.BannersItemBinding;
import app.ui.binding.ButtonListBinding;
import app.ui.binding.CameraPreviewBinding2;
import app.ui.binding.CaptureLayoutBinding;
import app.ui.binding.CardBinding2;
import app.ui.binding.CircleImageBinding;
import app.ui.binding.CountdownCaptureBinding;
import app.ui.binding.CouponCardBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.DiscoverDialogBinding2;
import app.ui.binding.EditTextBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.FormBinding6;
import app.ui.binding.FrameRecyclerBinding;
import app.ui.binding.GameResultBinding8;
import app.ui.binding.ImageItemBinding3;
import app.ui.binding.ImageTitleBinding;
import app.ui.binding.ImageTitleBinding2;
import app.ui.binding.ListBinding2;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ListItemBinding2;
import app.ui.binding.ListSectionBinding2;
import app.ui.binding.LiveListBinding;
import app.ui.binding.LiveRoomBinding;
import app.ui.binding.MediaItemBinding;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.PlayerCardBinding;
import app.ui.binding.PlayerItemBinding2;
import app.ui.binding.PostItemBinding;
import app.ui.binding.PostItemBinding2;
import app.ui.binding.ProductDetailBinding3;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ProductListBinding4;
import app.ui.binding.ProgressListBinding4;
import app.ui.binding.RecyclerListBinding6;
import app.ui.binding.RecyclerPageBinding;
import app.ui.binding.RefreshableListBinding2;
import app.ui.binding.ReviewFeedItemBinding;
import app.ui.binding.RoundedClickableBinding;
import app.ui.binding.SearchBarBinding5;
import app.ui.binding.SimpleBinding;
import app.ui.binding.SingleTextBinding3;
import app.ui.binding.TitleBarBinding6;
import app.ui.binding.TooltipScreenBinding;
import app.ui.binding.TwoTextBinding2;
import app.ui.binding.VideoItemBinding3;
import app.ui.binding.VideoPlayerBinding2;
import app.ui.binding.VideoPlayerBinding4;
import app.ui.binding.ViewPagerBinding2;

import util.Strings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

import show.grip.presentation.shared.view.TitleBar;

/**
 * Maps a layout id and its root view tag to the matching generated binding, for layout ids 1 to 50
 * only. The tag check protects against a view inflated from a different layout or configuration.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 1 to 50 after checking the root view's tag.
  public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // An id outside 1 to 50 matches no case and falls through to the null return. Callers
    // therefore get null rather than an exception for layouts this table does not know.
    switch(layoutId) {
      case 1:{
        // The comparison is written as constant.equals(tag), so a null tag never throws a
        // NullPointerException here. A null tag simply fails the match and reaches the
        // IllegalArgumentException below.
        if ("layout/activity_view_0".equals(tag)) {
          return new ProductListBinding4(bindingComponent, view);
        }
        // Each case has the same rule: a matching id with the wrong tag is an error, not a null.
        // The received tag is appended to the message so the mismatch can be traced.
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_view is invalid. Received: "));
      }
      case 2:{
        if ("layout/all_chat_view_0".equals(tag)) {
          return new ListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for all_chat_view is invalid. Received: "));
      }
      case 3:{
        if ("layout/all_live_information_dialog_0".equals(tag)) {
          // The 5 is the number of view slots that mapBindings fills, with slot 0 being the root
          // ConstraintLayout. Every index read below must stay under that count, so adding a view
          // to the layout means raising it.
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 5, DiscoverDialogBinding2.includes, DiscoverDialogBinding2.viewsWithIds);
          // Slot 3 holds an included layout, so mapBindings already returns its binding rather
          // than a raw view. That is why it is cast to ListBinding2.
          ListBinding2 list = (ListBinding2) views[3];
          TextView secondText = (TextView) views[2];
          // The divider is read from the map but never passed to the constructor. Only the order
          // of the constructor arguments matters for the binding fields.
          View divider = (View) views[4];
          TextView firstText = (TextView) views[1];
          DiscoverDialogBinding2 binding = new DiscoverDialogBinding2(bindingComponent, view, list, secondText, firstText);
          // Setting every bit of the dirty flags, where -1L is all 64 bits, marks every binding
          // expression as stale. The first executeBindings then evaluates all of them.
          binding.dirtyFlags = -1L;
          // The parent is recorded on the included binding so that its invalidations propagate to
          // this binding. It stays null-checked because an include can be absent from a layout
          // variant.
          ViewDataBinding included = binding.informationList;
          if (included != null) {
            included.mContainingBinding = binding;
          }
          // Each bound view's layout tag is cleared once it has been mapped. The tags only serve
          // mapBindings, and the views are free to be tagged for other uses after this.
          binding.textPrimary.setTag(null);
          ((ConstraintLayout) views[0]).setTag(null);
          binding.textSecondary.setTag(null);
          // setRootTag attaches this binding to the root view, so a later lookup on the same view
          // returns this instance instead of binding it a second time.
          binding.setRootTag(view);
          // This must come last, after every field and tag is set, because it schedules the first
          // full evaluation of the bindings.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for all_live_information_dialog is invalid. Received: "));
      }
      case 4:{
        if ("layout/answer_input_view_0".equals(tag)) {
          return new AnswerInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for answer_input_view is invalid. Received: "));
      }
      case 5:{
        if ("layout/auction_history_dialog_view_0".equals(tag)) {
          return new AuctionHistoryDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for auction_history_dialog_view is invalid. Received: "));
      }
      case 6:{
        if ("layout/auction_history_item_view_0".equals(tag)) {
          // Passing null for includes and viewsWithIds means every view in this layout is found
          // through its tag alone. The count of 4 covers slot 0, the root, plus the three views
          // read below.
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
          TextView firstText = (TextView) views[2];
          TextView secondText = (TextView) views[3];
          ImageView image = (ImageView) views[1];
          // This constructor takes bindingComponent last while others take it first. The argument
          // order follows each class's own constructor, not a shared pattern.
          AvatarItemBinding binding = new AvatarItemBinding(view, image, firstText, secondText, bindingComponent);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.image.setTag(null);
          binding.primaryText.setTag(null);
          binding.secondaryText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for auction_history_item_view is invalid. Received: "));
      }
      case 7:{
        if ("layout/auction_price_unit_item_view_0".equals(tag)) {
          return new RoundedClickableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for auction_price_unit_item_view is invalid. Received: "));
      }
      case 8:{
        if ("layout/auction_price_unit_select_dialog_view_0".equals(tag)) {
          // Two slots: the root at 0 and the list at 1. The root here is a
          // RoundedConstraintLayout, so the cast below must match the layout's actual root type.
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          RecyclerView list = (RecyclerView) views[1];
          LiveListBinding binding = new LiveListBinding(bindingComponent, view, list);
          binding.dirtyFlags = -1L;
          ((RoundedConstraintLayout) views[0]).setTag(null);
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for auction_price_unit_select_dialog_view is invalid. Received: "));
      }
      case 9:{
        if ("layout/auction_result_history_item_view_0".equals(tag)) {
          return new ImageTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for auction_result_history_item_view is invalid. Received: "));
      }
      case 10:{
        if ("layout/auction_result_view_0".equals(tag)) {
          return new GameResultBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for auction_result_view is invalid. Received: "));
      }
      case 11:{
        if ("layout/auction_start_dialog_view_0".equals(tag)) {
          return new FormBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for auction_start_dialog_view is invalid. Received: "));
      }
      case 12:{
        if ("layout/bad_network_dialog_view_0".equals(tag)) {
          // In this layout the root sits in slot 0 as the FrameLayout passed to the constructor.
          // Views without binding expressions, such as the divider and icon, come from
          // viewsWithIds and are not stored on the binding.
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, DialogBinding.viewsWithIds);
          FrameLayout layout = (FrameLayout) views[0];
          View divider = (View) views[4];
          Button button = (Button) views[5];
          TextView messageText = (TextView) views[3];
          ImageView icon = (ImageView) views[1];
          TextView titleText = (TextView) views[2];
          DialogBinding binding = new DialogBinding(view, button, layout, messageText, titleText, bindingComponent);
          binding.dirtyFlags = -1L;
          // Only the container's tag is cleared. The other views in this layout are looked up by
          // id rather than by tag, so they carry no layout tag to remove.
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for bad_network_dialog_view is invalid. Received: "));
      }
      case 13:{
        if ("layout/badge_view_0".equals(tag)) {
          // With a count of 1 the root view is the only slot, and it doubles as the badge view
          // handed to the binding.
          View badge = (View) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
          EmptyStateBinding binding = new EmptyStateBinding(bindingComponent, view, badge);
          binding.dirtyFlags = -1L;
          binding.badgeView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for badge_view is invalid. Received: "));
      }
      case 14:{
        if ("layout/banner_item_multi_image_view_0".equals(tag)) {
          return new ViewPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for banner_item_multi_image_view is invalid. Received: "));
      }
      case 15:{
        if ("layout/banner_item_multiple_view_0".equals(tag)) {
          return new VideoPlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for banner_item_multiple_view is invalid. Received: "));
      }
      case 16:{
        if ("layout/banner_item_single_view_0".equals(tag)) {
          return new PlayerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for banner_item_single_view is invalid. Received: "));
      }
      case 17:{
        if ("layout/banners_item_view_0".equals(tag)) {
          return new BannersItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for banners_item_view is invalid. Received: "));
      }
      case 18:{
        if ("layout/block_user_item_view_full_width_0".equals(tag)) {
          return new CouponCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for block_user_item_view_full_width is invalid. Received: "));
      }
      case 19:{
        if ("layout/blur_image_fragment_0".equals(tag)) {
          return new AvatarImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for blur_image_fragment is invalid. Received: "));
      }
      case 20:{
        if ("layout/bottom_aligned_tip_dialog_0".equals(tag)) {
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
          TextView secondText = (TextView) views[2];
          TextView firstText = (TextView) views[1];
          TwoTextBinding2 binding = new TwoTextBinding2(bindingComponent, view, secondText, firstText);
          binding.dirtyFlags = -1L;
          binding.textPrimary.setTag(null);
          ((ConstraintLayout) views[0]).setTag(null);
          binding.textSecondary.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for bottom_aligned_tip_dialog is invalid. Received: "));
      }
      case 21:{
        if ("layout/bottom_banner_view_0".equals(tag)) {
          return new CardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for bottom_banner_view is invalid. Received: "));
      }
      case 22:{
        if ("layout/business_license_view_0".equals(tag)) {
          return new ProductDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for business_license_view is invalid. Received: "));
      }
      case 23:{
        if ("layout/camera_view_0".equals(tag)) {
          // Space at slot 2 is resolved by id but unused. Only the preview goes to the binding,
          // and because PreviewView has no layout tag, nothing is cleared apart from the root.
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, CameraPreviewBinding2.viewsWithIds);
          Space space = (Space) views[2];
          PreviewView preview = (PreviewView) views[1];
          CameraPreviewBinding2 binding = new CameraPreviewBinding2(bindingComponent, view, preview);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for camera_view is invalid. Received: "));
      }
      case 24:{
        if ("layout/capture_flash_product_view_0".equals(tag)) {
          // Both slot 1 and slot 2 are included layouts, so both come back as bindings. Each one
          // needs its containing binding set below.
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 3, CaptureLayoutBinding.includes, null);
          CountdownCaptureBinding countdown = (CountdownCaptureBinding) views[1];
          ButtonListBinding buttons = (ButtonListBinding) views[2];
          CaptureLayoutBinding binding = new CaptureLayoutBinding(bindingComponent, view, countdown, buttons);
          binding.dirtyFlags = -1L;
          ViewDataBinding countdownBinding = binding.countdownCapture;
          if (countdownBinding != null) {
            countdownBinding.mContainingBinding = binding;
          }
          ViewDataBinding buttonsBinding = binding.buttonList;
          if (buttonsBinding != null) {
            buttonsBinding.mContainingBinding = binding;
          }
          ((ConstraintLayout) views[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for capture_flash_product_view is invalid. Received: "));
      }
      case 25:{
        if ("layout/capture_mode_view_0".equals(tag)) {
          return new LiveRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for capture_mode_view is invalid. Received: "));
      }
      case 26:{
        if ("layout/capture_result_view_0".equals(tag)) {
          return new OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for capture_result_view is invalid. Received: "));
      }
      case 27:{
        if ("layout/card_item_following_story_view_0".equals(tag)) {
          return new ListSectionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for card_item_following_story_view is invalid. Received: "));
      }
      case 28:{
        if ("layout/card_item_horizontal_banners_view_0".equals(tag)) {
          return new FrameRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for card_item_horizontal_banners_view is invalid. Received: "));
      }
      case 29:{
        if ("layout/card_item_horizontal_sellers_view_0".equals(tag)) {
          return new RecyclerListBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for card_item_horizontal_sellers_view is invalid. Received: "));
      }
      case 30:{
        if ("layout/card_item_review_view_0".equals(tag)) {
          return new ReviewFeedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for card_item_review_view is invalid. Received: "));
      }
      case 31:{
        if ("layout/card_item_text_view_0".equals(tag)) {
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          TextView text = (TextView) views[1];
          SingleTextBinding3 binding = new SingleTextBinding3(bindingComponent, view, text);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.text.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for card_item_text_view is invalid. Received: "));
      }
      case 32:{
        if ("layout/card_list_view_0".equals(tag)) {
          return new RefreshableListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for card_list_view is invalid. Received: "));
      }
      case 33:{
        if ("layout/cart_product_item_view_0".equals(tag)) {
          return new CircleImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for cart_product_item_view is invalid. Received: "));
      }
      case 34:{
        if ("layout/category_contents_view_0".equals(tag)) {
          // Six slots: the root plus five children. Only the RecyclerView and the root carry
          // layout tags to clear, while the other views arrive through viewsWithIds.
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, RecyclerPageBinding.viewsWithIds);
          RecyclerView list = (RecyclerView) views[1];
          TextView messageText = (TextView) views[5];
          LinearLayout messageLayout = (LinearLayout) views[4];
          ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) views[3];
          TitleBar titleBar = (TitleBar) views[2];
          RecyclerPageBinding binding = new RecyclerPageBinding(bindingComponent, view, list, messageText, messageLayout, progressBar, titleBar);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          ((ConstraintLayout) views[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for category_contents_view is invalid. Received: "));
      }
      case 35:{
        if ("layout/category_selection_item_view_0".equals(tag)) {
          return new ImageTitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for category_selection_item_view is invalid. Received: "));
      }
      case 36:{
        if ("layout/category_selection_view_0".equals(tag)) {
          // Slot 3, the title, is mapped but not stored on the binding, so its value never reaches
          // the constructor.
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ProgressListBinding4.viewsWithIds);
          ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) views[2];
          RecyclerView list = (RecyclerView) views[1];
          TextView titleText = (TextView) views[3];
          ProgressListBinding4 binding = new ProgressListBinding4(bindingComponent, view, progressBar, list);
          binding.dirtyFlags = -1L;
          binding.progressBar.setTag(null);
          ((RoundedFrameLayout) views[0]).setTag(null);
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for category_selection_view is invalid. Received: "));
      }
      case 37:{
        if ("layout/chat_input_view_0".equals(tag)) {
          return new SearchBarBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for chat_input_view is invalid. Received: "));
      }
      case 38:{
        if ("layout/comment_dialog_view_0".equals(tag)) {
          return new TooltipScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for comment_dialog_view is invalid. Received: "));
      }
      case 39:{
        if ("layout/comment_input_view_0".equals(tag)) {
          return new EditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for comment_input_view is invalid. Received: "));
      }
      case 40:{
        if ("layout/comment_item_view_comment_0".equals(tag)) {
          return new PostItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for comment_item_view_comment is invalid. Received: "));
      }
      case 41:{
        if ("layout/comment_item_view_reply_0".equals(tag)) {
          return new PostItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for comment_item_view_reply is invalid. Received: "));
      }
      case 42:{
        if ("layout/comment_list_view_0".equals(tag)) {
          return new ListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for comment_list_view is invalid. Received: "));
      }
      case 43:{
        if ("layout/comment_view_0".equals(tag)) {
          return new TitleBarBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for comment_view is invalid. Received: "));
      }
      case 44:{
        if ("layout/common_bottom_navigation_tab_view_0".equals(tag)) {
          // The included badge binding sits in slot 3 even though it appears third in the
          // constructor. The slot index follows the includes table, not the order of the argument
          // list.
          Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 4, BadgeContainerBinding.includes, null);
          ImageView icon = (ImageView) views[1];
          SimpleBinding badge = (SimpleBinding) views[3];
          TextView label = (TextView) views[2];
          BadgeContainerBinding binding = new BadgeContainerBinding(badge, view, icon, label, bindingComponent);
          binding.dirtyFlags = -1L;
          binding.icon.setTag(null);
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding badgeBinding = binding.badge;
          if (badgeBinding != null) {
            badgeBinding.mContainingBinding = binding;
          }
          binding.label.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for common_bottom_navigation_tab_view is invalid. Received: "));
      }
      case 45:{
        if ("layout/common_item_banner_view_0".equals(tag)) {
          return new ImageItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for common_item_banner_view is invalid. Received: "));
      }
      case 46:{
        if ("layout/common_item_core_live_content_view_0".equals(tag)) {
          return new VideoPlayerBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for common_item_core_live_content_view is invalid. Received: "));
      }
      case 47:{
        if ("layout/common_item_full_width_content_view_0".equals(tag)) {
          return new VideoItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for common_item_full_width_content_view is invalid. Received: "));
      }
      case 48:{
        if ("layout/common_item_full_width_product_view_0".equals(tag)) {
          return new ProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for common_item_full_width_product_view is invalid. Received: "));
      }
      case 49:{
        if ("layout/common_item_full_width_user_view_0".equals(tag)) {
          return new MediaItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for common_item_full_width_user_view is invalid. Received: "));
      }
      case 50:{
        if ("layout/common_item_gripper_view_0".equals(tag)) {
          return new PlayerItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for common_item_gripper_view is invalid. Received: "));
      }
    }
    // This is reached only for layout ids with no case. Tag mismatches on known ids always throw
    // before getting here.
    return null;
  }
}
