package show.grip.presentation;

import binding.LiveReservationListViewBindingImpl;
import binding.MyShoppingConsumerProfileViewBindingImpl;
import binding.ProducerReviewsViewBindingImpl;
import binding.LiveResumeViewBindingImpl;
import binding.MyShoppingPointViewBindingImpl;
import binding.LiveRouletteCouponViewBindingImpl;
import binding.MyShoppingViewBindingImpl;
import binding.LiveRouletteViewBindingImpl;
import binding.RenteNixEditHighlightViewBindingImpl;
import binding.LiveSupplementaryViewBindingImpl;
import binding.RenteNixFinishedFeedbackViewBindingImpl;
import binding.LiveTutorialViewBindingImpl;
import binding.RenteNixInteractionViewBindingImpl;
import binding.LiveUiViewBindingImpl;
import binding.RenteNixSupplementaryViewBindingImpl;
import binding.RenteNixTutorialViewBindingImpl;
import binding.LiveUserProfileViewBindingImpl;
import binding.RenteNixUiViewBindingImpl;
import binding.LiveViewBindingImpl;
import binding.RenteNixViewBindingImpl;
import binding.LoginHelpDialogBindingImpl;
import binding.NotiItemViewType1BindingImpl;
import binding.LoginManageViewBindingImpl;
import binding.NotiItemViewType2BindingImpl;
import binding.LowRankingItemViewBindingImpl;
import binding.NotiItemViewType3BindingImpl;
import binding.MainNavViewBindingImpl;
import binding.NotiItemViewType4BindingImpl;
import binding.MainTabViewBindingImpl;
import binding.NoticeFilterItemViewBindingImpl;
import binding.MakeHighlightInteractionViewBindingImpl;
import binding.NoticeFilterViewBindingImpl;
import binding.MakeHighlightViewBindingImpl;
import binding.NoticeListViewBindingImpl;
import binding.MediaCarouselMoreItemViewBindingImpl;
import binding.NotificationSettingsKeywordViewBindingImpl;
import binding.MediaTabItemViewBindingImpl;
import binding.OptionalPersonalInfoViewBindingImpl;
import binding.MissionEventPushViewBindingImpl;
import binding.OxResultDialogViewBindingImpl;
import binding.ModifyPhoneNumberViewBindingImpl;
import binding.OxStartDialogViewBindingImpl;
import binding.MoreFollowingStoryItemViewBindingImpl;
import binding.PersonalInfoViewBindingImpl;
import binding.MoreRankingItemViewBindingImpl;
import binding.MyHistoryViewBindingImpl;
import binding.ProducerGameResultItemViewBindingImpl;
import binding.LiveReservationItemViewBindingImpl;
import binding.MyPageViewBindingImpl;
import binding.ProducerGameResultListViewBindingImpl;

import util.ListUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The map goes from layout resource id to the internal index used by the switch cases. It is
     * filled elsewhere and is public, so anything in the process can read it, and it is mutable.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        // The initial capacity of 353 only presizes the sparse array. Keys added beyond it still
        // fit, but the array grows by copying. Keep the number in line with the count of layouts
        // the table ends up holding.
        LAYOUT_IDS = new SparseIntArray(353);
    }

    // Creates the binding for the layout indexes 201 to 250; any other index gives null.
    public static ViewDataBinding createBinding201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Cases 201 to 250 are positions in one numbered table of layouts. Inserting or removing a
        // layout shifts the numbers, so each case's tag check is what catches an index paired with
        // the wrong view.
        switch (layoutId) {
        case 201: {
            // The tag must match exactly, including the "layout/" prefix and the "_0" suffix. A
            // layout with the same name in another configuration carries a different tag and is
            // rejected.
            if ("layout/live_reservation_item_view_0".equals(tag)) {
                return new LiveReservationItemViewBindingImpl(component, view);
            }
            // A known index with a wrong, missing or null tag always fails loudly, never falls
            // through to null. The message puts the received tag after the fixed text.
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_reservation_item_view is invalid. Received: "));
        }
        case 202: {
            if ("layout/live_reservation_list_view_0".equals(tag)) {
                return new LiveReservationListViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_reservation_list_view is invalid. Received: "));
        }
        case 203: {
            if ("layout/live_resume_view_0".equals(tag)) {
                return new LiveResumeViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_resume_view is invalid. Received: "));
        }
        case 204: {
            if ("layout/live_roulette_coupon_view_0".equals(tag)) {
                return new LiveRouletteCouponViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_roulette_coupon_view is invalid. Received: "));
        }
        case 205: {
            if ("layout/live_roulette_view_0".equals(tag)) {
                return new LiveRouletteViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_roulette_view is invalid. Received: "));
        }
        case 206: {
            if ("layout/live_supplementary_view_0".equals(tag)) {
                return new LiveSupplementaryViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_supplementary_view is invalid. Received: "));
        }
        case 207: {
            if ("layout/live_tutorial_view_0".equals(tag)) {
                return new LiveTutorialViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_tutorial_view is invalid. Received: "));
        }
        case 208: {
            if ("layout/live_ui_view_0".equals(tag)) {
                return new LiveUiViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_ui_view is invalid. Received: "));
        }
        case 209: {
            if ("layout/live_user_profile_view_0".equals(tag)) {
                return new LiveUserProfileViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_user_profile_view is invalid. Received: "));
        }
        case 210: {
            if ("layout/live_view_0".equals(tag)) {
                return new LiveViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for live_view is invalid. Received: "));
        }
        case 211: {
            if ("layout/login_help_dialog_0".equals(tag)) {
                // This case builds the binding by hand instead of through a one-line constructor
                // like the other cases. Its steps follow an order that must be kept: map the
                // views, construct, mark dirty, clear the root tag, attach the binding, then run
                // c0.
                Object viewsWithIds = LoginHelpDialogBindingImpl.viewsWithIds;
                // The 5 is the number of slots in the returned array. Index 0 is the root and
                // indexes 1 to 4 are the views the casts below expect. If the layout gains or
                // loses a view, this count and the indexes must change with it, or a cast fails or
                // a view is missed.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, LoginHelpDialogBindingImpl.viewsWithIds);
                // Each cast trusts that the slot holds that widget type. A layout that puts a
                // different view type at that position throws ClassCastException here, not at
                // build time.
                Button button = (Button) bindings[4];
                TextView secondText = (TextView) bindings[2];
                TextView thirdText = (TextView) bindings[3];
                TextView firstText = (TextView) bindings[1];
                // Only the button goes to the constructor. The three text views read above are not
                // passed on.
                LoginHelpDialogBindingImpl binding = new LoginHelpDialogBindingImpl(component, view, button);
                // Setting every bit of the 64-bit mask (-1L is all ones) marks every bound
                // expression as changed, so the first evaluation writes all of them, not just
                // those that change later.
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                // The root tag is attached after the root's own tag is cleared in the line above.
                // Reversing the order would leave the layout tag string on the root instead of the
                // binding.
                binding.setRootTag(view);
                // This runs only after the dirty mask and root tag are set, so it sees a fully
                // registered binding with every flag raised.
                binding.c0();
                return binding;
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for login_help_dialog is invalid. Received: "));
        }
        case 212: {
            if ("layout/login_manage_view_0".equals(tag)) {
                return new LoginManageViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for login_manage_view is invalid. Received: "));
        }
        case 213: {
            if ("layout/low_ranking_item_view_0".equals(tag)) {
                return new LowRankingItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for low_ranking_item_view is invalid. Received: "));
        }
        case 214: {
            if ("layout/main_nav_view_0".equals(tag)) {
                return new MainNavViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for main_nav_view is invalid. Received: "));
        }
        case 215: {
            if ("layout/main_tab_view_0".equals(tag)) {
                return new MainTabViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for main_tab_view is invalid. Received: "));
        }
        case 216: {
            if ("layout/make_highlight_interaction_view_0".equals(tag)) {
                return new MakeHighlightInteractionViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for make_highlight_interaction_view is invalid. Received: "));
        }
        case 217: {
            if ("layout/make_highlight_view_0".equals(tag)) {
                return new MakeHighlightViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for make_highlight_view is invalid. Received: "));
        }
        case 218: {
            if ("layout/media_carousel_more_item_view_0".equals(tag)) {
                return new MediaCarouselMoreItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for media_carousel_more_item_view is invalid. Received: "));
        }
        case 219: {
            if ("layout/media_tab_item_view_0".equals(tag)) {
                return new MediaTabItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for media_tab_item_view is invalid. Received: "));
        }
        case 220: {
            if ("layout/mission_event_push_view_0".equals(tag)) {
                return new MissionEventPushViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for mission_event_push_view is invalid. Received: "));
        }
        case 221: {
            if ("layout/modify_phone_number_view_0".equals(tag)) {
                return new ModifyPhoneNumberViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for modify_phone_number_view is invalid. Received: "));
        }
        case 222: {
            if ("layout/more_following_story_item_view_0".equals(tag)) {
                return new MoreFollowingStoryItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for more_following_story_item_view is invalid. Received: "));
        }
        case 223: {
            if ("layout/more_ranking_item_view_0".equals(tag)) {
                return new MoreRankingItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for more_ranking_item_view is invalid. Received: "));
        }
        case 224: {
            if ("layout/my_history_view_0".equals(tag)) {
                return new MyHistoryViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for my_history_view is invalid. Received: "));
        }
        case 225: {
            if ("layout/my_page_view_0".equals(tag)) {
                return new MyPageViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for my_page_view is invalid. Received: "));
        }
        case 226: {
            if ("layout/my_shopping_consumer_profile_view_0".equals(tag)) {
                return new MyShoppingConsumerProfileViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for my_shopping_consumer_profile_view is invalid. Received: "));
        }
        case 227: {
            if ("layout/my_shopping_point_view_0".equals(tag)) {
                return new MyShoppingPointViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for my_shopping_point_view is invalid. Received: "));
        }
        case 228: {
            if ("layout/my_shopping_view_0".equals(tag)) {
                return new MyShoppingViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for my_shopping_view is invalid. Received: "));
        }
        case 229: {
            if ("layout/non_live_edit_highlight_view_0".equals(tag)) {
                return new RenteNixEditHighlightViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for non_live_edit_highlight_view is invalid. Received: "));
        }
        case 230: {
            if ("layout/non_live_finished_feedback_view_0".equals(tag)) {
                return new RenteNixFinishedFeedbackViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for non_live_finished_feedback_view is invalid. Received: "));
        }
        case 231: {
            if ("layout/non_live_interaction_view_0".equals(tag)) {
                return new RenteNixInteractionViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for non_live_interaction_view is invalid. Received: "));
        }
        case 232: {
            if ("layout/non_live_supplementary_view_0".equals(tag)) {
                return new RenteNixSupplementaryViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for non_live_supplementary_view is invalid. Received: "));
        }
        case 233: {
            if ("layout/non_live_tutorial_view_0".equals(tag)) {
                return new RenteNixTutorialViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for non_live_tutorial_view is invalid. Received: "));
        }
        case 234: {
            if ("layout/non_live_ui_view_0".equals(tag)) {
                return new RenteNixUiViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for non_live_ui_view is invalid. Received: "));
        }
        case 235: {
            if ("layout/non_live_view_0".equals(tag)) {
                return new RenteNixViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for non_live_view is invalid. Received: "));
        }
        case 236: {
            if ("layout/noti_item_view_type1_0".equals(tag)) {
                return new NotiItemViewType1BindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for noti_item_view_type1 is invalid. Received: "));
        }
        case 237: {
            if ("layout/noti_item_view_type2_0".equals(tag)) {
                return new NotiItemViewType2BindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for noti_item_view_type2 is invalid. Received: "));
        }
        case 238: {
            if ("layout/noti_item_view_type3_0".equals(tag)) {
                return new NotiItemViewType3BindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for noti_item_view_type3 is invalid. Received: "));
        }
        case 239: {
            if ("layout/noti_item_view_type4_0".equals(tag)) {
                return new NotiItemViewType4BindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for noti_item_view_type4 is invalid. Received: "));
        }
        case 240: {
            if ("layout/notice_filter_item_view_0".equals(tag)) {
                return new NoticeFilterItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for notice_filter_item_view is invalid. Received: "));
        }
        case 241: {
            if ("layout/notice_filter_view_0".equals(tag)) {
                return new NoticeFilterViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for notice_filter_view is invalid. Received: "));
        }
        case 242: {
            if ("layout/notice_list_view_0".equals(tag)) {
                return new NoticeListViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for notice_list_view is invalid. Received: "));
        }
        case 243: {
            if ("layout/notification_settings_keyword_view_0".equals(tag)) {
                return new NotificationSettingsKeywordViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for notification_settings_keyword_view is invalid. Received: "));
        }
        case 244: {
            if ("layout/optional_personal_info_view_0".equals(tag)) {
                return new OptionalPersonalInfoViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for optional_personal_info_view is invalid. Received: "));
        }
        case 245: {
            if ("layout/ox_result_dialog_view_0".equals(tag)) {
                return new OxResultDialogViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for ox_result_dialog_view is invalid. Received: "));
        }
        case 246: {
            if ("layout/ox_start_dialog_view_0".equals(tag)) {
                return new OxStartDialogViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for ox_start_dialog_view is invalid. Received: "));
        }
        case 247: {
            if ("layout/personal_info_view_0".equals(tag)) {
                return new PersonalInfoViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for personal_info_view is invalid. Received: "));
        }
        case 248: {
            if ("layout/producer_game_result_item_view_0".equals(tag)) {
                return new ProducerGameResultItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for producer_game_result_item_view is invalid. Received: "));
        }
        case 249: {
            if ("layout/producer_game_result_list_view_0".equals(tag)) {
                return new ProducerGameResultListViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for producer_game_result_list_view is invalid. Received: "));
        }
        case 250: {
            if ("layout/producer_reviews_view_0".equals(tag)) {
                return new ProducerReviewsViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(ListUtils.concat(tag, "The tag for producer_reviews_view is invalid. Received: "));
        }
        }
        // Only an index outside 201 to 250 reaches here. The null means "not handled in this
        // range", which lets the caller try another range or mapper.
        return null;
    }

    /**
     * This is called by the data binding framework to find mappers for layouts in other modules. A
     * layout whose module's mapper is missing from this list cannot be bound through this mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 15 matches the entries added below. Adding a module without raising it
        // only costs one resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        // The library's base adapters mapper comes first. Each entry is a fresh instance on every
        // call, so callers that keep the list should not expect shared identity between calls.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new co.dalleno.booster.ui.DataBinderMapperImpl());
        result.add(new co.dalleno.chat.ui.DataBinderMapperImpl());
        result.add(new co.dalleno.common.datetime.DataBinderMapperImpl());
        result.add(new co.dalleno.common.flipper.DataBinderMapperImpl());
        result.add(new co.dalleno.common.imagechooser.DataBinderMapperImpl());
        result.add(new co.dalleno.common.marquee.text.DataBinderMapperImpl());
        result.add(new co.dalleno.common.number.text.DataBinderMapperImpl());
        result.add(new co.dalleno.common.recyclerview.DataBinderMapperImpl());
        result.add(new co.dalleno.common.ui.DataBinderMapperImpl());
        result.add(new co.dalleno.content.tutorial.ui.DataBinderMapperImpl());
        result.add(new co.dalleno.live.ui.DataBinderMapperImpl());
        result.add(new co.dalleno.profile.ui.DataBinderMapperImpl());
        result.add(new co.dalleno.share.ui.DataBinderMapperImpl());
        result.add(new co.dalleno.streamer.ui.DataBinderMapperImpl());
        return result;
    }
}
