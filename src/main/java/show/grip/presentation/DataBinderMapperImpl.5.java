package show.grip.presentation;

import app.ui.binding.GameBinding;
import app.ui.binding.GameResultBinding;
import app.ui.binding.SwipeRefreshBinding;
import app.ui.binding.ProductListBinding;
import app.ui.binding.ItemModelBinding;
import app.ui.binding.ProductCardBinding2;
import app.ui.binding.HorizontalBannersItemViewBinding;
import app.ui.binding.SettingsBinding4;
import app.ui.binding.CircleAvatarBinding2;
import app.ui.binding.ImageItemBinding2;
import app.ui.binding.ToolbarBinding3;
import app.ui.binding.ScreenRatioBinding;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.TwoTextBinding4;
import app.ui.binding.CardItemBinding3;
import app.ui.binding.EditTextBinding2;
import app.ui.binding.GameResultBinding4;
import app.ui.binding.InputDialogBinding;
import app.ui.binding.CheerUpBinding;
import app.ui.binding.ChatFragmentBinding;
import app.ui.binding.FirstLiveCheerUpBinding;
import app.ui.binding.ActionBarBinding;
import app.ui.binding.GripDetailBinding;
import app.ui.binding.AuctionCountdownBinding;
import app.ui.binding.StreamingScreenBinding;
import app.ui.binding.ProfileHeaderBinding3;
import app.ui.binding.StatsBinding;
import app.ui.binding.ActionRowBinding2;
import app.ui.binding.AuctionDetailBinding;
import app.ui.binding.CardItemBinding5;
import app.ui.binding.TitleValueBinding;
import app.ui.binding.ProductDetailBinding5;
import app.ui.binding.ImageTextButtonBinding;
import app.ui.binding.DetailBinding3;
import app.ui.binding.GripStreamingInteractionViewBinding;
import app.ui.binding.DualPanelBinding;
import app.ui.binding.ErrorPageBinding;
import app.ui.binding.GameHandsUpBinding;
import app.ui.binding.ToggleCardBinding;
import app.ui.binding.LottieButtonBinding;
import app.ui.binding.ToolbarActionsBinding;
import app.ui.binding.ZigzagAnimationBinding2;
import app.ui.binding.DetailPanelBinding2;
import app.ui.binding.StreamControlBinding;
import app.ui.binding.LottieStateBinding;
import app.ui.binding.ToolbarBinding5;
import app.ui.binding.DetailBinding4;
import app.ui.binding.AddressEditBinding;
import app.ui.binding.ListScreenBinding8;
import app.ui.binding.CollectionScreenBinding;
import app.ui.binding.ToolbarScreenBinding;
import app.ui.binding.IconTextItemBinding;
import app.ui.binding.ButtonDrawableBinding;
import app.ui.binding.SimpleFrameBinding;
import app.ui.binding.CalleTraBinding;
import app.ui.binding.RoundedBinding;
import app.ui.binding.OverlayControlsBinding;
import app.ui.binding.RollingResultBindingImpl;
import app.ui.binding.DualFragmentBinding;
import app.ui.binding.VisibilityBinding;
import app.ui.binding.ButtonTextBinding3;
import app.ui.binding.LottieStatusBinding;
import app.ui.binding.HandsUpRankBinding2;
import app.ui.binding.LiveInteractionViewBinding;
import app.ui.binding.SearchInputBinding3;
import app.ui.binding.DetailBinding5;

import util.ListUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

import com.yy.mobile.rollingtextview.RollingTextView;
import show.grip.presentation.shared.widget.ZigzagSlideUpAnimationView;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one inflated layout, picked by layoutId and confirmed by the view's
   * tag. Only ids 151 to 200 are handled here; any other id falls through and returns null, so
   * callers must treat null as "not in this range" rather than as a failure.
   */
  public static ViewDataBinding createDataBinding(DataBindingComponent bindingComponent, View v, int layoutId, Object tag) {
    // Each case accepts exactly one tag, "layout/<name>_0". The same id with any other tag,
    // including a null tag, throws IllegalArgumentException instead of binding views of the wrong
    // type.
    switch (layoutId) {
        case 151: {
          if ("layout/game_and_chat_input_view_0".equals(tag)) {
            Object includes = ChatFragmentBinding.sIncludes;
            // The count passed to mapBindings is the number of slots in the returned array, and
            // every index read below must be below it. Here that is 4, so indexes 0 to 3. Slot 0
            // is the root view.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 4, ChatFragmentBinding.sIncludes, null);
            // Each cast must match what the layout actually holds at that slot. A mismatch throws
            // ClassCastException at bind time, not at build time.
            SearchInputBinding3 searchInput = (SearchInputBinding3) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            ConstraintLayout inputLayout = (ConstraintLayout) bindings[1];
            // The constructor takes its arguments in a fixed order, so a slot change in the layout
            // means changing both the casts and this argument list.
            ChatFragmentBinding binding = new ChatFragmentBinding(bindingComponent, v, searchInput, recyclerView, inputLayout);
            // -1L sets all 64 bits, so every binding expression starts out marked dirty. The first
            // rebind then evaluates all of them, not just the ones that changed.
            binding.mDirtyFlags = -1L;
            ViewDataBinding searchInputInclude = binding.searchInput;
            // An include can be absent in some layout variants, so it is linked to the outer
            // binding only when it is non-null.
            if (searchInputInclude != null) {
              searchInputInclude.j = binding;
            }
            // These tags were used to locate the views during mapBindings. Clearing them here
            // keeps those markers from being read again as user tags.
            binding.recyclerView.setTag(null);
            binding.inputLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // This runs only after all child tags are cleared. The root view's own tag is then
            // replaced by this binding, so later lookups from the view return this binding.
            binding.setRootTag(v);
            // Called last, once every field and include link is in place, so the scheduled rebind
            // sees a fully built binding.
            binding.invalidateAll();
            return binding;
          }
          // The message carries the received tag, so a mismatch between layout and id shows in the
          // exception.
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_and_chat_input_view is invalid. Received: "));}
        case 152: {
          if ("layout/game_auction_manage_view_0".equals(tag)) {
            // Layouts with no includes, stubs or id-only views are built entirely by the binding's
            // own constructor.
            return new AuctionCountdownBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_auction_manage_view is invalid. Received: "));}
        case 153: {
          if ("layout/game_auction_view_0".equals(tag)) {
            return new AuctionDetailBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_auction_view is invalid. Received: "));}
        case 154: {
          if ("layout/game_dice_view_0".equals(tag)) {
            return new DetailBinding3(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_dice_view is invalid. Received: "));}
        case 155: {
          if ("layout/game_hands_up_container_view_0".equals(tag)) {
            Object includes = GameHandsUpBinding.sIncludes;
            // Two includes sit in slots 1 and 2, and slot 0 is the root FrameLayout. The count 3
            // covers indexes 0 to 2.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 3, GameHandsUpBinding.sIncludes, null);
            LottieStateBinding stateBinding = (LottieStateBinding) bindings[2];
            LottieButtonBinding buttonBinding = (LottieButtonBinding) bindings[1];
            GameHandsUpBinding binding = new GameHandsUpBinding(bindingComponent, v, stateBinding, buttonBinding);
            binding.mDirtyFlags = -1L;
            // Both includes are linked to this binding before invalidateAll, so the first rebind
            // covers them too.
            ViewDataBinding stateInclude = binding.stateBinding;
            if (stateInclude != null) {
              stateInclude.j = binding;
            }
            ViewDataBinding buttonInclude = binding.buttonBinding;
            if (buttonInclude != null) {
              buttonInclude.j = binding;
            }
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_hands_up_container_view is invalid. Received: "));}
        case 156: {
          if ("layout/game_hands_up_simple_view_0".equals(tag)) {
            return new DetailPanelBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_hands_up_simple_view is invalid. Received: "));}
        case 157: {
          if ("layout/game_hands_up_view_0".equals(tag)) {
            return new DetailBinding4(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_hands_up_view is invalid. Received: "));}
        case 158: {
          if ("layout/game_initial_quiz_view_0".equals(tag)) {
            return new CollectionScreenBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_initial_quiz_view is invalid. Received: "));}
        case 159: {
          if ("layout/game_item_view_0".equals(tag)) {
            return new ButtonDrawableBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_item_view is invalid. Received: "));}
        case 160: {
          if ("layout/game_o_x_view_0".equals(tag)) {
            return new OverlayControlsBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_o_x_view is invalid. Received: "));}
        case 161: {
          if ("layout/game_result_dialog_view_0".equals(tag)) {
            Object viewsWithIds = DualFragmentBinding.sViewsWithIds;
            // Only id-bearing views are mapped here; no includes are passed. Slots 1 and 2 hold
            // the two fragment containers.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 3, null, DualFragmentBinding.sViewsWithIds);
            FragmentContainerView bottomContainer = (FragmentContainerView) bindings[2];
            FragmentContainerView topContainer = (FragmentContainerView) bindings[1];
            DualFragmentBinding binding = new DualFragmentBinding(bindingComponent, v, bottomContainer, topContainer);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_result_dialog_view is invalid. Received: "));}
        case 162: {
          if ("layout/game_result_top_view_0".equals(tag)) {
            return new ButtonTextBinding3(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_result_top_view is invalid. Received: "));}
        case 163: {
          if ("layout/game_simple_view_0".equals(tag)) {
            return new DetailBinding5(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_simple_view is invalid. Received: "));}
        case 164: {
          if ("layout/game_view_0".equals(tag)) {
            Object includes = GameBinding.sIncludes;
            // Eight slots, 0 to 7. Slot 0 is the FrameLayout root, and it is also passed to the
            // constructor as gameFrame. Slots 1 to 7 are includes.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 8, GameBinding.sIncludes, null);
            ActionBarBinding actionBar = (ActionBarBinding) bindings[5];
            ProfileHeaderBinding3 profileHeader = (ProfileHeaderBinding3) bindings[4];
            TitleValueBinding titleValue = (TitleValueBinding) bindings[3];
            FrameLayout gameFrame = (FrameLayout) bindings[0];
            DualPanelBinding dualPanel = (DualPanelBinding) bindings[2];
            ListScreenBinding8 listScreen = (ListScreenBinding8) bindings[7];
            RoundedBinding roundedView = (RoundedBinding) bindings[6];
            LottieStatusBinding lottieStatus = (LottieStatusBinding) bindings[1];
            GameBinding binding = new GameBinding(bindingComponent, v, actionBar, profileHeader, titleValue, gameFrame, dualPanel, listScreen, roundedView, lottieStatus);
            binding.mDirtyFlags = -1L;
            ViewDataBinding actionBarInclude = binding.actionBar;
            if (actionBarInclude != null) {
              actionBarInclude.j = binding;
            }
            ViewDataBinding profileHeaderInclude = binding.profileHeader;
            if (profileHeaderInclude != null) {
              profileHeaderInclude.j = binding;
            }
            ViewDataBinding titleValueInclude = binding.titleValue;
            if (titleValueInclude != null) {
              titleValueInclude.j = binding;
            }
            // gameFrame is the root itself (slot 0), so clearing its tag here clears the root's
            // tag before setRootTag sets it again.
            binding.gameFrame.setTag(null);
            // Each of the seven includes gets the same null-guarded link. An include added to the
            // layout needs a matching block here, or it is left unlinked.
            ViewDataBinding dualPanelInclude = binding.dualPanel;
            if (dualPanelInclude != null) {
              dualPanelInclude.j = binding;
            }
            ViewDataBinding listScreenInclude = binding.listScreen;
            if (listScreenInclude != null) {
              listScreenInclude.j = binding;
            }
            ViewDataBinding roundedInclude = binding.roundedView;
            if (roundedInclude != null) {
              roundedInclude.j = binding;
            }
            ViewDataBinding lottieStatusInclude = binding.lottieStatus;
            if (lottieStatusInclude != null) {
              lottieStatusInclude.j = binding;
            }
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for game_view is invalid. Received: "));}
        case 165: {
          if ("layout/grip_live_notification_setting_view_0".equals(tag)) {
            return new SettingsBinding4(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for grip_live_notification_setting_view is invalid. Received: "));}
        case 166: {
          if ("layout/grip_live_sign_in_select_dialog_view_0".equals(tag)) {
            Object viewsWithIds = ToolbarBinding3.sViewsWithIds;
            // Thirteen slots are mapped, but the constructor takes only seven of them. The rest
            // are read here yet not stored in the binding.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 13, null, ToolbarBinding3.sViewsWithIds);
            ImageView logoImage = (ImageView) bindings[5];
            View backgroundView = (View) bindings[2];
            TextView messageText = (TextView) bindings[11];
            RoundedConstraintLayout firstOptionLayout = (RoundedConstraintLayout) bindings[3];
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) bindings[12];
            ImageButton closeButton = (ImageButton) bindings[9];
            ImageView optionIcon = (ImageView) bindings[7];
            RoundedConstraintLayout secondOptionLayout = (RoundedConstraintLayout) bindings[6];
            TextView optionText = (TextView) bindings[8];
            ImageView firstOptionIcon = (ImageView) bindings[4];
            AppCompatTextView titleText = (AppCompatTextView) bindings[1];
            ImageButton helpButton = (ImageButton) bindings[10];
            ToolbarBinding3 binding = new ToolbarBinding3(bindingComponent, v, backgroundView, messageText, progressBar, closeButton, secondOptionLayout, titleText, helpButton);
            binding.mDirtyFlags = -1L;
            // titleText is cleared separately because it is a bound view with its own tag, apart
            // from the root at slot 0.
            binding.titleText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for grip_live_sign_in_select_dialog_view is invalid. Received: "));}
        case 167: {
          if ("layout/grip_run_push_dialog_fragment_0".equals(tag)) {
            Object viewsWithIds = TwoTextBinding4.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 5, null, TwoTextBinding4.sViewsWithIds);
            ImageButton closeButton = (ImageButton) bindings[4];
            TextView confirmText = (TextView) bindings[3];
            ImageView iconImage = (ImageView) bindings[1];
            TextView messageText = (TextView) bindings[2];
            TwoTextBinding4 binding = new TwoTextBinding4(bindingComponent, v, confirmText, messageText);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for grip_run_push_dialog_fragment is invalid. Received: "));}
        case 168: {
          if ("layout/grip_streaming_count_down_view_0".equals(tag)) {
            return new FirstLiveCheerUpBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for grip_streaming_count_down_view is invalid. Received: "));}
        case 169: {
          if ("layout/grip_streaming_fragment_0".equals(tag)) {
            Object includes = StreamingScreenBinding.sIncludes;
            // Both includes and id-only views are mapped. Slots 1 and 2 are ViewStubs, which are
            // wrapped below instead of being passed as raw views.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 8, StreamingScreenBinding.sIncludes, StreamingScreenBinding.sViewsWithIds);
            CheerUpBinding cheerUp = (CheerUpBinding) bindings[4];
            StatsBinding stats = (StatsBinding) bindings[5];
            ProductDetailBinding5 productDetail = (ProductDetailBinding5) bindings[6];
            ToolbarActionsBinding toolbarActions = (ToolbarActionsBinding) bindings[3];
            ViewStub contentViewStub = (ViewStub) bindings[2];
            // A ViewStub is replaced by its inflated view later on, so the binding holds a proxy
            // that stays valid across that inflation.
            ViewStubProxy contentStub = new ViewStubProxy(contentViewStub);
            ViewStub headerViewStub = (ViewStub) bindings[1];
            ViewStubProxy headerStub = new ViewStubProxy(headerViewStub);
            ItemModelBinding itemModel = (ItemModelBinding) bindings[7];
            StreamingScreenBinding binding = new StreamingScreenBinding(bindingComponent, v, cheerUp, stats, productDetail, toolbarActions, contentStub, headerStub, itemModel);
            binding.mDirtyFlags = -1L;
            ViewDataBinding cheerUpInclude = binding.cheerUp;
            if (cheerUpInclude != null) {
              cheerUpInclude.j = binding;
            }
            ViewDataBinding statsInclude = binding.stats;
            if (statsInclude != null) {
              statsInclude.j = binding;
            }
            ViewDataBinding productDetailInclude = binding.productDetail;
            if (productDetailInclude != null) {
              productDetailInclude.j = binding;
            }
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding toolbarActionsInclude = binding.toolbarActions;
            if (toolbarActionsInclude != null) {
              toolbarActionsInclude.j = binding;
            }
            // Both stub proxies are linked to this binding. Without that link, layouts inflated
            // later from the stubs are not tied to this binding.
            binding.contentStub.e = binding;
            binding.headerStub.e = binding;
            // itemModel comes from slot 7, the last of the 8 slots (0 to 7).
            ViewDataBinding itemModelInclude = binding.itemModel;
            if (itemModelInclude != null) {
              itemModelInclude.j = binding;
            }
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for grip_streaming_fragment is invalid. Received: "));}
        case 170: {
          if ("layout/grip_streaming_info_view_0".equals(tag)) {
            return new CardItemBinding5(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for grip_streaming_info_view is invalid. Received: "));}
        case 171: {
          if ("layout/grip_streaming_interaction_view_0".equals(tag)) {
            return new GripStreamingInteractionViewBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for grip_streaming_interaction_view is invalid. Received: "));}
        case 172: {
          if ("layout/grip_streaming_network_check_view_0".equals(tag)) {
            Object viewsWithIds = ToggleCardBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 3, null, ToggleCardBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView statusText = (TextView) bindings[2];
            ProgressBar progressBar = (ProgressBar) bindings[1];
            // rootLayout is slot 0, the root itself, so the tag cleared just below is the root's
            // own tag.
            ToggleCardBinding binding = new ToggleCardBinding(bindingComponent, v, rootLayout, statusText);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for grip_streaming_network_check_view is invalid. Received: "));}
        case 173: {
          if ("layout/grip_streaming_start_view_0".equals(tag)) {
            return new StreamControlBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for grip_streaming_start_view is invalid. Received: "));}
        case 174: {
          if ("layout/grip_update_streaming_fragment_0".equals(tag)) {
            Object includes = AddressEditBinding.sIncludes;
            // Twenty-five slots, 0 to 24. Slots 0 and 1 are both ConstraintLayouts whose tags are
            // cleared, and slot 2 is the single include.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 25, AddressEditBinding.sIncludes, AddressEditBinding.sViewsWithIds);
            ImageView thumbnailImage = (ImageView) bindings[6];
            TextView thumbnailTitleText = (TextView) bindings[8];
            TextView thumbnailLabelText = (TextView) bindings[7];
            AppCompatButton confirmButton = (AppCompatButton) bindings[12];
            ImageButton backButton = (ImageButton) bindings[3];
            AppCompatButton submitButton = (AppCompatButton) bindings[24];
            EditText descriptionEdit = (EditText) bindings[21];
            ImageView descriptionIcon = (ImageView) bindings[20];
            TextView descriptionCountText = (TextView) bindings[22];
            EditText titleEdit = (EditText) bindings[10];
            ImageView titleIcon = (ImageView) bindings[9];
            RoundedFrameLayout thumbnailLayout = (RoundedFrameLayout) bindings[5];
            View descriptionDivider = (View) bindings[23];
            View titleDivider = (View) bindings[11];
            ImageButton scheduleButton = (ImageButton) bindings[17];
            View scheduleDivider = (View) bindings[18];
            Group scheduleGroup = (Group) bindings[14];
            ImageView scheduleIcon = (ImageView) bindings[15];
            TextView scheduleText = (TextView) bindings[16];
            NestedScrollView scrollView = (NestedScrollView) bindings[4];
            TextView sectionText = (TextView) bindings[13];
            View bottomDivider = (View) bindings[19];
            EditTextBinding2 editTextBinding = (EditTextBinding2) bindings[2];
            // Only a subset of the 25 mapped views is passed to the constructor. Adding a field to
            // the binding means adding it both here and in the constructor.
            AddressEditBinding binding = new AddressEditBinding(bindingComponent, v, thumbnailTitleText, thumbnailLabelText, confirmButton, backButton, submitButton, descriptionEdit, descriptionCountText, titleEdit, titleIcon, scheduleGroup,
                    editTextBinding);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            // The single include is linked after both container tags are cleared and before the
            // root tag is set.
            ViewDataBinding editTextInclude = binding.editTextBinding;
            if (editTextInclude != null) {
              editTextInclude.j = binding;
            }
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for grip_update_streaming_fragment is invalid. Received: "));}
        case 175: {
          if ("layout/gripper_ranking_tab_detail_view_0".equals(tag)) {
            return new ToolbarScreenBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for gripper_ranking_tab_detail_view is invalid. Received: "));}
        case 176: {
          if ("layout/group_purchase_guide_dialog_view_0".equals(tag)) {
            Object viewsWithIds = SimpleFrameBinding.sViewsWithIds;
            // Six slots. Slot 0 is the root FrameLayout, kept as rootFrame, so clearing
            // rootFrame's tag below clears the root's tag.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 6, null, SimpleFrameBinding.sViewsWithIds);
            FrameLayout rootFrame = (FrameLayout) bindings[0];
            ImageButton closeButton = (ImageButton) bindings[1];
            View dividerView = (View) bindings[4];
            ImageView guideImage = (ImageView) bindings[2];
            TextView confirmText = (TextView) bindings[5];
            TextView messageText = (TextView) bindings[3];
            SimpleFrameBinding binding = new SimpleFrameBinding(bindingComponent, v, rootFrame, closeButton);
            binding.mDirtyFlags = -1L;
            binding.rootFrame.setTag(null);
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for group_purchase_guide_dialog_view is invalid. Received: "));}
        case 177: {
          if ("layout/group_purchase_result_dialog_view_0".equals(tag)) {
            Object viewsWithIds = RollingResultBindingImpl.sViewsWithIds;
            // Twenty slots, 0 to 19. The eight profile images occupy consecutive slots 7 to 14, in
            // the same order as the constructor's parameters.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 20, null, RollingResultBindingImpl.sViewsWithIds);
            View dimView = (View) bindings[1];
            ImageView productImage = (ImageView) bindings[6];
            ImageView closeImage = (ImageView) bindings[19];
            ImageView profileImage1 = (ImageView) bindings[7];
            ImageView profileImage2 = (ImageView) bindings[8];
            ImageView profileImage3 = (ImageView) bindings[9];
            ImageView profileImage4 = (ImageView) bindings[10];
            ImageView profileImage5 = (ImageView) bindings[11];
            ImageView profileImage6 = (ImageView) bindings[12];
            ImageView profileImage7 = (ImageView) bindings[13];
            ImageView profileImage8 = (ImageView) bindings[14];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
            TextView titleText = (TextView) bindings[4];
            RollingTextView rollingCountText = (RollingTextView) bindings[17];
            ConstraintLayout countLayout = (ConstraintLayout) bindings[15];
            TextView countLabelText = (TextView) bindings[16];
            TextView countUnitText = (TextView) bindings[18];
            ConstraintLayout profileLayout = (ConstraintLayout) bindings[3];
            TextView messageText = (TextView) bindings[5];
            // The constructor's parameter order differs from slot order. Arguments are matched by
            // name, so keep them aligned when slots move.
            RollingResultBindingImpl binding = new RollingResultBindingImpl(bindingComponent, v, dimView, productImage, closeImage, profileImage1, profileImage2, profileImage3, profileImage4, profileImage5, profileImage6, profileImage7,
                    profileImage8, contentLayout, titleText, rollingCountText, countLayout, countLabelText, profileLayout);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for group_purchase_result_dialog_view is invalid. Received: "));}
        case 178: {
          if ("layout/hands_up_rank_animation_view_0".equals(tag)) {
            return new HandsUpRankBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for hands_up_rank_animation_view is invalid. Received: "));}
        case 179: {
          if ("layout/hands_up_result_view_0".equals(tag)) {
            return new GameResultBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for hands_up_result_view is invalid. Received: "));}
        case 180: {
          if ("layout/headered_content_grid_view_0".equals(tag)) {
            return new SwipeRefreshBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for headered_content_grid_view is invalid. Received: "));}
        case 181: {
          if ("layout/headered_product_list_view_0".equals(tag)) {
            return new ProductListBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for headered_product_list_view is invalid. Received: "));}
        case 182: {
          if ("layout/high_ranking_item_view_0".equals(tag)) {
            return new ProductCardBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for high_ranking_item_view is invalid. Received: "));}
        case 183: {
          if ("layout/horizontal_banners_item_view_0".equals(tag)) {
            return new HorizontalBannersItemViewBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for horizontal_banners_item_view is invalid. Received: "));}
        case 184: {
          if ("layout/horizontal_sellers_item_more_view_0".equals(tag)) {
            return new CircleAvatarBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for horizontal_sellers_item_more_view is invalid. Received: "));}
        case 185: {
          if ("layout/horizontal_sellers_item_seller_view_0".equals(tag)) {
            return new ImageItemBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for horizontal_sellers_item_seller_view is invalid. Received: "));}
        case 186: {
          if ("layout/hotdeal_product_item_product_view_0".equals(tag)) {
            return new ScreenRatioBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for hotdeal_product_item_product_view is invalid. Received: "));}
        case 187: {
          if ("layout/id_password_login_view_0".equals(tag)) {
            return new LoginFormBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for id_password_login_view is invalid. Received: "));}
        case 188: {
          if ("layout/in_app_push_view_0".equals(tag)) {
            return new CardItemBinding3(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for in_app_push_view is invalid. Received: "));}
        case 189: {
          if ("layout/initial_quiz_result_view_0".equals(tag)) {
            return new GameResultBinding4(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for initial_quiz_result_view is invalid. Received: "));}
        case 190: {
          if ("layout/initial_quiz_start_dialog_view_0".equals(tag)) {
            return new InputDialogBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for initial_quiz_start_dialog_view is invalid. Received: "));}
        case 191: {
          if ("layout/join_view_0".equals(tag)) {
            return new GripDetailBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for join_view is invalid. Received: "));}
        case 192: {
          if ("layout/keyword_item_view_0".equals(tag)) {
            return new ActionRowBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for keyword_item_view is invalid. Received: "));}
        case 193: {
          if ("layout/leave_check_dialog_0".equals(tag)) {
            return new ImageTextButtonBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for leave_check_dialog is invalid. Received: "));}
        case 194: {
          if ("layout/leave_view_0".equals(tag)) {
            return new ErrorPageBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for leave_view is invalid. Received: "));}
        case 195: {
          if ("layout/like_animation_view_0".equals(tag)) {
            Object viewsWithIds = ZigzagAnimationBinding2.sViewsWithIds;
            // Four slots. The Space at slot 1 is mapped but not passed to the binding.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 4, null, ZigzagAnimationBinding2.sViewsWithIds);
            ImageView likeImage = (ImageView) bindings[3];
            Space anchorSpace = (Space) bindings[1];
            ZigzagSlideUpAnimationView animationView = (ZigzagSlideUpAnimationView) bindings[2];
            ZigzagAnimationBinding2 binding = new ZigzagAnimationBinding2(bindingComponent, v, likeImage, animationView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for like_animation_view is invalid. Received: "));}
        case 196: {
          if ("layout/limit_quantity_guide_dialog_view_0".equals(tag)) {
            Object viewsWithIds = ToolbarBinding5.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 6, null, ToolbarBinding5.sViewsWithIds);
            FrameLayout rootFrame = (FrameLayout) bindings[0];
            ImageButton closeButton = (ImageButton) bindings[1];
            View dividerView = (View) bindings[4];
            TextView confirmText = (TextView) bindings[5];
            ImageView guideImage = (ImageView) bindings[2];
            TextView messageText = (TextView) bindings[3];
            ToolbarBinding5 binding = new ToolbarBinding5(bindingComponent, v, rootFrame, closeButton, confirmText);
            binding.mDirtyFlags = -1L;
            binding.rootFrame.setTag(null);
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for limit_quantity_guide_dialog_view is invalid. Received: "));}
        case 197: {
          if ("layout/live_cast_guide_item_view_0".equals(tag)) {
            // No includes or id-only views: only the 3 bound views are mapped, with slot 0 the
            // root.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, v, 3, null, null);
            ImageView iconImage = (ImageView) bindings[2];
            TextView labelText = (TextView) bindings[1];
            // This constructor takes the root view first and bindingComponent last, unlike the
            // other bindings here.
            IconTextItemBinding binding = new IconTextItemBinding(v, iconImage, labelText, bindingComponent);
            binding.mDirtyFlags = -1L;
            // All three bound views (root, icon, label) have their tags cleared before the root
            // tag is set.
            binding.iconImage.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.labelText.setTag(null);
            binding.setRootTag(v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_cast_guide_item_view is invalid. Received: "));}
        case 198: {
          if ("layout/live_cast_guide_view_0".equals(tag)) {
            return new CalleTraBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_cast_guide_view is invalid. Received: "));}
        case 199: {
          if ("layout/live_finished_feedback_view_0".equals(tag)) {
            return new VisibilityBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_finished_feedback_view is invalid. Received: "));}
        case 200: {
          if ("layout/live_interaction_view_0".equals(tag)) {
            return new LiveInteractionViewBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_interaction_view is invalid. Received: "));}
    }
    // Reached only for a layoutId outside the cases above. A matching id with a wrong tag never
    // gets here, because it throws inside its case.
    return null;
  }
}
