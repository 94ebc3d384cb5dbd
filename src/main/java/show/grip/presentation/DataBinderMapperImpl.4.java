package show.grip.presentation;

import app.ui.binding.VideoCardBinding;
import app.ui.binding.ViewPagerFlipperBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.TitledPagerBinding;
import app.ui.binding.RoundedImageBinding;
import app.ui.binding.ViewPagerItemBinding;
import app.ui.binding.ProductListBinding2;
import app.ui.binding.SeekBarBinding;
import app.ui.binding.DiscoverItemTextWithTipViewBinding;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.VideoBannerBinding;
import app.ui.binding.EmptyBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ToggleItemBinding;
import app.ui.binding.DiscoverStoryItemViewBinding;
import app.ui.binding.BelteFenImageBinding3;
import app.ui.binding.ProductCategoryBindingImpl;
import app.ui.binding.SingleViewBinding;
import app.ui.binding.ButtonBarBinding2;
import app.ui.binding.FollowingStoryItemViewBinding;
import app.ui.binding.FormScreenBinding;
import app.ui.binding.AdUserListBinding;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.SwipeListBinding;
import app.ui.binding.GameResultBinding5;
import app.ui.binding.SearchFormBinding;
import app.ui.binding.VideoCardBinding4;
import app.ui.binding.StreamerNoticeBinding;
import app.ui.binding.CoveredVideoBinding;
import app.ui.binding.EditInputBinding;
import app.ui.binding.ChoiceBinding;
import app.ui.binding.EditBinding;
import app.ui.binding.ProfileDetailBinding;
import app.ui.binding.RoundedPagerBinding;
import app.ui.binding.FormScreenBinding2;
import app.ui.binding.EditProfileInfluencerViewBinding;
import app.ui.binding.ImageCardBinding3;
import app.ui.binding.EditProfileBinding;
import app.ui.binding.ProfileHeaderBinding4;
import app.ui.binding.ContentItemBinding;
import app.ui.binding.HomeCategoryTabsBinding;
import app.ui.binding.ScreenRatioBinding2;
import app.ui.binding.VideoCardBinding6;
import app.ui.binding.RatioItemBinding;
import app.ui.binding.ClickableItemBinding2;
import app.ui.binding.TitleFormBindingImpl;
import app.ui.binding.GlideCardBinding2;
import app.ui.binding.FormScreenBinding3;
import app.ui.binding.GlideImageListBinding;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.RankListBinding;
import app.ui.binding.CouponBinding2;

import util.ListUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import show.grip.presentation.shared.view.TitleBar;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Builds the binding for layout ids 101 to 150 and returns null for any other id, so another
     * lookup can try ids outside this range. Each id accepts only the tag of its own "_0" layout
     * variant. Any other tag, including null, throws IllegalArgumentException instead of falling
     * through to a different case.
     */
    public static ViewDataBinding createBindingForLayout2(DataBindingComponent b, View v, int layoutId, Object tag) {
        switch (layoutId) {
            case 101:
                // "equals" is called on the literal, so a null tag fails the check and throws
                // instead of raising a NullPointerException.
                if ("layout/discover_item_media_item_view_0".equals(tag)) {
                    return new VideoCardBinding4(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_media_item_view is invalid. Received: "));
            case 102:
                if ("layout/discover_item_menu_item_view_0".equals(tag)) {
                    return new CoveredVideoBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_menu_item_view is invalid. Received: "));
            case 103:
                if ("layout/discover_item_menu_list_view_0".equals(tag)) {
                    return new ChoiceBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_menu_list_view is invalid. Received: "));
            case 104:
                if ("layout/discover_item_middle_banner_view_0".equals(tag)) {
                    return new RoundedPagerBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_middle_banner_view is invalid. Received: "));
            case 105:
                if ("layout/discover_item_nearby_content_view_0".equals(tag)) {
                    return new ImageCardBinding3(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_nearby_content_view is invalid. Received: "));
            case 106:
                if ("layout/discover_item_popular_story_view_0".equals(tag)) {
                    return new ProfileHeaderBinding4(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_popular_story_view is invalid. Received: "));
            case 107:
                if ("layout/discover_item_product_category_tab_view_0".equals(tag)) {
                    return new HomeCategoryTabsBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_product_category_tab_view is invalid. Received: "));
            case 108:
                if ("layout/discover_item_promotion_media_item_view_0".equals(tag)) {
                    return new VideoCardBinding6(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_promotion_media_item_view is invalid. Received: "));
            case 109:
                if ("layout/discover_item_promotion_more_item_view_0".equals(tag)) {
                    return new ClickableItemBinding2(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_promotion_more_item_view is invalid. Received: "));
            case 110:
                if ("layout/discover_item_promotion_product_item_view_0".equals(tag)) {
                    return new GlideCardBinding2(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_promotion_product_item_view is invalid. Received: "));
            case 111:
                if ("layout/discover_item_promotion_view_0".equals(tag)) {
                    return new GlideImageListBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_promotion_view is invalid. Received: "));
            case 112:
                if ("layout/discover_item_ranking_tab_view_0".equals(tag)) {
                    return new RankListBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_ranking_tab_view is invalid. Received: "));
            case 113:
                if ("layout/discover_item_recommend_channel_menu_item_view_0".equals(tag)) {
                    return new VideoCardBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_recommend_channel_menu_item_view is invalid. Received: "));
            case 114:
                if ("layout/discover_item_recommend_user_view_0".equals(tag)) {
                    return new RecyclerBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_recommend_user_view is invalid. Received: "));
            case 115:
                if ("layout/discover_item_shorts_content_view_0".equals(tag)) {
                    return new RoundedImageBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_shorts_content_view is invalid. Received: "));
            case 116:
                if ("layout/discover_item_shorts_curation_view_0".equals(tag)) {
                    return new ProductListBinding2(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_shorts_curation_view is invalid. Received: "));
            case 117:
                if ("layout/discover_item_text_with_tip_view_0".equals(tag)) {
                    return new DiscoverItemTextWithTipViewBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_text_with_tip_view is invalid. Received: "));
            case 118:
                if ("layout/discover_item_video_top_banner_view_0".equals(tag)) {
                    return new VideoBannerBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_item_video_top_banner_view is invalid. Received: "));
            case 119:
                if ("layout/discover_product_ranking_item_view_0".equals(tag)) {
                    return new CardItemBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_product_ranking_item_view is invalid. Received: "));
            case 120:
                if ("layout/discover_story_item_view_0".equals(tag)) {
                    return new DiscoverStoryItemViewBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_story_item_view is invalid. Received: "));
            case 121:
                if ("layout/discover_view_0".equals(tag)) {
                    return new ProductCategoryBindingImpl(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for discover_view is invalid. Received: "));
            case 122:
                // Unlike the simple cases, the check here is inverted: a tag mismatch throws
                // first, so the view mapping below runs only for the expected layout.
                if (!"layout/dormant_account_auth_select_view_0".equals(tag)) {
                    throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for dormant_account_auth_select_view is invalid. Received: "));
                }
                // The 6 is the number of view slots the root view is mapped into. Index 0 is the
                // root ConstraintLayout, and indexes 1, 4 and 5 are passed to the constructor, so
                // the count must stay above the highest index read here.
                Object[] selectViews = ViewDataBinding.mapBindings(b, v, 6, null, ButtonBarBinding2.viewsWithIds);
                ButtonBarBinding2 buttonBarBinding2 = new ButtonBarBinding2(b, v, (AppCompatButton) selectViews[4], (AppCompatButton) selectViews[5], (TitleBar) selectViews[1]);
                // The value -1 sets every bit of the dirty mask, so the first pass treats every
                // binding expression as changed. It is set before c0() runs so that pass sees it.
                buttonBarBinding2.dirtyFlags = -1L;
                ((ConstraintLayout) selectViews[0]).setTag(null);
                // n0(v) and c0() run last, after all fields and flags are set. The same order is
                // used in every case that builds its binding inline.
                buttonBarBinding2.n0(v);
                buttonBarBinding2.c0();
                return buttonBarBinding2;
            case 123:
                if (!"layout/dormant_account_auth_view_0".equals(tag)) {
                    throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for dormant_account_auth_view is invalid. Received: "));
                }
                // Eleven slots are mapped. The constructor reads indexes 1 to 4 and 6 to 10, and
                // slot 5 is mapped but not passed on. Reordering the casts must keep each index
                // matched to its view type, or the cast fails when the layout is inflated.
                Object[] authViews = ViewDataBinding.mapBindings(b, v, 11, null, FormScreenBinding.viewsWithIds);
                FormScreenBinding formScreenBinding = new FormScreenBinding(b, v, (EditText) authViews[6], (AppCompatButton) authViews[9], (ContentLoadingProgressBar) authViews[10], (TextView) authViews[4], (TextView) authViews[2], (TextView) authViews[3], (AppCompatButton) authViews[8], (TextView) authViews[7], (TitleBar) authViews[1]);
                // Every dirty bit is set here for the same reason as the other inline cases:
                // nothing is bound until the first full pass.
                formScreenBinding.dirtyFlags = -1L;
                ((ConstraintLayout) authViews[0]).setTag(null);
                formScreenBinding.n0(v);
                formScreenBinding.c0();
                return formScreenBinding;
            case 124:
                if ("layout/draw_profiles_result_view_0".equals(tag)) {
                    return new ProfileCardBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for draw_profiles_result_view is invalid. Received: "));
            case 125:
                if ("layout/draw_result_view_0".equals(tag)) {
                    return new GameResultBinding5(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for draw_result_view is invalid. Received: "));
            case 126:
                if ("layout/edit_game_info_dialog_view_0".equals(tag)) {
                    return new SearchFormBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for edit_game_info_dialog_view is invalid. Received: "));
            case 127:
                if ("layout/edit_live_cast_view_0".equals(tag)) {
                    return new StreamerNoticeBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for edit_live_cast_view is invalid. Received: "));
            case 128:
                if ("layout/edit_non_live_view_0".equals(tag)) {
                    return new EditInputBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for edit_non_live_view is invalid. Received: "));
            case 129:
                if ("layout/edit_profile_consumer_view_0".equals(tag)) {
                    return new ProfileDetailBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for edit_profile_consumer_view is invalid. Received: "));
            case 130:
                if ("layout/edit_profile_influencer_view_0".equals(tag)) {
                    return new EditProfileInfluencerViewBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for edit_profile_influencer_view is invalid. Received: "));
            case 131:
                // The tag is checked before any views are mapped. A mismatch throws before
                // mapBindings can touch the view tree.
                if (!"layout/edit_profile_view_0".equals(tag)) {
                    throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for edit_profile_view is invalid. Received: "));
                }
                // This call passes EditProfileBinding.includes and no viewsWithIds, so slots 2 and
                // 3 hold bindings of included layouts rather than plain views. That is why they
                // are cast to EditBinding and FormScreenBinding2.
                Object[] profileViews = ViewDataBinding.mapBindings(b, v, 4, EditProfileBinding.includes, null);
                EditProfileBinding editProfileBinding = new EditProfileBinding(b, v, (ContentLoadingProgressBar) profileViews[1], (EditBinding) profileViews[2], (FormScreenBinding2) profileViews[3]);
                editProfileBinding.dirtyFlags = -1L;
                // The tag on the progress bar is cleared as well as the one on the root, so both
                // tags have to be read by mapBindings before this point.
                editProfileBinding.loadingBar.setTag(null);
                // included layouts point back to their containing binding
                ViewDataBinding editChild = editProfileBinding.editBinding;
                // The null checks matter because a missing include leaves its slot null. Setting j
                // on a null slot would throw before the root tag is cleared.
                if (editChild != null) {
                    editChild.j = editProfileBinding;
                }
                ViewDataBinding formChild = editProfileBinding.formBinding;
                if (formChild != null) {
                    formChild.j = editProfileBinding;
                }
                ((ConstraintLayout) profileViews[0]).setTag(null);
                // The parent links on the included bindings are set before n0(v) and c0() run, so
                // the first pass already sees them.
                editProfileBinding.n0(v);
                editProfileBinding.c0();
                return editProfileBinding;
            case 132:
                if ("layout/edited_product_item_multiple_view_0".equals(tag)) {
                    return new ContentItemBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for edited_product_item_multiple_view is invalid. Received: "));
            case 133:
                if ("layout/edited_product_item_single_view_0".equals(tag)) {
                    return new ScreenRatioBinding2(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for edited_product_item_single_view is invalid. Received: "));
            case 134:
                if ("layout/edited_small_product_item_view_0".equals(tag)) {
                    return new RatioItemBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for edited_small_product_item_view is invalid. Received: "));
            case 135:
                if ("layout/email_auth_view_0".equals(tag)) {
                    return new TitleFormBindingImpl(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for email_auth_view is invalid. Received: "));
            case 136:
                if ("layout/email_connect_view_0".equals(tag)) {
                    return new FormScreenBinding3(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for email_connect_view is invalid. Received: "));
            case 137:
                if ("layout/enroll_flash_product_view_0".equals(tag)) {
                    return new ProfileEditBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for enroll_flash_product_view is invalid. Received: "));
            case 138:
                if ("layout/event_catch_view_0".equals(tag)) {
                    return new CouponBinding2(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for event_catch_view is invalid. Received: "));
            case 139:
                if ("layout/experiment_discover_item_banner_view_0".equals(tag)) {
                    return new ViewPagerFlipperBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for experiment_discover_item_banner_view is invalid. Received: "));
            case 140:
                if ("layout/experiment_discover_item_core_live_view_0".equals(tag)) {
                    return new TitledPagerBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for experiment_discover_item_core_live_view is invalid. Received: "));
            case 141:
                if ("layout/feed_contents_play_view_0".equals(tag)) {
                    return new ViewPagerItemBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for feed_contents_play_view is invalid. Received: "));
            case 142:
                if ("layout/filter_control_view_0".equals(tag)) {
                    return new SeekBarBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for filter_control_view is invalid. Received: "));
            case 143:
                if ("layout/filter_item_view_0".equals(tag)) {
                    return new ImageTextItemBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for filter_item_view is invalid. Received: "));
            case 144:
                // The tag is validated first, so a wrong tag throws before the root is cast to
                // ConstraintLayout.
                if (!"layout/flash_product_control_view_0".equals(tag)) {
                    throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for flash_product_control_view is invalid. Received: "));
                }
                // Only the root is mapped, so the array has length 1 and only index 0 may be read.
                // The EmptyBinding constructor receives no child views from this array.
                Object[] controlViews = ViewDataBinding.mapBindings(b, v, 1, null, null);
                EmptyBinding emptyBinding = new EmptyBinding(v, 0, b);
                // As in the other inline cases, setting every dirty bit forces a full first bind.
                emptyBinding.dirtyFlags = -1L;
                ((ConstraintLayout) controlViews[0]).setTag(null);
                emptyBinding.n0(v);
                emptyBinding.c0();
                return emptyBinding;
            case 145:
                if ("layout/flash_product_detail_image_add_item_view_0".equals(tag)) {
                    return new ToggleItemBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for flash_product_detail_image_add_item_view is invalid. Received: "));
            case 146:
                if ("layout/flash_product_detail_image_item_view_0".equals(tag)) {
                    return new BelteFenImageBinding3(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for flash_product_detail_image_item_view is invalid. Received: "));
            case 147:
                // A mismatched tag throws here before any cast on the mapped views is tried.
                if (!"layout/flash_product_dialog_view_0".equals(tag)) {
                    throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for flash_product_dialog_view is invalid. Received: "));
                }
                // Two slots are mapped from SingleViewBinding.viewsWithIds, but only the root at
                // index 0 is used here.
                Object[] dialogViews = ViewDataBinding.mapBindings(b, v, 2, null, SingleViewBinding.viewsWithIds);
                SingleViewBinding singleViewBinding = new SingleViewBinding(v, 0, b);
                // Every dirty bit is set before c0() so the first pass binds every expression.
                singleViewBinding.dirtyFlags = -1L;
                ((ConstraintLayout) dialogViews[0]).setTag(null);
                singleViewBinding.n0(v);
                singleViewBinding.c0();
                return singleViewBinding;
            case 148:
                if ("layout/following_story_item_view_0".equals(tag)) {
                    return new FollowingStoryItemViewBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for following_story_item_view is invalid. Received: "));
            case 149:
                if ("layout/following_user_list_view_0".equals(tag)) {
                    return new AdUserListBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for following_user_list_view is invalid. Received: "));
            case 150:
                if ("layout/following_view_0".equals(tag)) {
                    return new SwipeListBinding(b, v);
                }
                throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for following_view is invalid. Received: "));
            // Ids outside 101 to 150 are not an error here; they return null rather than throwing.
            default:
                return null;
        }
    }

}
