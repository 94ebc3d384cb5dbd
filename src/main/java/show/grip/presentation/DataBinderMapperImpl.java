/*
 * Builds Android data binding objects for this module's layouts from a layout resource id and an
 * inflated root view. getDataBinder looks the resource id up in INTERNAL_LAYOUT_ID_LOOKUP to get
 * an index from 1 to 353, rejects a root view without a tag, and sends each block of 50 indexes to
 * its own factory method; indexes 251 to 353 are handled in switches inside getDataBinder itself.
 * Every case compares the root tag with the layout's expected "layout/<name>_0" string, then
 * either constructs the matching binding or throws IllegalArgumentException. getLayoutId goes the
 * other way through InnerLayoutIdLookup.sKeys, from a tag string back to the resource id.
 * collectDependencies lists the mappers of the other modules this one depends on.
 */
package show.grip.presentation;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import binding.AnswerInputBinding;
import app.ui.binding.ListStatusBinding;
import app.ui.binding.AvatarImageBinding;
import app.ui.binding.AvatarItemBinding;
import app.ui.binding.BadgeContainerBinding;
import app.ui.binding.PagerItemBinding;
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
import app.ui.binding.TitleBarBindingImpl;
import app.ui.binding.TooltipScreenBinding;
import app.ui.binding.TwoTextBinding2;
import app.ui.binding.VideoItemBinding3;
import app.ui.binding.VideoPlayerBinding2;
import app.ui.binding.VideoPlayerBinding4;
import app.ui.binding.ViewPagerBinding2;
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
import androidx.databinding.BindingAccess;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import show.grip.presentation.shared.view.TitleBar;
import app.ui.binding.TextStateBinding;
import app.ui.binding.LiveCouponBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.PickerScreenBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.TabLayoutBinding;
import app.ui.binding.SettingsBinding2;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.BelteFenImageBindingImpl;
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
import binding.ContentPlayerViewBindingImpl;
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
import androidx.appcompat.widget.AppCompatTextView;
import co.dalleno.common.ui.widget.FixedLottieAnimationView;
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
import binding.EditLiveCastViewBindingImpl;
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
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatButton;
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
import app.ui.binding.ControlsBindingBase;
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
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;
import com.yy.mobile.rollingtextview.RollingTextView;
import show.grip.presentation.shared.widget.ZigzagSlideUpAnimationView;
import app.ui.binding.LoadingRecyclerBinding;
import binding.MyShoppingConsumerProfileViewBindingImpl;
import app.ui.binding.DetailHeaderBinding;
import binding.LiveResumeViewBindingImpl;
import app.ui.binding.NumberTextBinding;
import app.ui.binding.RouletteFragmentBinding;
import app.ui.binding.MyShoppingViewBinding;
import binding.LiveRouletteViewBindingImpl;
import app.ui.binding.RoundedContentItemBinding;
import app.ui.binding.PlaybackControlBinding;
import app.ui.binding.ToggleStatusBinding;
import binding.LiveTutorialViewBindingImpl;
import binding.RenteNixInteractionViewBindingImpl;
import app.ui.binding.LivePlayerBinding;
import app.ui.binding.ButtonBinding;
import binding.RenteNixTutorialViewBindingImpl;
import binding.LiveUserProfileViewBindingImpl;
import app.ui.binding.RenteNixPlayerBinding;
import app.ui.binding.PlayerScreenBinding;
import app.ui.binding.ScaleZoomPlayerBinding;
import app.ui.binding.SingleButtonBinding2;
import app.ui.binding.UserCardBinding;
import app.ui.binding.SettingsBinding7;
import app.ui.binding.ImageCardBinding;
import binding.LowRankingItemViewBindingImpl;
import app.ui.binding.ProductCardBinding3;
import app.ui.binding.MinifyLayoutBinding;
import binding.NotiItemViewType4BindingImpl;
import app.ui.binding.TabListBinding;
import app.ui.binding.RoundedCardBinding2;
import app.ui.binding.PlayerControlsBinding3;
import app.ui.binding.CollapsingListBinding3;
import app.ui.binding.ContentPlayerBinding;
import app.ui.binding.ListScreenBinding7;
import binding.MediaCarouselMoreItemViewBindingImpl;
import app.ui.binding.ScreenWithTitleBinding;
import binding.MediaTabItemViewBindingImpl;
import app.ui.binding.SettingsMenuBinding;
import binding.MissionEventPushViewBindingImpl;
import app.ui.binding.GameResultBinding7;
import app.ui.binding.ButtonBarBinding4;
import app.ui.binding.ImageButtonPairBindingImpl;
import binding.MoreRankingItemViewBindingImpl;
import app.ui.binding.TabPagerBinding5;
import app.ui.binding.RankTextBinding;
import binding.LiveReservationItemViewBindingImpl;
import app.ui.binding.TabbedPageBinding;
import app.ui.binding.BackgroundListBinding;
import java.util.ArrayList;
import java.util.List;
import binding.NewProductsListBinding;
import binding.ProductBannerViewBindingImpl;
import binding.ProductGridItemProductViewBindingImpl;
import binding.ProductHistoryItemViewBindingImpl;
import app.ui.binding.ActionFooterView;
import app.ui.binding.RefreshListBinding2;
import binding.ProductRankingItemViewBindingImpl;
import binding.ProductTagIconGridItemMoreViewBindingImpl;
import binding.ProductTagIconGridItemTagViewBindingImpl;
import app.ui.binding.ThumbnailBinding;
import app.ui.binding.RecyclerListBinding4;
import app.ui.binding.SwipeRefreshBinding2;
import app.ui.binding.ProductInfoBinding;
import binding.ProfileAdditionalProductListViewBindingImpl;
import app.ui.binding.ProfileNavigationTabViewBinding;
import binding.ProfileProductStandItemViewBindingImpl;
import app.ui.binding.SearchBarBinding3;
import app.ui.binding.ListOptionsBinding;
import binding.ProfileRecentStoryViewBindingImpl;
import binding.ProfileRecommendProductListViewBindingImpl;
import binding.ProfileStoreProductsViewBindingImpl;
import binding.ProfileThemeItemViewBindingImpl;
import app.ui.binding.TitledListBinding3;
import app.ui.binding.RoundedCardBinding3;
import app.ui.binding.SearchBarBinding6;
import binding.QueryItemViewBindingImpl;
import binding.RankingTabItemViewBindingImpl;
import binding.RecommendGameItemViewBindingImpl;
import binding.RecommendUserItemMoreViewBindingImpl;
import binding.RecommendUserItemViewBindingImpl;
import binding.RecommendedBannerListViewBindingImpl;
import binding.RelatedQueryStartItemViewBindingImpl;
import binding.ReviewCardListViewBindingImpl;
import binding.ReviewDetailViewBindingImpl;
import app.ui.binding.ReviewItemBinding;
import app.ui.binding.RoundedCardBinding;
import app.ui.binding.CollapsingListBinding;
import app.ui.binding.ReviewBarBinding;
import binding.ReviewListViewBindingImpl;
import binding.ReviewViewBindingImpl;
import binding.ReviewedProductsItemViewBindingImpl;
import app.ui.binding.ItemCardBinding4;
import binding.RouletteViewBindingImpl;
import binding.RoundedFilterItemViewBindingImpl;
import app.ui.binding.ButtonBindingImpl;
import binding.ScheduleItemScheduleViewBindingImpl;
import app.ui.binding.SwipeRefreshListBinding;
import app.ui.binding.RefreshTabBinding;
import app.ui.binding.ContentListBinding2;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.SearchBarBinding2;
import app.ui.binding.ProductListFragmentBinding;
import app.ui.binding.SearchTabPagerBinding;
import binding.SearchSuggestItemViewBindingImpl;
import binding.SearchSuggestShortCutItemViewBindingImpl;
import binding.SearchSuggestUserItemViewBindingImpl;
import app.ui.binding.ProductDetailBinding2;
import app.ui.binding.SearchScreenBinding;
import binding.SellerGradeBottomDialogViewBindingImpl;
import app.ui.binding.ImageFrameBinding2;
import app.ui.binding.SettingsNavDestBinding;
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
import app.ui.binding.StoreItemTitleViewBinding;
import binding.StoreItemTopicTabsViewBindingImpl;
import binding.StoreProductSearchViewBindingImpl;
import app.ui.binding.TitleBarBinding4;
import app.ui.binding.StoryMoreItemViewBinding;
import binding.StreamerV2ViewBindingImpl;
import binding.StreamerViewBindingImpl;
import binding.TabCategoryItemViewBindingImpl;
import binding.TabItemViewBindingImpl;
import app.ui.binding.SearchInputBinding2;
import app.ui.binding.SettingsBinding9;
import binding.TextReportDialogViewBindingImpl;
import app.ui.binding.CardActionBinding;
import binding.TimeDealProductItemMultipleViewBindingImpl;
import binding.TimeDealProductItemSingleViewBindingImpl;
import app.ui.binding.TitleProductListBinding;
import app.ui.binding.TripleLabelBinding;
import binding.TopicTabsItemBannerViewBindingImpl;
import binding.TopicTabsItemEditedProductViewBindingImpl;
import binding.TopicTabsItemProductRankingViewBindingImpl;
import binding.TopicTabsItemTimeDealProductViewBindingImpl;
import app.ui.binding.PlainBinding;
import app.ui.binding.SwitchRowBinding2;
import app.ui.binding.TitleBarBinding2;
import binding.VideoNoInteractionViewBindingImpl;
import binding.WelriViaViewBindingImpl;
import app.ui.binding.WebDestinationBinding;
import databinding.MainTabShoppingWebBinding;
import app.ui.binding.WebFragmentBinding;
import app.ui.binding.TitleBarLayoutBinding;
import app.ui.binding.ListScreenBinding2;
import app.ui.binding.TitleBinding;
import app.ui.binding.VideoItemBinding5;
import androidx.viewpager.widget.ViewPager;
import java.util.HashMap;
import show.grip.presentation.shared.widget.WheelView;



/**
 * Mapper for this module's layouts, read through the DataBinderMapper methods it overrides. Apart
 * from the two static tables it keeps no state, so one instance can serve any number of lookups.
 * The five public static factories can also be called directly with an index, but the caller must
 * then pass one of INTERNAL_LAYOUT_ID_LOOKUP's values. A null tag passed straight to a factory is
 * not caught by the null check in getDataBinder: it fails the equals test and ends in
 * IllegalArgumentException rather than RuntimeException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> internal binding index.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(353);
    static {
        // Each put pairs a layout resource id with its index. Keys go in in ascending order and
        // the values rise by exactly one per entry, from 1 here to 353 at the end, so the indexes
        // form the unbroken range that the block arithmetic in getDataBinder depends on. The
        // capacity of 353 passed to the constructor equals the number of puts, so the array does
        // not have to grow while this block runs. A new layout needs the next free index, a case
        // in the factory that owns that block, and a matching entry in sKeys.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558430, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558432, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558433, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558434, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558435, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558436, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558437, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558438, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558439, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558440, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558441, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558442, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558443, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558444, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558445, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558446, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558447, 17);
        // Resource id 2131558448 falls between this key and the one before it and has no entry.
        // get therefore returns 0 for it, and getDataBinder ends with null instead of throwing.
        // sKeys has no tag for it either. Gaps like this recur through the table, and they never
        // open a gap in the indexes, which still rise by one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558449, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558450, 19);
        // The key jumps from 2131558450 to 2131558461 while the index only moves from 19 to 20.
        // Indexes count table entries, not resource ids, so no arithmetic on a key can stand in
        // for this lookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558461, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558462, 21);
        // The key jumps from 2131558462 to 2131558513, the widest gap so far, and the index still
        // steps only from 21 to 22. A switch keyed on resource ids would need these raw values,
        // which is why the factories switch on the dense index instead.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558513, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558518, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558519, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558520, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558521, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558522, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558523, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558524, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558525, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558526, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558527, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558528, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558529, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558534, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558535, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558675, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558684, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558685, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558686, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558687, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558688, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558689, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558690, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558691, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558692, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558693, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558694, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558695, 49);
        // Index 50 is the last one in the first block: (50 - 1) / 50 = 0 sends it to
        // createBindingForLayout. The next entry, index 51, gives (51 - 1) / 50 = 1 and goes to
        // createBinding51To100. Moving an entry across this line without moving its case would
        // make getDataBinder call a factory that has no case for it, and that factory returns
        // null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558696, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558697, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558698, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558699, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558700, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558701, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558702, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558703, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558704, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558705, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558706, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558708, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558711, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558712, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558713, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558714, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558715, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558717, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558719, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558720, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558721, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558722, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558723, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558724, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558726, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558727, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558729, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558730, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558731, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558732, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558733, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558734, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558735, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558736, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558737, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558740, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558741, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558743, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558744, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558747, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558764, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558765, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558766, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558767, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558768, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558769, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558770, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558771, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558772, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558773, 99);
        // Index 100 still gives (100 - 1) / 50 = 1 by integer division and stays with
        // createBinding51To100. Index 101 on the next entry gives 100 / 50 = 2 and belongs to
        // createBindingForLayout2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558774, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558775, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558776, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558777, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558778, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558779, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558780, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558781, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558782, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558783, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558784, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558785, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558786, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558787, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558788, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558789, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558790, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558791, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558792, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558793, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558794, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558795, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558796, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558797, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558801, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558802, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558803, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558804, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558805, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558806, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558807, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558808, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558809, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558810, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558811, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558812, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558813, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558815, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558816, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558828, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558829, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558836, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558863, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558864, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558866, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558867, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558868, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558869, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558870, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558871, 149);
        // Index 150 closes the third block, (150 - 1) / 50 = 2, and index 151 opens the fourth,
        // 150 / 50 = 3, handled by createDataBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558872, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558882, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558883, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558884, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558885, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558886, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558887, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558888, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558889, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558890, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558891, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558892, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558893, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558894, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558895, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558905, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558908, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558912, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558918, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558919, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558920, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558921, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558922, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558923, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558926, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558927, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558928, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558930, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558933, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558935, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558941, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558942, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558943, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558945, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558946, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558947, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558948, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558949, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558957, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558960, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558961, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558966, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558967, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558968, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558969, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558976, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558977, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558979, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558980, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558984, 199);
        // Index 200 gives 199 / 50 = 3 and is the last case of createDataBinding. Index 201 gives
        // 200 / 50 = 4 and is the first case of createBinding201To250.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558985, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558987, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558988, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558989, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558990, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558992, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558993, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558994, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558995, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558997, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558998, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558999, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559000, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559001, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559008, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559009, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559010, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559011, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559029, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559030, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559040, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559041, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559042, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559043, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559076, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559077, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559078, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559080, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559081, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559084, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559085, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559086, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559087, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559088, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559089, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559090, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559092, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559093, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559094, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559095, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559096, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559097, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559098, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559107, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559124, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559125, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559126, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559127, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559131, 248);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559132, 249);
        // Index 250, 249 / 50 = 4, is the last index with a static factory. From index 251 on, 250
        // / 50 = 5, the cases sit in the inline switch of getDataBinder under block 5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559133, 250);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559134, 251);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559135, 252);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559136, 253);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559137, 254);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559139, 255);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559141, 256);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559142, 257);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559143, 258);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559144, 259);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559145, 260);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559146, 261);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559147, 262);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559148, 263);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559149, 264);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559151, 265);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559152, 266);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559153, 267);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559155, 268);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559156, 269);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559157, 270);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559158, 271);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559159, 272);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559160, 273);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559161, 274);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559162, 275);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559163, 276);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559164, 277);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559167, 278);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559168, 279);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559169, 280);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559171, 281);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559181, 282);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559182, 283);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559183, 284);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559184, 285);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559185, 286);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559186, 287);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559187, 288);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559188, 289);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559189, 290);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559190, 291);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559192, 292);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559193, 293);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559194, 294);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559197, 295);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559198, 296);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559199, 297);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559200, 298);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559201, 299);
        // Index 300 ends inline block 5, 299 / 50 = 5. Index 301 gives 300 / 50 = 6 and is handled
        // in block 6 of getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559202, 300);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559203, 301);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559204, 302);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559205, 303);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559206, 304);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559207, 305);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559208, 306);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559209, 307);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559210, 308);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559215, 309);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559218, 310);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559226, 311);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559230, 312);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559231, 313);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559251, 314);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559252, 315);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559253, 316);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559254, 317);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559255, 318);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559256, 319);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559257, 320);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559258, 321);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559259, 322);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559260, 323);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559261, 324);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559262, 325);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559263, 326);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559276, 327);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559284, 328);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559285, 329);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559291, 330);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559292, 331);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559293, 332);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559294, 333);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559297, 334);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559298, 335);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559299, 336);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559300, 337);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559301, 338);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559308, 339);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559309, 340);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559310, 341);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559311, 342);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559312, 343);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559313, 344);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559321, 345);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559324, 346);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559325, 347);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559328, 348);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559329, 349);
        // Index 350 gives 349 / 50 = 6 and is the last case in block 6. The next three entries,
        // 351 to 353, give 7 and fill block 7, the only block with three cases.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559332, 350);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559335, 351);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559336, 352);
        // The last entry gives index 353, and (353 - 1) / 50 = 7 is the highest block number any
        // entry produces. No table value reaches the default branch of the dispatch switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559337, 353);
    }

    /**
     * Reverse lookup from a generated BR id to a property name, used by the data binding runtime.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // Only the single id BR._all is known here, and for it the method returns the fixed text
        // "_all". Any other local id, including ids that BR might define for other properties,
        // gives null.
        return localId == app.ui.binding.BR._all ? "_all" : null;
    }


  // Creates the binding for layout ids 1 to 50 after checking the root view's tag.
  public static ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The index, not the resource id, drives this switch. Cases come in two shapes. Most call a
    // binding constructor that takes only the component and the root view. Twelve of them (3, 6,
    // 8, 12, 13, 20, 23, 24, 31, 34, 36 and 44) build the binding right here: they take the array
    // from BindingAccess.mapBindings, cast each slot to its view or included-binding type,
    // construct the binding, and end with the same finishing steps.
    switch(layoutId) {
      case 1:{
        // Trace: resource id 2131558430 gives index 1, block (1 - 1) / 50 = 0, and lands here.
        // equals is called on the literal, so a null tag just fails the test and reaches the throw
        // below without a NullPointerException.
        if ("layout/activity_view_0".equals(tag)) {
          return new ProductListBinding4(bindingComponent, view);
        }
        // The message names the layout and includes the tag that was received, so a root inflated
        // from another layout file, or a tag replaced by other code, shows its actual value in the
        // exception text.
        throw new IllegalArgumentException("The tag for activity_view is invalid. Received: " + tag);
      }
      case 2:{
        if ("layout/all_chat_view_0".equals(tag)) {
          // all_chat_view, resource id 2131558432, index 2, is built entirely by the
          // ListItemBinding2 constructor. This mapper does no slot mapping for it.
          return new ListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for all_chat_view is invalid. Received: " + tag);
      }
      case 3:{
        if ("layout/all_live_information_dialog_0".equals(tag)) {
          // Five slots are requested. Slot 0 is the root ConstraintLayout, slots 1 and 2 are text
          // views, slot 3 is a ListBinding2 from an included layout and slot 4 is a plain View.
          // The include and view-id tables come from DiscoverDialogBinding2, and the positions
          // here must match them, or the casts below throw ClassCastException.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 5, DiscoverDialogBinding2.includedLayouts, DiscoverDialogBinding2.viewIdMap);
          ListBinding2 list = (ListBinding2) views[3];
          TextView secondText = (TextView) views[2];
          View divider = (View) views[4];
          TextView firstText = (TextView) views[1];
          // The constructor takes the list, then secondText, then firstText. The last two come in
          // reverse slot order, 2 before 1, because the arguments follow the constructor's
          // parameter order, not the slot numbers.
          DiscoverDialogBinding2 binding = new DiscoverDialogBinding2(bindingComponent, view, list, secondText, firstText);
          // This class names its dirty mask dirtyFlags, while other bindings in this file use
          // mDirtyFlags. A case copied from one binding to another must use the field that
          // binding's class declares.
          binding.dirtyFlags = -1L;
          // headerView is read back from the new binding instead of being taken from slot 3 again.
          // When it is null, no containment link is made and the dialog binding is still returned.
          ViewDataBinding included = binding.headerView;
          if (included != null) {
            BindingAccess.setContainedBinding(binding, included);
          }
          // The title, root and subtitle views each lose the tag they carried. The root is cleared
          // through a cast of slot 0, because this binding holds no field for it that the mapper
          // uses.
          binding.titleText.setTag(null);
          ((ConstraintLayout) views[0]).setTag(null);
          binding.subtitleText.setTag(null);
          // setRootTag and invalidateAll come last, after the constructor, the dirty mask and
          // every tag change, as in each other case built here.
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for all_live_information_dialog is invalid. Received: " + tag);
      }
      case 4:{
        if ("layout/answer_input_view_0".equals(tag)) {
          // answer_input_view, index 4, uses AnswerInputBinding. It is imported from the package
          // named binding, not from app.ui.binding like most classes in this method.
          return new AnswerInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_input_view is invalid. Received: " + tag);
      }
      case 5:{
        if ("layout/auction_history_dialog_view_0".equals(tag)) {
          // Resource id 2131558435 gives index 5 and tag layout/auction_history_dialog_view_0, and
          // ListStatusBinding builds the whole tree in its own constructor.
          return new ListStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auction_history_dialog_view is invalid. Received: " + tag);
      }
      case 6:{
        if ("layout/auction_history_item_view_0".equals(tag)) {
          // Four slots with neither an include table nor a view-id table: slot 0 is the root
          // ConstraintLayout, slot 1 an ImageView and slots 2 and 3 text views. Only tagged views
          // can be found this way, which is enough because every slot read here is bound.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 4, null, null);
          TextView firstText = (TextView) views[2];
          TextView secondText = (TextView) views[3];
          ImageView image = (ImageView) views[1];
          // AvatarItemBinding takes the root view first and the component last, unlike most
          // constructors here, which start with the component. Its image, first text and second
          // text come from slots 1, 2 and 3.
          AvatarItemBinding binding = new AvatarItemBinding(view, image, firstText, secondText, bindingComponent);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          // The avatar image, name text and subtitle text are the fields that were filled from
          // slots 1, 2 and 3. All three, plus the root above, end up with a null tag.
          binding.avatarImage.setTag(null);
          binding.nameText.setTag(null);
          binding.subtitleText.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for auction_history_item_view is invalid. Received: " + tag);
      }
      case 7:{
        if ("layout/auction_price_unit_item_view_0".equals(tag)) {
          // auction_price_unit_item_view, index 7, is a one-line case. Its tag check is the only
          // validation this mapper performs for it.
          return new RoundedClickableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auction_price_unit_item_view is invalid. Received: " + tag);
      }
      case 8:{
        if ("layout/auction_price_unit_select_dialog_view_0".equals(tag)) {
          // Two slots: slot 0 is the root and slot 1 is the RecyclerView handed to
          // LiveListBinding.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 2, null, null);
          RecyclerView list = (RecyclerView) views[1];
          LiveListBinding binding = new LiveListBinding(bindingComponent, view, list);
          // LiveListBinding uses mDirtyFlags, not dirtyFlags. It is set to -1L, all 64 bits on,
          // before invalidateAll runs.
          binding.mDirtyFlags = -1L;
          ((RoundedConstraintLayout) views[0]).setTag(null);
          binding.recyclerView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for auction_price_unit_select_dialog_view is invalid. Received: " + tag);
      }
      case 9:{
        if ("layout/auction_result_history_item_view_0".equals(tag)) {
          return new ImageTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auction_result_history_item_view is invalid. Received: " + tag);
      }
      case 10:{
        if ("layout/auction_result_view_0".equals(tag)) {
          // auction_result_view, index 10, maps to GameResultBinding8. The binding class name does
          // not follow the layout name, so the two have to be matched through this case.
          return new GameResultBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auction_result_view is invalid. Received: " + tag);
      }
      case 11:{
        if ("layout/auction_start_dialog_view_0".equals(tag)) {
          // auction_start_dialog_view, resource id 2131558441, index 11, is built by
          // FormBinding6's own constructor.
          return new FormBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auction_start_dialog_view is invalid. Received: " + tag);
      }
      case 12:{
        if ("layout/bad_network_dialog_view_0".equals(tag)) {
          // Six slots using DialogBinding.sViewsWithIds and no includes: slot 0 is the FrameLayout
          // root, 1 an ImageView, 2 and 3 text views, 4 a View and 5 a Button.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 6, null, DialogBinding.sViewsWithIds);
          FrameLayout layout = (FrameLayout) views[0];
          View divider = (View) views[4];
          Button button = (Button) views[5];
          TextView messageText = (TextView) views[3];
          ImageView icon = (ImageView) views[1];
          TextView titleText = (TextView) views[2];
          // Only the button, the root layout, the message text and the title text go to the
          // constructor, with the view first and the component last. The highest index read is 5,
          // which is why six slots are requested.
          DialogBinding binding = new DialogBinding(view, button, layout, messageText, titleText, bindingComponent);
          binding.dirtyFlags = -1L;
          // Here the only tag cleared is the one on the field frameView. The root's tag is not
          // cleared through a separate cast of views[0] the way other cases do it.
          binding.frameView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bad_network_dialog_view is invalid. Received: " + tag);
      }
      case 13:{
        if ("layout/badge_view_0".equals(tag)) {
          // One slot is mapped, and slot 0 is passed straight into the constructor as the badge
          // view, so the root itself is the bound view and there are no children to cast.
          View badge = (View) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
          EmptyStateBinding binding = new EmptyStateBinding(bindingComponent, view, badge);
          binding.dirtyFlags = -1L;
          // The tag is cleared through the field badgeView, which was filled from slot 0. No
          // separate root cast is needed.
          binding.badgeView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for badge_view is invalid. Received: " + tag);
      }
      case 14:{
        if ("layout/banner_item_multi_image_view_0".equals(tag)) {
          // banner_item_multi_image_view, index 14, maps to ViewPagerBinding2 with nothing mapped
          // here.
          return new ViewPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner_item_multi_image_view is invalid. Received: " + tag);
      }
      case 15:{
        if ("layout/banner_item_multiple_view_0".equals(tag)) {
          // banner_item_multiple_view, index 15, uses VideoPlayerBinding2; the three banner
          // layouts from 14 to 16 each have their own binding class.
          return new VideoPlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner_item_multiple_view is invalid. Received: " + tag);
      }
      case 16:{
        if ("layout/banner_item_single_view_0".equals(tag)) {
          return new PlayerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner_item_single_view is invalid. Received: " + tag);
      }
      case 17:{
        if ("layout/banners_item_view_0".equals(tag)) {
          return new PagerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banners_item_view is invalid. Received: " + tag);
      }
      case 18:{
        if ("layout/block_user_item_view_full_width_0".equals(tag)) {
          // Resource id 2131558449, index 18, is the first entry after the missing id 2131558448.
          // The index still follows 17 directly, so nothing here reflects the gap.
          return new CouponCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for block_user_item_view_full_width is invalid. Received: " + tag);
      }
      case 19:{
        if ("layout/blur_image_fragment_0".equals(tag)) {
          return new AvatarImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blur_image_fragment is invalid. Received: " + tag);
      }
      case 20:{
        if ("layout/bottom_aligned_tip_dialog_0".equals(tag)) {
          // Three slots: slot 0 is the root ConstraintLayout and slots 1 and 2 are text views.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 3, null, null);
          TextView secondText = (TextView) views[2];
          TextView firstText = (TextView) views[1];
          // TwoTextBinding2 takes slot 2 before slot 1. The text fields cleared below are
          // textPrimary and textSecondary.
          TwoTextBinding2 binding = new TwoTextBinding2(bindingComponent, view, secondText, firstText);
          // This binding's mask is mDirtyFlags. It is set to -1L before invalidateAll so the first
          // binding pass visits every expression.
          binding.mDirtyFlags = -1L;
          binding.textPrimary.setTag(null);
          ((ConstraintLayout) views[0]).setTag(null);
          binding.textSecondary.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_aligned_tip_dialog is invalid. Received: " + tag);
      }
      case 21:{
        if ("layout/bottom_banner_view_0".equals(tag)) {
          return new CardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_banner_view is invalid. Received: " + tag);
      }
      case 22:{
        if ("layout/business_license_view_0".equals(tag)) {
          return new ProductDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for business_license_view is invalid. Received: " + tag);
      }
      case 23:{
        if ("layout/camera_view_0".equals(tag)) {
          // Three slots with CameraPreviewBinding2.sViewsWithIds. Slot 1 holds the PreviewView
          // from androidx.camera.view and slot 2 a Space. Only the preview goes to the
          // constructor.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 3, null, CameraPreviewBinding2.sViewsWithIds);
          Space space = (Space) views[2];
          PreviewView preview = (PreviewView) views[1];
          CameraPreviewBinding2 binding = new CameraPreviewBinding2(bindingComponent, view, preview);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for camera_view is invalid. Received: " + tag);
      }
      case 24:{
        if ("layout/capture_flash_product_view_0".equals(tag)) {
          // Nine slots are mapped with CaptureLayoutBinding.SPARSE_INCLUDES, but only 0, 1 and 2
          // are cast here. The whole views array is also passed as the last constructor argument,
          // so slots 3 to 8 reach the binding through that array.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 9, CaptureLayoutBinding.SPARSE_INCLUDES, null);
          CountdownCaptureBinding countdown = (CountdownCaptureBinding) views[1];
          ButtonListBinding buttons = (ButtonListBinding) views[2];
          // Slot 1 holds a CountdownCaptureBinding and slot 2 a ButtonListBinding. Both are
          // bindings of included layouts, not plain views.
          CaptureLayoutBinding binding = new CaptureLayoutBinding(bindingComponent, view, countdown, buttons, views);
          binding.dirtyFlags = -1L;
          // The two included bindings are read back from the fields tabLayout and pagerView. Each
          // gets its own null check, so a missing include skips only its own setContainedBinding
          // call.
          ViewDataBinding countdownBinding = binding.tabLayout;
          if (countdownBinding != null) {
            BindingAccess.setContainedBinding(binding, countdownBinding);
          }
          ViewDataBinding buttonsBinding = binding.pagerView;
          if (buttonsBinding != null) {
            BindingAccess.setContainedBinding(binding, buttonsBinding);
          }
          ((ConstraintLayout) views[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for capture_flash_product_view is invalid. Received: " + tag);
      }
      case 25:{
        if ("layout/capture_mode_view_0".equals(tag)) {
          // capture_mode_view, index 25, maps to LiveRoomBinding. The class name does not follow
          // the layout name.
          return new LiveRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for capture_mode_view is invalid. Received: " + tag);
      }
      case 26:{
        if ("layout/capture_result_view_0".equals(tag)) {
          // capture_result_view, index 26, maps to OrderDetailBinding, another pairing this case
          // alone records.
          return new OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for capture_result_view is invalid. Received: " + tag);
      }
      case 27:{
        if ("layout/card_item_following_story_view_0".equals(tag)) {
          // card_item_following_story_view, resource id 2131558522, index 27, uses
          // ListSectionBinding2.
          return new ListSectionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_item_following_story_view is invalid. Received: " + tag);
      }
      case 28:{
        if ("layout/card_item_horizontal_banners_view_0".equals(tag)) {
          // card_item_horizontal_banners_view, index 28, uses FrameRecyclerBinding built in its
          // own constructor.
          return new FrameRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_item_horizontal_banners_view is invalid. Received: " + tag);
      }
      case 29:{
        if ("layout/card_item_horizontal_sellers_view_0".equals(tag)) {
          return new RecyclerListBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_item_horizontal_sellers_view is invalid. Received: " + tag);
      }
      case 30:{
        if ("layout/card_item_review_view_0".equals(tag)) {
          return new ReviewFeedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_item_review_view is invalid. Received: " + tag);
      }
      case 31:{
        if ("layout/card_item_text_view_0".equals(tag)) {
          // Two slots: slot 0 is the root ConstraintLayout and slot 1 the text view that
          // SingleTextBinding3 binds.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 2, null, null);
          TextView text = (TextView) views[1];
          SingleTextBinding3 binding = new SingleTextBinding3(bindingComponent, view, text);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          // The text view's tag is cleared through the field textView after the root's, and both
          // are done before setRootTag.
          binding.textView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_item_text_view is invalid. Received: " + tag);
      }
      case 32:{
        if ("layout/card_list_view_0".equals(tag)) {
          return new RefreshableListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_list_view is invalid. Received: " + tag);
      }
      case 33:{
        if ("layout/cart_product_item_view_0".equals(tag)) {
          return new CircleImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cart_product_item_view is invalid. Received: " + tag);
      }
      case 34:{
        if ("layout/category_contents_view_0".equals(tag)) {
          // Six slots with RecyclerPageBinding.VIEWS_WITH_IDS: slot 1 is a RecyclerView, 2 a
          // TitleBar, 3 a ContentLoadingProgressBar, 4 a LinearLayout and 5 a TextView, with the
          // ConstraintLayout root at 0.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 6, null, RecyclerPageBinding.VIEWS_WITH_IDS);
          RecyclerView list = (RecyclerView) views[1];
          TextView messageText = (TextView) views[5];
          LinearLayout messageLayout = (LinearLayout) views[4];
          ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) views[3];
          TitleBar titleBar = (TitleBar) views[2];
          // The constructor takes the list, message text, message layout, progress bar and title
          // bar, which is slots 1, 5, 4, 3 and 2. The order follows the parameters, not the slots.
          RecyclerPageBinding binding = new RecyclerPageBinding(bindingComponent, view, list, messageText, messageLayout, progressBar, titleBar);
          binding.dirtyFlags = -1L;
          // Only the RecyclerView and the root have their tags cleared. The other three views are
          // passed to the constructor without any tag change here.
          binding.recyclerView.setTag(null);
          ((ConstraintLayout) views[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for category_contents_view is invalid. Received: " + tag);
      }
      case 35:{
        if ("layout/category_selection_item_view_0".equals(tag)) {
          // category_selection_item_view, index 35, uses ImageTitleBinding2. The next case, index
          // 36, is its list view and is built inline.
          return new ImageTitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_selection_item_view is invalid. Received: " + tag);
      }
      case 36:{
        if ("layout/category_selection_view_0".equals(tag)) {
          // Four slots with ProgressListBinding4.viewIdToIndex: slot 1 is a RecyclerView, 2 a
          // ContentLoadingProgressBar and 3 a title TextView, while the root at 0 is a
          // RoundedFrameLayout.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 4, null, ProgressListBinding4.viewIdToIndex);
          ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) views[2];
          RecyclerView list = (RecyclerView) views[1];
          TextView titleText = (TextView) views[3];
          // The progress bar, slot 2, comes before the list, slot 1, in the constructor. The title
          // text from slot 3 is not passed.
          ProgressListBinding4 binding = new ProgressListBinding4(bindingComponent, view, progressBar, list);
          binding.mDirtyFlags = -1L;
          binding.progressBar.setTag(null);
          ((RoundedFrameLayout) views[0]).setTag(null);
          binding.recyclerView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for category_selection_view is invalid. Received: " + tag);
      }
      case 37:{
        if ("layout/chat_input_view_0".equals(tag)) {
          // chat_input_view, resource id 2131558675, index 37, follows a long gap in resource ids
          // but directly follows index 36.
          return new SearchBarBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_input_view is invalid. Received: " + tag);
      }
      case 38:{
        if ("layout/comment_dialog_view_0".equals(tag)) {
          // comment_dialog_view, index 38, maps to TooltipScreenBinding; the five comment layouts
          // from 38 to 43 each have their own class.
          return new TooltipScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_view is invalid. Received: " + tag);
      }
      case 39:{
        if ("layout/comment_input_view_0".equals(tag)) {
          return new EditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_input_view is invalid. Received: " + tag);
      }
      case 40:{
        if ("layout/comment_item_view_comment_0".equals(tag)) {
          // The comment and reply item layouts, indexes 40 and 41, use two separate classes,
          // PostItemBinding and PostItemBinding2, so each tag is checked against its own layout.
          return new PostItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_item_view_comment is invalid. Received: " + tag);
      }
      case 41:{
        if ("layout/comment_item_view_reply_0".equals(tag)) {
          return new PostItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_item_view_reply is invalid. Received: " + tag);
      }
      case 42:{
        if ("layout/comment_list_view_0".equals(tag)) {
          return new ListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_view is invalid. Received: " + tag);
      }
      case 43:{
        if ("layout/comment_view_0".equals(tag)) {
          // comment_view, index 43, uses TitleBarBindingImpl, whose name has the Impl suffix,
          // unlike most classes in this method.
          return new TitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_view is invalid. Received: " + tag);
      }
      case 44:{
        if ("layout/common_bottom_navigation_tab_view_0".equals(tag)) {
          // Four slots with BadgeContainerBinding.INCLUDES: slot 1 is an ImageView, slot 2 a
          // TextView and slot 3 a SimpleBinding from an included layout, with the root
          // ConstraintLayout at 0.
          Object[] views = BindingAccess.mapBindings(bindingComponent, view, 4, BadgeContainerBinding.INCLUDES, null);
          ImageView icon = (ImageView) views[1];
          SimpleBinding badge = (SimpleBinding) views[3];
          TextView label = (TextView) views[2];
          // The included badge binding is the first constructor argument, ahead of the view, and
          // the component comes last.
          BadgeContainerBinding binding = new BadgeContainerBinding(badge, view, icon, label, bindingComponent);
          binding.dirtyFlags = -1L;
          binding.iconView.setTag(null);
          ((ConstraintLayout) views[0]).setTag(null);
          // The included binding is read back from contentHolder and attached only if non-null.
          // This happens between the root tag reset and the label tag reset, which is before
          // setRootTag as the fixed order requires.
          ViewDataBinding badgeBinding = binding.contentHolder;
          if (badgeBinding != null) {
            BindingAccess.setContainedBinding(binding, badgeBinding);
          }
          binding.textView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for common_bottom_navigation_tab_view is invalid. Received: " + tag);
      }
      case 45:{
        if ("layout/common_item_banner_view_0".equals(tag)) {
          // common_item_banner_view, index 45, uses ImageItemBinding3. The common_item layouts
          // continue through index 60 across two factory methods.
          return new ImageItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_item_banner_view is invalid. Received: " + tag);
      }
      case 46:{
        if ("layout/common_item_core_live_content_view_0".equals(tag)) {
          return new VideoPlayerBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_item_core_live_content_view is invalid. Received: " + tag);
      }
      case 47:{
        if ("layout/common_item_full_width_content_view_0".equals(tag)) {
          return new VideoItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_item_full_width_content_view is invalid. Received: " + tag);
      }
      case 48:{
        if ("layout/common_item_full_width_product_view_0".equals(tag)) {
          return new ProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_item_full_width_product_view is invalid. Received: " + tag);
      }
      case 49:{
        if ("layout/common_item_full_width_user_view_0".equals(tag)) {
          return new MediaItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_item_full_width_user_view is invalid. Received: " + tag);
      }
      case 50:{
        if ("layout/common_item_gripper_view_0".equals(tag)) {
          // common_item_gripper_view, index 50, is the last case in this method. Index 51 is in
          // createBinding51To100.
          return new PlayerItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_item_gripper_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50. getDataBinder never sends one here, but a direct
    // caller gets null rather than an exception.
    return null;
  }


  // Checks the root view's tag and creates the binding for internal layout ids 51 to 100.
  public static ViewDataBinding createBinding51To100(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Same contract as createBindingForLayout for indexes 51 to 100. The case labels here have no
    // braces, and each case ends in a return or a throw, so none falls through into the next.
    switch (internalId) {
        case 51:
          if ("layout/common_item_more_view_0".equals(tag)) {
            // Trace: resource id 2131558697 gives index 51, block (51 - 1) / 50 = 1. The tag is
            // layout/common_item_more_view_0 and the binding is ImageTextItemBinding2.
            return new ImageTextItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_more_view is invalid. Received: " + tag);
        case 52:
          if ("layout/common_item_product_grid_paging_view_0".equals(tag)) {
            return new IndicatorPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_product_grid_paging_view is invalid. Received: " + tag);
        case 53:
          if ("layout/common_item_product_grid_view_0".equals(tag)) {
            // Two slots: slot 0 is the root ConstraintLayout and slot 1 the RecyclerView, which is
            // cast inside the constructor call instead of being held in a local.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null, null);
            FeedItemBinding feedItem = new FeedItemBinding(bindingComponent, view, (RecyclerView) bindings[1]);
            feedItem.mDirtyFlags = -1L;
            // The RecyclerView's tag is cleared through the field recyclerView, before the root's.
            // The order between the two resets does not matter as long as both come before
            // setRootTag.
            feedItem.recyclerView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(feedItem, view);
            feedItem.invalidateAll();
            return feedItem;
          }
          throw new IllegalArgumentException("The tag for common_item_product_grid_view is invalid. Received: " + tag);
        case 54:
          if ("layout/common_item_product_list_option_menu_view_0".equals(tag)) {
            // common_item_product_list_option_menu_view, index 54, uses a class named after the
            // layout, CommonItemProductListOptionMenuViewBinding.
            return new CommonItemProductListOptionMenuViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_product_list_option_menu_view is invalid. Received: " + tag);
        case 55:
          if ("layout/common_item_product_tag_icon_grid_view_0".equals(tag)) {
            return new ListItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_product_tag_icon_grid_view is invalid. Received: " + tag);
        case 56:
          if ("layout/common_item_product_tag_name_grid_view_0".equals(tag)) {
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null, null);
            // Same two-slot shape as index 53. The RecyclerView from slot 1 goes straight into
            // ProductListBinding5.
            ProductListBinding5 productList = new ProductListBinding5(bindingComponent, view, (RecyclerView) bindings[1]);
            productList.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            productList.recyclerView.setTag(null);
            BindingAccess.setRootTag(productList, view);
            productList.invalidateAll();
            return productList;
          }
          throw new IllegalArgumentException("The tag for common_item_product_tag_name_grid_view is invalid. Received: " + tag);
        case 57:
          if ("layout/common_item_product_tag_name_view_0".equals(tag)) {
            // common_item_product_tag_name_view, index 57, maps to CircleAnimationBinding, a
            // pairing the name alone does not suggest.
            return new CircleAnimationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_product_tag_name_view is invalid. Received: " + tag);
        case 58:
          if ("layout/common_item_simple_product_view_0".equals(tag)) {
            return new TicketItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_simple_product_view is invalid. Received: " + tag);
        case 59:
          if ("layout/common_item_square_content_view_0".equals(tag)) {
            return new PlayerItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_square_content_view is invalid. Received: " + tag);
        case 60:
          if ("layout/common_item_square_product_view_0".equals(tag)) {
            return new ShowListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_item_square_product_view is invalid. Received: " + tag);
        case 61:
          if ("layout/common_rounded_selector_item_view_0".equals(tag)) {
            {
                Object viewsWithIds = LottieTextBinding.sViewsWithIds;
                // Three slots: slot 2 is a FixedLottieAnimationView from a shared widget module
                // and slot 1 a TextView. The constructor takes them as slot 2, then slot 1.
                final Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null, LottieTextBinding.sViewsWithIds);
                final LottieTextBinding lottieText = new LottieTextBinding(bindingComponent, view, (FixedLottieAnimationView) bindings[2], (TextView) bindings[1]);
                // 0xffffffffffffffffL is the same 64-bit value as -1L, every bit set. Here it is
                // written in hex and stored in mDirtyFlags.
                lottieText.mDirtyFlags = 0xffffffffffffffffL;
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(lottieText, view);
                lottieText.invalidateAll();
                return lottieText;
            }
          }
          throw new IllegalArgumentException("The tag for common_rounded_selector_item_view is invalid. Received: " + tag);
        case 62:
          if ("layout/company_info_item_view_0".equals(tag)) {
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null, null);
            // Three slots, both children AppCompatTextViews: slot 1 becomes primaryText and slot 2
            // secondaryText, as the two tag resets below show.
            NameValueBinding nameValue = new NameValueBinding(bindingComponent, view, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
            nameValue.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            nameValue.primaryText.setTag(null);
            nameValue.secondaryText.setTag(null);
            BindingAccess.setRootTag(nameValue, view);
            nameValue.invalidateAll();
            return nameValue;
          }
          throw new IllegalArgumentException("The tag for company_info_item_view is invalid. Received: " + tag);
        case 63:
          if ("layout/consumer_draw_result_item_view_0".equals(tag)) {
            {
                Object viewIds = TextStateBinding.sViewsWithIds;
                // Four slots with TextStateBinding.sViewsWithIds. Slot 3 is an ImageView and slot
                // 2 a TextView, but only slot 1 goes to the constructor.
                final Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null, TextStateBinding.sViewsWithIds);
                ImageView imageView = (ImageView) bindings[3];
                TextView secondTextView = (TextView) bindings[2];
                final TextStateBinding textState = new TextStateBinding(bindingComponent, view, (TextView) bindings[1]);
                // TextStateBinding's mask is dirtyFlags, set to all bits in hex form.
                textState.dirtyFlags = 0xffffffffffffffffL;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // Only the title view, from slot 1, and the root lose their tags.
                textState.titleView.setTag(null);
                BindingAccess.setRootTag(textState, view);
                textState.invalidateAll();
                return textState;
            }
          }
          throw new IllegalArgumentException("The tag for consumer_draw_result_item_view is invalid. Received: " + tag);
        case 64:
          if ("layout/consumer_draw_result_list_view_0".equals(tag)) {
            // consumer_draw_result_list_view, index 64, uses ProfileItemBinding, built in its own
            // constructor.
            return new ProfileItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for consumer_draw_result_list_view is invalid. Received: " + tag);
        case 65:
          if ("layout/consumer_hands_up_result_item_view_0".equals(tag)) {
            return new ItemCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for consumer_hands_up_result_item_view is invalid. Received: " + tag);
        case 66:
          if ("layout/consumer_hands_up_result_list_view_0".equals(tag)) {
            // consumer_hands_up_result_list_view, index 66, maps to ProductDetailBinding, whose
            // name is unrelated to the layout's.
            return new ProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for consumer_hands_up_result_list_view is invalid. Received: " + tag);
        case 67:
          if ("layout/content_exhibition_view_0".equals(tag)) {
            return new MainPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_exhibition_view is invalid. Received: " + tag);
        case 68:
          if ("layout/content_grid_view_0".equals(tag)) {
            return new RefreshRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_grid_view is invalid. Received: " + tag);
        case 69:
          if ("layout/content_list_view_0".equals(tag)) {
            // content_list_view, index 69, uses RefreshListBinding3. This is a separate layout
            // from comment_list_view and card_list_view, each with its own class.
            return new RefreshListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_list_view is invalid. Received: " + tag);
        case 70:
          if ("layout/content_notice_view_0".equals(tag)) {
            return new DetailPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_notice_view is invalid. Received: " + tag);
        case 71:
          if ("layout/content_notice_with_qn_a_dialog_view_0".equals(tag)) {
            return new TabbedPagesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_notice_with_qn_a_dialog_view is invalid. Received: " + tag);
        case 72:
          if ("layout/content_notification_view_0".equals(tag)) {
            return new PelteVikBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_notification_view is invalid. Received: " + tag);
        case 73:
          if ("layout/content_play_guide_view_0".equals(tag)) {
            return new VisibilityToggleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_play_guide_view is invalid. Received: " + tag);
        case 74:
          if ("layout/content_player_tracking_view_0".equals(tag)) {
            return new DoubleClickPairBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_player_tracking_view is invalid. Received: " + tag);
        case 75:
          if ("layout/content_player_view_0".equals(tag)) {
            // content_player_view, resource id 2131558727, index 75, uses
            // ContentPlayerViewBindingImpl from the package named binding.
            return new ContentPlayerViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_player_view is invalid. Received: " + tag);
        case 76:
          if ("layout/content_qn_a_answer_item_view_0".equals(tag)) {
            return new LabelBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_qn_a_answer_item_view is invalid. Received: " + tag);
        case 77:
          if ("layout/content_qn_a_item_view_0".equals(tag)) {
            {
                Object viewsWithIds = TitleListBinding.sViewsWithIds;
                // Seven slots with TitleListBinding.sViewsWithIds: slots 5 and 6 are ImageViews,
                // slot 4 a RecyclerView and slots 1 to 3 TextViews. The highest index read is 6.
                final Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 7, null, TitleListBinding.sViewsWithIds);
                ImageView secondImage = (ImageView) bindings[6];
                ImageView firstImage = (ImageView) bindings[5];
                // The constructor takes the RecyclerView from slot 4 first, then the text views
                // from slots 1, 2 and 3 in ascending order.
                final TitleListBinding titleList = new TitleListBinding(bindingComponent, view, (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
                titleList.dirtyFlags = 0xffffffffffffffffL;
                // Four child tags are cleared, on recyclerView, titleView, subtitleView and
                // countView, plus the root. The two ImageViews keep whatever tag they had.
                titleList.recyclerView.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                titleList.titleView.setTag(null);
                titleList.subtitleView.setTag(null);
                titleList.countView.setTag(null);
                BindingAccess.setRootTag(titleList, view);
                titleList.invalidateAll();
                return titleList;
            }
          }
          throw new IllegalArgumentException("The tag for content_qn_a_item_view is invalid. Received: " + tag);
        case 78:
          if ("layout/content_qn_a_view_0".equals(tag)) {
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null, null);
            // Two slots: the root at 0 and the RecyclerView at 1, with the same shape as indexes
            // 53 and 56, here for SearchItemBinding.
            SearchItemBinding searchItem = new SearchItemBinding(bindingComponent, view, (RecyclerView) bindings[1]);
            searchItem.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            searchItem.recyclerView.setTag(null);
            BindingAccess.setRootTag(searchItem, view);
            searchItem.invalidateAll();
            return searchItem;
          }
          throw new IllegalArgumentException("The tag for content_qn_a_view is invalid. Received: " + tag);
        case 79:
          if ("layout/content_recommend_tab_view_0".equals(tag)) {
            // content_recommend_tab_view, index 79, maps to BriviZoTabViewBinding.
            return new BriviZoTabViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_recommend_tab_view is invalid. Received: " + tag);
        case 80:
          if ("layout/content_recommend_view_0".equals(tag)) {
            return new RefreshableListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_recommend_view is invalid. Received: " + tag);
        case 81:
          if ("layout/content_report_dialog_view_0".equals(tag)) {
            return new FilterFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_report_dialog_view is invalid. Received: " + tag);
        case 82:
          if ("layout/content_tag_item_view_0".equals(tag)) {
            return new SpannableTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_tag_item_view is invalid. Received: " + tag);
        case 83:
          if ("layout/content_tag_view_0".equals(tag)) {
            // content_tag_view, index 83, uses CollapsingHeaderBinding2. Its item layout, index
            // 82, uses SpannableTextBinding.
            return new CollapsingHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_tag_view is invalid. Received: " + tag);
        case 84:
          if ("layout/contents_play_view_0".equals(tag)) {
            return new PagerBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contents_play_view is invalid. Received: " + tag);
        case 85:
          if ("layout/contents_view_0".equals(tag)) {
            return new TitleBarBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contents_view is invalid. Received: " + tag);
        case 86:
          if ("layout/count_button_view_0".equals(tag)) {
            {
                Object viewIds = TwoTextBinding6.viewIdToIndex;
                // Three slots with TwoTextBinding6.viewIdToIndex. The root at 0 is a FrameLayout,
                // not a ConstraintLayout.
                final Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null, TwoTextBinding6.viewIdToIndex);
                // The two TextViews go in as slot 2, then slot 1.
                final TwoTextBinding6 twoText = new TwoTextBinding6(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
                twoText.mDirtyFlags = 0xffffffffffffffffL;
                ((FrameLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(twoText, view);
                twoText.invalidateAll();
                return twoText;
            }
          }
          throw new IllegalArgumentException("The tag for count_button_view is invalid. Received: " + tag);
        case 87:
          if ("layout/coupons_view_0".equals(tag)) {
            return new LiveCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupons_view is invalid. Received: " + tag);
        case 88:
          if ("layout/create_reservation_view_0".equals(tag)) {
            // create_reservation_view, index 88, maps to PickerScreenBinding, built entirely in
            // its own constructor.
            return new PickerScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_reservation_view is invalid. Received: " + tag);
        case 89:
          if ("layout/customer_service_view_0".equals(tag)) {
            return new SettingsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for customer_service_view is invalid. Received: " + tag);
        case 90:
          if ("layout/detail_image_slide_view_0".equals(tag)) {
            // detail_image_slide_view, index 90, uses BelteFenImageBindingImpl, and the next
            // layout, index 91, uses DetailImagesBelteFenViewBinding.
            return new BelteFenImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for detail_image_slide_view is invalid. Received: " + tag);
        case 91:
          if ("layout/detail_images_flash_product_view_0".equals(tag)) {
            return new DetailImagesBelteFenViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for detail_images_flash_product_view is invalid. Received: " + tag);
        case 92:
          if ("layout/dice_result_dialog_view_0".equals(tag)) {
            // dice_result_dialog_view, index 92, and its item view, index 93, use
            // GameResultBinding2 and InfoRowBinding.
            return new GameResultBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dice_result_dialog_view is invalid. Received: " + tag);
        case 93:
          if ("layout/dice_result_item_view_0".equals(tag)) {
            return new InfoRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dice_result_item_view is invalid. Received: " + tag);
        case 94:
          if ("layout/discover_content_ranking_item_view_0".equals(tag)) {
            return new VideoCardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_content_ranking_item_view is invalid. Received: " + tag);
        case 95:
          if ("layout/discover_gripper_ranking_item_view_0".equals(tag)) {
            return new ItemCardBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_gripper_ranking_item_view is invalid. Received: " + tag);
        case 96:
          if ("layout/discover_item_banners_view_0".equals(tag)) {
            return new CarouselBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_banners_view is invalid. Received: " + tag);
        case 97:
          if ("layout/discover_item_core_live_item_view_0".equals(tag)) {
            return new PlayerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_core_live_item_view is invalid. Received: " + tag);
        case 98:
          if ("layout/discover_item_empty_menu_item_view_0".equals(tag)) {
            {
                // One slot: the root alone, which is a plain View rather than a layout container.
                final Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 1, null, null);
                // EmptyStateBinding3 is built from the view, the int 0 and the component, in that
                // order, and no child view is passed.
                final EmptyStateBinding3 emptyState = new EmptyStateBinding3(view, 0, bindingComponent);
                emptyState.mDirtyFlags = 0xffffffffffffffffL;
                ((View) bindings[0]).setTag(null);
                BindingAccess.setRootTag(emptyState, view);
                emptyState.invalidateAll();
                return emptyState;
            }
          }
          throw new IllegalArgumentException("The tag for discover_item_empty_menu_item_view is invalid. Received: " + tag);
        case 99:
          if ("layout/discover_item_media_carousel_view_0".equals(tag)) {
            return new ResultListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_media_carousel_view is invalid. Received: " + tag);
        case 100:
          if ("layout/discover_item_media_grid_view_0".equals(tag)) {
            // discover_item_media_grid_view, index 100, is the last case of this method.
            return new ContentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_media_grid_view is invalid. Received: " + tag);
    }
    // An index outside 51 to 100 gives null. getDataBinder only sends this block's indexes here.
    return null;
  }


    /**
     * Indexes 101 to 150. Unlike the first two factories, this switch has a default branch that
     * returns null. The cases built inline reverse the tag test: they throw first and then
     * continue, so the success path is not nested inside the if.
     */
    public static ViewDataBinding createBindingForLayout2(DataBindingComponent b, View v, int layoutId, Object tag) {
        switch (layoutId) {
            case 101:
                if ("layout/discover_item_media_item_view_0".equals(tag)) {
                    // Trace: resource id 2131558775 gives index 101, block (101 - 1) / 50 = 2, and
                    // tag layout/discover_item_media_item_view_0, producing VideoCardBinding4.
                    return new VideoCardBinding4(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_media_item_view is invalid. Received: " + tag);
            case 102:
                if ("layout/discover_item_menu_item_view_0".equals(tag)) {
                    return new CoveredVideoBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_menu_item_view is invalid. Received: " + tag);
            case 103:
                if ("layout/discover_item_menu_list_view_0".equals(tag)) {
                    return new ChoiceBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_menu_list_view is invalid. Received: " + tag);
            case 104:
                if ("layout/discover_item_middle_banner_view_0".equals(tag)) {
                    // discover_item_middle_banner_view, index 104, uses RoundedPagerBinding built
                    // in its own constructor.
                    return new RoundedPagerBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_middle_banner_view is invalid. Received: " + tag);
            case 105:
                if ("layout/discover_item_nearby_content_view_0".equals(tag)) {
                    return new ImageCardBinding3(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_nearby_content_view is invalid. Received: " + tag);
            case 106:
                if ("layout/discover_item_popular_story_view_0".equals(tag)) {
                    return new ProfileHeaderBinding4(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_popular_story_view is invalid. Received: " + tag);
            case 107:
                if ("layout/discover_item_product_category_tab_view_0".equals(tag)) {
                    // discover_item_product_category_tab_view, index 107, maps to
                    // HomeCategoryTabsBinding.
                    return new HomeCategoryTabsBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_product_category_tab_view is invalid. Received: " + tag);
            case 108:
                if ("layout/discover_item_promotion_media_item_view_0".equals(tag)) {
                    return new VideoCardBinding6(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_promotion_media_item_view is invalid. Received: " + tag);
            case 109:
                if ("layout/discover_item_promotion_more_item_view_0".equals(tag)) {
                    return new ClickableItemBinding2(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_promotion_more_item_view is invalid. Received: " + tag);
            case 110:
                if ("layout/discover_item_promotion_product_item_view_0".equals(tag)) {
                    return new GlideCardBinding2(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_promotion_product_item_view is invalid. Received: " + tag);
            case 111:
                if ("layout/discover_item_promotion_view_0".equals(tag)) {
                    return new GlideImageListBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_promotion_view is invalid. Received: " + tag);
            case 112:
                if ("layout/discover_item_ranking_tab_view_0".equals(tag)) {
                    return new RankListBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_ranking_tab_view is invalid. Received: " + tag);
            case 113:
                if ("layout/discover_item_recommend_channel_menu_item_view_0".equals(tag)) {
                    return new VideoCardBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_recommend_channel_menu_item_view is invalid. Received: " + tag);
            case 114:
                if ("layout/discover_item_recommend_user_view_0".equals(tag)) {
                    // discover_item_recommend_user_view, index 114, uses RecyclerBinding.
                    return new RecyclerBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_recommend_user_view is invalid. Received: " + tag);
            case 115:
                if ("layout/discover_item_shorts_content_view_0".equals(tag)) {
                    return new RoundedImageBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_shorts_content_view is invalid. Received: " + tag);
            case 116:
                if ("layout/discover_item_shorts_curation_view_0".equals(tag)) {
                    return new ProductListBinding2(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_shorts_curation_view is invalid. Received: " + tag);
            case 117:
                if ("layout/discover_item_text_with_tip_view_0".equals(tag)) {
                    return new DiscoverItemTextWithTipViewBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_text_with_tip_view is invalid. Received: " + tag);
            case 118:
                if ("layout/discover_item_video_top_banner_view_0".equals(tag)) {
                    return new VideoBannerBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_item_video_top_banner_view is invalid. Received: " + tag);
            case 119:
                if ("layout/discover_product_ranking_item_view_0".equals(tag)) {
                    return new CardItemBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_product_ranking_item_view is invalid. Received: " + tag);
            case 120:
                if ("layout/discover_story_item_view_0".equals(tag)) {
                    return new DiscoverStoryItemViewBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_story_item_view is invalid. Received: " + tag);
            case 121:
                if ("layout/discover_view_0".equals(tag)) {
                    // discover_view, index 121, uses ProductCategoryBindingImpl. The name does not
                    // follow the layout.
                    return new ProductCategoryBindingImpl(b, v);
                }
                throw new IllegalArgumentException("The tag for discover_view is invalid. Received: " + tag);
            case 122:
                // Trace: resource id 2131558796 gives index 122 and block (122 - 1) / 50 = 2. A
                // tag other than layout/dormant_account_auth_select_view_0 throws before any slot
                // is mapped.
                if (!"layout/dormant_account_auth_select_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dormant_account_auth_select_view is invalid. Received: " + tag);
                }
                // The 8 is the number of view slots the root view is mapped into. Index 0 is the
                // root ConstraintLayout, and indexes 1 to 3, 6 and 7 are passed to the constructor, so
                // the count must stay above the highest index read here.
                Object[] selectViews = BindingAccess.mapBindings(b, v, 8, null, ButtonBarBinding2.viewIdMap);
                // The constructor takes the slot 2 and slot 3 buttons first, then the TitleBar
                // from slot 1, then the buttons in slots 6 and 7.
                ButtonBarBinding2 buttonBarBinding2 = new ButtonBarBinding2(b, v, (AppCompatButton) selectViews[2], (AppCompatButton) selectViews[3], (TitleBar) selectViews[1], (AppCompatButton) selectViews[6], (AppCompatButton) selectViews[7]);
                // The value -1 sets every bit of the dirty mask, so the first pass treats every
                // binding expression as changed. It is set before invalidateAll runs so that pass sees it.
                buttonBarBinding2.dirtyFlags = -1L;
                ((ConstraintLayout) selectViews[0]).setTag(null);
                // setRootTag and invalidateAll run last, after all fields and flags are set. The same order is
                // used in every case that builds its binding inline.
                BindingAccess.setRootTag(buttonBarBinding2, v);
                buttonBarBinding2.invalidateAll();
                return buttonBarBinding2;
            case 123:
                if (!"layout/dormant_account_auth_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dormant_account_auth_view is invalid. Received: " + tag);
                }
                // Eleven slots with FormScreenBinding.sViewsWithIds. The highest index cast is 10,
                // the progress bar, which is why 11 are requested. Slot 6 is an EditText and slots
                // 8 and 9 AppCompatButtons.
                Object[] authViews = BindingAccess.mapBindings(b, v, 11, null, FormScreenBinding.sViewsWithIds);
                // The constructor reads slots 6, 9, 10, 4, 2, 3, 8, 7 and 1 in that order, with
                // the TitleBar from slot 1 last.
                FormScreenBinding formScreenBinding = new FormScreenBinding(b, v, (EditText) authViews[6], (AppCompatButton) authViews[9], (ContentLoadingProgressBar) authViews[10], (TextView) authViews[4], (TextView) authViews[2], (TextView) authViews[3], (AppCompatButton) authViews[8], (TextView) authViews[7], (TitleBar) authViews[1]);
                // FormScreenBinding stores its mask in mDirtyFlags, unlike ButtonBarBinding2 in
                // the case above, which uses dirtyFlags.
                formScreenBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) authViews[0]).setTag(null);
                BindingAccess.setRootTag(formScreenBinding, v);
                formScreenBinding.invalidateAll();
                return formScreenBinding;
            case 124:
                if ("layout/draw_profiles_result_view_0".equals(tag)) {
                    return new ProfileCardBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for draw_profiles_result_view is invalid. Received: " + tag);
            case 125:
                if ("layout/draw_result_view_0".equals(tag)) {
                    // draw_result_view, index 125, uses GameResultBinding5. Its sibling
                    // draw_profiles_result_view, index 124, uses ProfileCardBinding.
                    return new GameResultBinding5(b, v);
                }
                throw new IllegalArgumentException("The tag for draw_result_view is invalid. Received: " + tag);
            case 126:
                if ("layout/edit_game_info_dialog_view_0".equals(tag)) {
                    return new SearchFormBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for edit_game_info_dialog_view is invalid. Received: " + tag);
            case 127:
                if ("layout/edit_live_cast_view_0".equals(tag)) {
                    // edit_live_cast_view, resource id 2131558804, index 127, uses
                    // EditLiveCastViewBindingImpl from the binding package.
                    return new EditLiveCastViewBindingImpl(b, v);
                }
                throw new IllegalArgumentException("The tag for edit_live_cast_view is invalid. Received: " + tag);
            case 128:
                if ("layout/edit_non_live_view_0".equals(tag)) {
                    return new EditInputBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for edit_non_live_view is invalid. Received: " + tag);
            case 129:
                if ("layout/edit_profile_consumer_view_0".equals(tag)) {
                    return new ProfileDetailBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for edit_profile_consumer_view is invalid. Received: " + tag);
            case 130:
                if ("layout/edit_profile_influencer_view_0".equals(tag)) {
                    return new EditProfileInfluencerViewBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for edit_profile_influencer_view is invalid. Received: " + tag);
            case 131:
                if (!"layout/edit_profile_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for edit_profile_view is invalid. Received: " + tag);
                }
                // This call passes EditProfileBinding.DEFAULT_STATE and no viewsWithIds, so slots 2 and
                // 3 hold bindings of included layouts rather than plain views. That is why they
                // are cast to EditBinding and FormScreenBinding2.
                Object[] profileViews = BindingAccess.mapBindings(b, v, 4, EditProfileBinding.DEFAULT_STATE, null);
                // The progress bar comes from slot 1, and the two included bindings from slots 2
                // and 3. All three go to the constructor.
                EditProfileBinding editProfileBinding = new EditProfileBinding(b, v, (ContentLoadingProgressBar) profileViews[1], (EditBinding) profileViews[2], (FormScreenBinding2) profileViews[3]);
                editProfileBinding.mDirtyFlags = -1L;
                // The progress bar's tag is cleared before either include is attached.
                editProfileBinding.progressBar.setTag(null);
                // included layouts point back to their containing binding
                ViewDataBinding editChild = editProfileBinding.headerLayout;
                if (editChild != null) {
                    BindingAccess.setContainedBinding(editProfileBinding, editChild);
                }
                ViewDataBinding formChild = editProfileBinding.footerLayout;
                if (formChild != null) {
                    BindingAccess.setContainedBinding(editProfileBinding, formChild);
                }
                ((ConstraintLayout) profileViews[0]).setTag(null);
                // The parent links on the included bindings are set before setRootTag and
                // invalidateAll run, so the first pass already sees them.
                BindingAccess.setRootTag(editProfileBinding, v);
                editProfileBinding.invalidateAll();
                return editProfileBinding;
            case 132:
                if ("layout/edited_product_item_multiple_view_0".equals(tag)) {
                    return new ContentItemBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for edited_product_item_multiple_view is invalid. Received: " + tag);
            case 133:
                if ("layout/edited_product_item_single_view_0".equals(tag)) {
                    return new ScreenRatioBinding2(b, v);
                }
                throw new IllegalArgumentException("The tag for edited_product_item_single_view is invalid. Received: " + tag);
            case 134:
                if ("layout/edited_small_product_item_view_0".equals(tag)) {
                    return new RatioItemBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for edited_small_product_item_view is invalid. Received: " + tag);
            case 135:
                if ("layout/email_auth_view_0".equals(tag)) {
                    // email_auth_view, index 135, uses TitleFormBindingImpl. email_connect_view,
                    // index 136, uses FormScreenBinding3.
                    return new TitleFormBindingImpl(b, v);
                }
                throw new IllegalArgumentException("The tag for email_auth_view is invalid. Received: " + tag);
            case 136:
                if ("layout/email_connect_view_0".equals(tag)) {
                    return new FormScreenBinding3(b, v);
                }
                throw new IllegalArgumentException("The tag for email_connect_view is invalid. Received: " + tag);
            case 137:
                if ("layout/enroll_flash_product_view_0".equals(tag)) {
                    return new ProfileEditBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for enroll_flash_product_view is invalid. Received: " + tag);
            case 138:
                if ("layout/event_catch_view_0".equals(tag)) {
                    return new CouponBinding2(b, v);
                }
                throw new IllegalArgumentException("The tag for event_catch_view is invalid. Received: " + tag);
            case 139:
                if ("layout/experiment_discover_item_banner_view_0".equals(tag)) {
                    return new ViewPagerFlipperBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for experiment_discover_item_banner_view is invalid. Received: " + tag);
            case 140:
                if ("layout/experiment_discover_item_core_live_view_0".equals(tag)) {
                    // experiment_discover_item_core_live_view, index 140, uses TitledPagerBinding.
                    return new TitledPagerBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for experiment_discover_item_core_live_view is invalid. Received: " + tag);
            case 141:
                if ("layout/feed_contents_play_view_0".equals(tag)) {
                    return new ViewPagerItemBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for feed_contents_play_view is invalid. Received: " + tag);
            case 142:
                if ("layout/filter_control_view_0".equals(tag)) {
                    return new SeekBarBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for filter_control_view is invalid. Received: " + tag);
            case 143:
                if ("layout/filter_item_view_0".equals(tag)) {
                    return new ImageTextItemBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for filter_item_view is invalid. Received: " + tag);
            case 144:
                if (!"layout/flash_product_control_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for flash_product_control_view is invalid. Received: " + tag);
                }
                // One slot, the root ConstraintLayout. EmptyBinding is constructed from the
                // component, the view and the int 0, with no children.
                Object[] controlViews = BindingAccess.mapBindings(b, v, 1, null, null);
                EmptyBinding emptyBinding = new EmptyBinding(b, v, 0);
                // EmptyBinding uses dirtyFlags. Its mask is still set in full so the first
                // invalidateAll pass is complete.
                emptyBinding.dirtyFlags = -1L;
                ((ConstraintLayout) controlViews[0]).setTag(null);
                BindingAccess.setRootTag(emptyBinding, v);
                emptyBinding.invalidateAll();
                return emptyBinding;
            case 145:
                if ("layout/flash_product_detail_image_add_item_view_0".equals(tag)) {
                    return new ToggleItemBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for flash_product_detail_image_add_item_view is invalid. Received: " + tag);
            case 146:
                if ("layout/flash_product_detail_image_item_view_0".equals(tag)) {
                    // flash_product_detail_image_item_view, index 146, uses BelteFenImageBinding3.
                    // The add-item layout before it, index 145, uses ToggleItemBinding.
                    return new BelteFenImageBinding3(b, v);
                }
                throw new IllegalArgumentException("The tag for flash_product_detail_image_item_view is invalid. Received: " + tag);
            case 147:
                if (!"layout/flash_product_dialog_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for flash_product_dialog_view is invalid. Received: " + tag);
                }
                // Two slots are mapped from SingleViewBinding.sViewsWithIds, but only the root at
                // index 0 is used here.
                Object[] dialogViews = BindingAccess.mapBindings(b, v, 2, null, SingleViewBinding.sViewsWithIds);
                // Like EmptyBinding at index 144, SingleViewBinding is constructed from the
                // component, the view and 0, with the component first.
                SingleViewBinding singleViewBinding = new SingleViewBinding(b, v, 0);
                // Every dirty bit is set before invalidateAll so the first pass binds every expression.
                singleViewBinding.dirtyFlags = -1L;
                ((ConstraintLayout) dialogViews[0]).setTag(null);
                BindingAccess.setRootTag(singleViewBinding, v);
                singleViewBinding.invalidateAll();
                return singleViewBinding;
            case 148:
                if ("layout/following_story_item_view_0".equals(tag)) {
                    return new FollowingStoryItemViewBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for following_story_item_view is invalid. Received: " + tag);
            case 149:
                if ("layout/following_user_list_view_0".equals(tag)) {
                    return new AdUserListBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for following_user_list_view is invalid. Received: " + tag);
            case 150:
                if ("layout/following_view_0".equals(tag)) {
                    // following_view, index 150, is the last case in this method. The default
                    // branch below handles any other index.
                    return new SwipeListBinding(b, v);
                }
                throw new IllegalArgumentException("The tag for following_view is invalid. Received: " + tag);
            // Any index outside 101 to 150 returns null here and never reaches a tag check.
            default:
                return null;
        }
    }



  /**
   * Indexes 151 to 200. Each case body is in braces and ends in a return or a throw. Several
   * inline cases wire included bindings, view stubs or fragment containers into the parent
   * binding.
   */
  public static ViewDataBinding createDataBinding(DataBindingComponent bindingComponent, View v, int layoutId, Object tag) {
    switch (layoutId) {
        case 151: {
          if ("layout/game_and_chat_input_view_0".equals(tag)) {
            Object includes = ChatFragmentBinding.includes;
            // Four slots with ChatFragmentBinding.includes: slot 3 is the included
            // SearchInputBinding3, slot 2 a RecyclerView and slot 1 a ConstraintLayout, with the
            // root ConstraintLayout at 0.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 4, ChatFragmentBinding.includes, null);
            SearchInputBinding3 searchInput = (SearchInputBinding3) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            ConstraintLayout inputLayout = (ConstraintLayout) bindings[1];
            // Trace: resource id 2131558882 gives index 151, block (151 - 1) / 50 = 3, so this is
            // the first case of createDataBinding. The constructor takes the include, the list and
            // the inner layout.
            ChatFragmentBinding binding = new ChatFragmentBinding(bindingComponent, v, searchInput, recyclerView, inputLayout);
            binding.mDirtyFlags = -1L;
            // The include is read back from headerView and attached only when non-null, before any
            // tag is cleared.
            ViewDataBinding searchInputInclude = binding.headerView;
            if (searchInputInclude != null) {
              BindingAccess.setContainedBinding(binding, searchInputInclude);
            }
            // Three tags are cleared, on the list, on the inner layout through rootLayout, and on
            // the outer root through slot 0, before setRootTag.
            binding.listView.setTag(null);
            binding.rootLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for game_and_chat_input_view is invalid. Received: " + tag);}
        case 152: {
          if ("layout/game_auction_manage_view_0".equals(tag)) {
            // game_auction_manage_view, index 152, uses AuctionCountdownBinding, and
            // game_auction_view, index 153, uses AuctionDetailBinding.
            return new AuctionCountdownBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for game_auction_manage_view is invalid. Received: " + tag);}
        case 153: {
          if ("layout/game_auction_view_0".equals(tag)) {
            return new AuctionDetailBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for game_auction_view is invalid. Received: " + tag);}
        case 154: {
          if ("layout/game_dice_view_0".equals(tag)) {
            return new DetailBinding3(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for game_dice_view is invalid. Received: " + tag);}
        case 155: {
          if ("layout/game_hands_up_container_view_0".equals(tag)) {
            Object includes = GameHandsUpBinding.INCLUDES;
            // Three slots with GameHandsUpBinding.INCLUDES. Both children, slot 1 a
            // LottieButtonBinding and slot 2 a LottieStateBinding, are included bindings, and the
            // root at 0 is a FrameLayout.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 3, GameHandsUpBinding.INCLUDES, null);
            LottieStateBinding stateBinding = (LottieStateBinding) bindings[2];
            LottieButtonBinding buttonBinding = (LottieButtonBinding) bindings[1];
            // The state binding from slot 2 comes before the button binding from slot 1 in the
            // constructor.
            GameHandsUpBinding binding = new GameHandsUpBinding(bindingComponent, v, stateBinding, buttonBinding);
            binding.dirtyFlags = -1L;
            // leftPanel and rightPanel are attached one at a time, each guarded by its own null
            // check, before the FrameLayout root's tag is cleared.
            ViewDataBinding stateInclude = binding.leftPanel;
            if (stateInclude != null) {
              BindingAccess.setContainedBinding(binding, stateInclude);
            }
            ViewDataBinding buttonInclude = binding.rightPanel;
            if (buttonInclude != null) {
              BindingAccess.setContainedBinding(binding, buttonInclude);
            }
            ((FrameLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for game_hands_up_container_view is invalid. Received: " + tag);}
        case 156: {
          if ("layout/game_hands_up_simple_view_0".equals(tag)) {
            return new DetailPanelBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for game_hands_up_simple_view is invalid. Received: " + tag);}
        case 157: {
          if ("layout/game_hands_up_view_0".equals(tag)) {
            return new DetailBinding4(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for game_hands_up_view is invalid. Received: " + tag);}
        case 158: {
          if ("layout/game_initial_quiz_view_0".equals(tag)) {
            // game_initial_quiz_view, index 158, uses CollectionScreenBinding, built entirely in
            // its constructor.
            return new CollectionScreenBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for game_initial_quiz_view is invalid. Received: " + tag);}
        case 159: {
          if ("layout/game_item_view_0".equals(tag)) {
            return new ButtonDrawableBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for game_item_view is invalid. Received: " + tag);}
        case 160: {
          if ("layout/game_o_x_view_0".equals(tag)) {
            // game_o_x_view, index 160, uses OverlayControlsBinding. The result and start dialogs
            // for it are at indexes 245 and 246.
            return new OverlayControlsBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for game_o_x_view is invalid. Received: " + tag);}
        case 161: {
          if ("layout/game_result_dialog_view_0".equals(tag)) {
            Object viewsWithIds = DualFragmentBinding.sViewsWithIds;
            // Three slots with DualFragmentBinding.sViewsWithIds. Slots 1 and 2 are
            // FragmentContainerViews from androidx.fragment.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 3, null, DualFragmentBinding.sViewsWithIds);
            FragmentContainerView bottomContainer = (FragmentContainerView) bindings[2];
            FragmentContainerView topContainer = (FragmentContainerView) bindings[1];
            // The constructor takes the container from slot 2 before the one from slot 1.
            DualFragmentBinding binding = new DualFragmentBinding(bindingComponent, v, bottomContainer, topContainer);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for game_result_dialog_view is invalid. Received: " + tag);}
        case 162: {
          if ("layout/game_result_top_view_0".equals(tag)) {
            return new ButtonTextBinding3(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for game_result_top_view is invalid. Received: " + tag);}
        case 163: {
          if ("layout/game_simple_view_0".equals(tag)) {
            return new DetailBinding5(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for game_simple_view is invalid. Received: " + tag);}
        case 164: {
          if ("layout/game_view_0".equals(tag)) {
            Object includes = GameBinding.sIncludes;
            // Eight slots with GameBinding.sIncludes. Slot 0, the root FrameLayout, is itself a
            // constructor argument, and slots 1 to 7 each hold the binding of an included layout.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 8, GameBinding.sIncludes, null);
            ActionBarBinding actionBar = (ActionBarBinding) bindings[5];
            ProfileHeaderBinding3 profileHeader = (ProfileHeaderBinding3) bindings[4];
            TitleValueBinding titleValue = (TitleValueBinding) bindings[3];
            FrameLayout gameFrame = (FrameLayout) bindings[0];
            DualPanelBinding dualPanel = (DualPanelBinding) bindings[2];
            ListScreenBinding8 listScreen = (ListScreenBinding8) bindings[7];
            ControlsBindingBase roundedView = (ControlsBindingBase) bindings[6];
            LottieStatusBinding lottieStatus = (LottieStatusBinding) bindings[1];
            // The include arguments come in the order 5, 4, 3, then the root frame, then 2, 7, 6
            // and 1. Each cast must match the include declared at that slot.
            GameBinding binding = new GameBinding(bindingComponent, v, actionBar, profileHeader, titleValue, gameFrame, dualPanel, listScreen, roundedView, lottieStatus);
            binding.dirtyFlags = -1L;
            // Seven include fields are checked one after another. Each non-null one is attached
            // with setContainedBinding, and a null one is skipped without affecting the rest.
            ViewDataBinding actionBarInclude = binding.bannerView;
            if (actionBarInclude != null) {
              BindingAccess.setContainedBinding(binding, actionBarInclude);
            }
            ViewDataBinding profileHeaderInclude = binding.buttonView;
            if (profileHeaderInclude != null) {
              BindingAccess.setContainedBinding(binding, profileHeaderInclude);
            }
            ViewDataBinding titleValueInclude = binding.headerView;
            if (titleValueInclude != null) {
              BindingAccess.setContainedBinding(binding, titleValueInclude);
            }
            // The frame's tag is cleared through contentFrame in the middle of the include checks.
            // No root cast of slot 0 is needed, because the frame was passed in as an argument.
            binding.contentFrame.setTag(null);
            ViewDataBinding dualPanelInclude = binding.footerView;
            if (dualPanelInclude != null) {
              BindingAccess.setContainedBinding(binding, dualPanelInclude);
            }
            ViewDataBinding listScreenInclude = binding.initialQuizGameView;
            if (listScreenInclude != null) {
              BindingAccess.setContainedBinding(binding, listScreenInclude);
            }
            ViewDataBinding roundedInclude = binding.statusView;
            if (roundedInclude != null) {
              BindingAccess.setContainedBinding(binding, roundedInclude);
            }
            ViewDataBinding lottieStatusInclude = binding.actionView;
            if (lottieStatusInclude != null) {
              BindingAccess.setContainedBinding(binding, lottieStatusInclude);
            }
            // setRootTag and invalidateAll run only after all seven includes are attached.
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for game_view is invalid. Received: " + tag);}
        case 165: {
          if ("layout/grip_live_notification_setting_view_0".equals(tag)) {
            // grip_live_notification_setting_view, index 165, uses SettingsBinding4.
            return new SettingsBinding4(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for grip_live_notification_setting_view is invalid. Received: " + tag);}
        case 166: {
          if ("layout/grip_live_sign_in_select_dialog_view_0".equals(tag)) {
            Object viewsWithIds = ToolbarBinding3.VIEW_INDEXES;
            // Thirteen slots with ToolbarBinding3.VIEW_INDEXES. The highest index cast is 12, the
            // progress bar. Slots 3 and 6 are RoundedConstraintLayouts, 9 and 10 ImageButtons.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 13, null, ToolbarBinding3.VIEW_INDEXES);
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
            // Seven views go to the constructor: slots 2, 11, 12, 9, 6, 1 and 10, in that order.
            ToolbarBinding3 binding = new ToolbarBinding3(bindingComponent, v, backgroundView, messageText, progressBar, closeButton, secondOptionLayout, titleText, helpButton);
            binding.dirtyFlags = -1L;
            // actionView is the only child whose tag is cleared, followed by the root through slot
            // 0.
            binding.actionView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for grip_live_sign_in_select_dialog_view is invalid. Received: " + tag);}
        case 167: {
          if ("layout/grip_run_push_dialog_fragment_0".equals(tag)) {
            Object viewsWithIds = TwoTextBinding4.viewIdToIndex;
            // Five slots with TwoTextBinding4.viewIdToIndex, the root at 0 being a FrameLayout.
            // Slot 4 is an ImageButton and slot 1 an ImageView.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 5, null, TwoTextBinding4.viewIdToIndex);
            ImageButton closeButton = (ImageButton) bindings[4];
            TextView confirmText = (TextView) bindings[3];
            ImageView iconImage = (ImageView) bindings[1];
            TextView messageText = (TextView) bindings[2];
            // Only the text views from slot 3 and slot 2 go to the constructor, in that order.
            TwoTextBinding4 binding = new TwoTextBinding4(bindingComponent, v, confirmText, messageText);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for grip_run_push_dialog_fragment is invalid. Received: " + tag);}
        case 168: {
          if ("layout/grip_streaming_count_down_view_0".equals(tag)) {
            // grip_streaming_count_down_view, index 168, uses FirstLiveCheerUpBinding.
            return new FirstLiveCheerUpBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for grip_streaming_count_down_view is invalid. Received: " + tag);}
        case 169: {
          if ("layout/grip_streaming_fragment_0".equals(tag)) {
            Object includes = StreamingScreenBinding.sIncludes;
            // Eight slots, passing both StreamingScreenBinding's include table and its view-id
            // table. Slots 3 to 7 hold bindings of included layouts, and slots 1 and 2 hold
            // ViewStubs.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 8, StreamingScreenBinding.sIncludes, StreamingScreenBinding.sViewsWithIds);
            CheerUpBinding cheerUp = (CheerUpBinding) bindings[4];
            StatsBinding stats = (StatsBinding) bindings[5];
            ProductDetailBinding5 productDetail = (ProductDetailBinding5) bindings[6];
            ToolbarActionsBinding toolbarActions = (ToolbarActionsBinding) bindings[3];
            ViewStub contentViewStub = (ViewStub) bindings[2];
            // Each ViewStub is wrapped in a ViewStubProxy before construction, so the binding
            // receives proxies rather than the stubs themselves.
            ViewStubProxy contentStub = new ViewStubProxy(contentViewStub);
            ViewStub headerViewStub = (ViewStub) bindings[1];
            ViewStubProxy headerStub = new ViewStubProxy(headerViewStub);
            ItemModelBinding itemModel = (ItemModelBinding) bindings[7];
            // The constructor takes the includes from slots 4, 5, 6 and 3, then the content and
            // header proxies, then the include from slot 7.
            StreamingScreenBinding binding = new StreamingScreenBinding(bindingComponent, v, cheerUp, stats, productDetail, toolbarActions, contentStub, headerStub, itemModel);
            binding.mDirtyFlags = -1L;
            // cheerUp, stats and productDetail are attached in turn, each only if non-null. The
            // root tag is then cleared before toolbarActions is attached.
            ViewDataBinding cheerUpInclude = binding.cheerUp;
            if (cheerUpInclude != null) {
              BindingAccess.setContainedBinding(binding, cheerUpInclude);
            }
            ViewDataBinding statsInclude = binding.stats;
            if (statsInclude != null) {
              BindingAccess.setContainedBinding(binding, statsInclude);
            }
            ViewDataBinding productDetailInclude = binding.productDetail;
            if (productDetailInclude != null) {
              BindingAccess.setContainedBinding(binding, productDetailInclude);
            }
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding toolbarActionsInclude = binding.toolbarActions;
            if (toolbarActionsInclude != null) {
              BindingAccess.setContainedBinding(binding, toolbarActionsInclude);
            }
            // Both stub proxies get this binding through ViewStubProxy.setContainingBinding, so
            // they know their parent before either stub is inflated. This happens before the last
            // include and before setRootTag.
            binding.contentStub.setContainingBinding(binding);
            binding.headerStub.setContainingBinding(binding);
            ViewDataBinding itemModelInclude = binding.itemModel;
            if (itemModelInclude != null) {
              BindingAccess.setContainedBinding(binding, itemModelInclude);
            }
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for grip_streaming_fragment is invalid. Received: " + tag);}
        case 170: {
          if ("layout/grip_streaming_info_view_0".equals(tag)) {
            // grip_streaming_info_view, index 170, uses CardItemBinding5.
            return new CardItemBinding5(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for grip_streaming_info_view is invalid. Received: " + tag);}
        case 171: {
          if ("layout/grip_streaming_interaction_view_0".equals(tag)) {
            // grip_streaming_interaction_view, index 171, uses a class named after the layout,
            // GripStreamingInteractionViewBinding.
            return new GripStreamingInteractionViewBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for grip_streaming_interaction_view is invalid. Received: " + tag);}
        case 172: {
          if ("layout/grip_streaming_network_check_view_0".equals(tag)) {
            Object viewsWithIds = ToggleCardBinding.VIEW_IDS;
            // Three slots with ToggleCardBinding.VIEW_IDS: the root ConstraintLayout at 0, a
            // ProgressBar at 1 and a TextView at 2.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 3, null, ToggleCardBinding.VIEW_IDS);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView statusText = (TextView) bindings[2];
            ProgressBar progressBar = (ProgressBar) bindings[1];
            // The root from slot 0 and the status text from slot 2 go to the constructor. The
            // root's tag is then cleared through the field rootLayout, not through a cast.
            ToggleCardBinding binding = new ToggleCardBinding(bindingComponent, v, rootLayout, statusText);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for grip_streaming_network_check_view is invalid. Received: " + tag);}
        case 173: {
          if ("layout/grip_streaming_start_view_0".equals(tag)) {
            return new StreamControlBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for grip_streaming_start_view is invalid. Received: " + tag);}
        case 174: {
          if ("layout/grip_update_streaming_fragment_0".equals(tag)) {
            Object includes = AddressEditBinding.includedLayouts;
            // Twenty-five slots with both AddressEditBinding tables. The highest index cast is 24,
            // the submit button, and slot 2 is an included EditTextBinding2.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 25, AddressEditBinding.includedLayouts, AddressEditBinding.viewIndexes);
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
            // Eleven entries follow the view: slots 8, 7, 12, 3, 24, 21, 22, 10, 9 and 14, then
            // the include from slot 2 as the last argument.
            AddressEditBinding binding = new AddressEditBinding(bindingComponent, v, thumbnailTitleText, thumbnailLabelText, confirmButton, backButton, submitButton, descriptionEdit, descriptionCountText, titleEdit, titleIcon, scheduleGroup,
                    editTextBinding);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            // The include is read back from progressIndicator and attached if non-null, after both
            // tag resets.
            ViewDataBinding editTextInclude = binding.progressIndicator;
            if (editTextInclude != null) {
              BindingAccess.setContainedBinding(binding, editTextInclude);
            }
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for grip_update_streaming_fragment is invalid. Received: " + tag);}
        case 175: {
          if ("layout/gripper_ranking_tab_detail_view_0".equals(tag)) {
            return new ToolbarScreenBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for gripper_ranking_tab_detail_view is invalid. Received: " + tag);}
        case 176: {
          if ("layout/group_purchase_guide_dialog_view_0".equals(tag)) {
            Object viewsWithIds = SimpleFrameBinding.sViewsWithIds;
            // Six slots with SimpleFrameBinding.sViewsWithIds: a FrameLayout root at 0, an
            // ImageButton at 1, an ImageView at 2, text at 3 and 5, and a View at 4.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 6, null, SimpleFrameBinding.sViewsWithIds);
            FrameLayout rootFrame = (FrameLayout) bindings[0];
            ImageButton closeButton = (ImageButton) bindings[1];
            View dividerView = (View) bindings[4];
            ImageView guideImage = (ImageView) bindings[2];
            TextView confirmText = (TextView) bindings[5];
            TextView messageText = (TextView) bindings[3];
            // Only the root frame and the close button go to the constructor. The root's tag is
            // then cleared through the field container.
            SimpleFrameBinding binding = new SimpleFrameBinding(bindingComponent, v, rootFrame, closeButton);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for group_purchase_guide_dialog_view is invalid. Received: " + tag);}
        case 177: {
          if ("layout/group_purchase_result_dialog_view_0".equals(tag)) {
            Object viewsWithIds = RollingResultBindingImpl.sViewsWithIds;
            // Twenty slots with RollingResultBindingImpl.sViewsWithIds. The highest index cast is
            // 19, the close image, and slot 17 is a RollingTextView from a third-party library.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 20, null, RollingResultBindingImpl.sViewsWithIds);
            View dimView = (View) bindings[1];
            ImageView productImage = (ImageView) bindings[6];
            ImageView closeImage = (ImageView) bindings[19];
            // Slots 7 to 14 hold eight ImageViews, cast in ascending order as profileImage1 to
            // profileImage8.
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
            // Seventeen views reach the constructor: 1, 6, 19, the eight profile images 7 to 14,
            // then 2, 4, 17, 15, 16 and 3.
            RollingResultBindingImpl binding = new RollingResultBindingImpl(bindingComponent, v, dimView, productImage, closeImage, profileImage1, profileImage2, profileImage3, profileImage4, profileImage5, profileImage6, profileImage7,
                    profileImage8, contentLayout, titleText, rollingCountText, countLayout, countLabelText, profileLayout);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for group_purchase_result_dialog_view is invalid. Received: " + tag);}
        case 178: {
          if ("layout/hands_up_rank_animation_view_0".equals(tag)) {
            // hands_up_rank_animation_view, index 178, uses HandsUpRankBinding2, and
            // hands_up_result_view, index 179, uses GameResultBinding.
            return new HandsUpRankBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for hands_up_rank_animation_view is invalid. Received: " + tag);}
        case 179: {
          if ("layout/hands_up_result_view_0".equals(tag)) {
            return new GameResultBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for hands_up_result_view is invalid. Received: " + tag);}
        case 180: {
          if ("layout/headered_content_grid_view_0".equals(tag)) {
            return new SwipeRefreshBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for headered_content_grid_view is invalid. Received: " + tag);}
        case 181: {
          if ("layout/headered_product_list_view_0".equals(tag)) {
            // headered_product_list_view, index 181, uses ProductListBinding.
            // headered_content_grid_view, index 180, uses SwipeRefreshBinding.
            return new ProductListBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for headered_product_list_view is invalid. Received: " + tag);}
        case 182: {
          if ("layout/high_ranking_item_view_0".equals(tag)) {
            return new ProductCardBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for high_ranking_item_view is invalid. Received: " + tag);}
        case 183: {
          if ("layout/horizontal_banners_item_view_0".equals(tag)) {
            return new HorizontalBannersItemViewBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for horizontal_banners_item_view is invalid. Received: " + tag);}
        case 184: {
          if ("layout/horizontal_sellers_item_more_view_0".equals(tag)) {
            return new CircleAvatarBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for horizontal_sellers_item_more_view is invalid. Received: " + tag);}
        case 185: {
          if ("layout/horizontal_sellers_item_seller_view_0".equals(tag)) {
            return new ImageItemBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for horizontal_sellers_item_seller_view is invalid. Received: " + tag);}
        case 186: {
          if ("layout/hotdeal_product_item_product_view_0".equals(tag)) {
            return new ScreenRatioBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for hotdeal_product_item_product_view is invalid. Received: " + tag);}
        case 187: {
          if ("layout/id_password_login_view_0".equals(tag)) {
            // id_password_login_view, index 187, uses LoginFormBinding, built entirely in its
            // constructor.
            return new LoginFormBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for id_password_login_view is invalid. Received: " + tag);}
        case 188: {
          if ("layout/in_app_push_view_0".equals(tag)) {
            return new CardItemBinding3(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for in_app_push_view is invalid. Received: " + tag);}
        case 189: {
          if ("layout/initial_quiz_result_view_0".equals(tag)) {
            return new GameResultBinding4(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for initial_quiz_result_view is invalid. Received: " + tag);}
        case 190: {
          if ("layout/initial_quiz_start_dialog_view_0".equals(tag)) {
            return new InputDialogBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for initial_quiz_start_dialog_view is invalid. Received: " + tag);}
        case 191: {
          if ("layout/join_view_0".equals(tag)) {
            return new GripDetailBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for join_view is invalid. Received: " + tag);}
        case 192: {
          if ("layout/keyword_item_view_0".equals(tag)) {
            return new ActionRowBinding2(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for keyword_item_view is invalid. Received: " + tag);}
        case 193: {
          if ("layout/leave_check_dialog_0".equals(tag)) {
            return new ImageTextButtonBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for leave_check_dialog is invalid. Received: " + tag);}
        case 194: {
          if ("layout/leave_view_0".equals(tag)) {
            return new ErrorPageBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for leave_view is invalid. Received: " + tag);}
        case 195: {
          if ("layout/like_animation_view_0".equals(tag)) {
            Object viewsWithIds = ZigzagAnimationBinding2.sViewsWithIds;
            // Four slots with ZigzagAnimationBinding2.sViewsWithIds. Slot 1 is a Space, slot 2 a
            // ZigzagSlideUpAnimationView from the shared widget package and slot 3 an ImageView.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 4, null, ZigzagAnimationBinding2.sViewsWithIds);
            ImageView likeImage = (ImageView) bindings[3];
            Space anchorSpace = (Space) bindings[1];
            ZigzagSlideUpAnimationView animationView = (ZigzagSlideUpAnimationView) bindings[2];
            // The constructor takes the image from slot 3, then the animation view from slot 2.
            ZigzagAnimationBinding2 binding = new ZigzagAnimationBinding2(bindingComponent, v, likeImage, animationView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for like_animation_view is invalid. Received: " + tag);}
        case 196: {
          if ("layout/limit_quantity_guide_dialog_view_0".equals(tag)) {
            Object viewsWithIds = ToolbarBinding5.sViewsWithIds;
            // Six slots with ToolbarBinding5.sViewsWithIds. The root at 0 is a FrameLayout and is
            // also a constructor argument.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 6, null, ToolbarBinding5.sViewsWithIds);
            FrameLayout rootFrame = (FrameLayout) bindings[0];
            ImageButton closeButton = (ImageButton) bindings[1];
            View dividerView = (View) bindings[4];
            TextView confirmText = (TextView) bindings[5];
            ImageView guideImage = (ImageView) bindings[2];
            TextView messageText = (TextView) bindings[3];
            // The root frame, the close button from slot 1 and the confirm text from slot 5 go to
            // the constructor. The frame's tag is then cleared through frameLayout.
            ToolbarBinding5 binding = new ToolbarBinding5(bindingComponent, v, rootFrame, closeButton, confirmText);
            binding.mDirtyFlags = -1L;
            binding.frameLayout.setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for limit_quantity_guide_dialog_view is invalid. Received: " + tag);}
        case 197: {
          if ("layout/live_cast_guide_item_view_0".equals(tag)) {
            // Three slots and no tables: slot 1 is a TextView and slot 2 an ImageView, both found
            // through their tags alone.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, v, 3, null, null);
            ImageView iconImage = (ImageView) bindings[2];
            TextView labelText = (TextView) bindings[1];
            // IconTextItemBinding takes the view first and the component last, with the image from
            // slot 2 before the text from slot 1.
            IconTextItemBinding binding = new IconTextItemBinding(v, iconImage, labelText, bindingComponent);
            binding.mDirtyFlags = -1L;
            // Tags are cleared on image, then the root, then text, and all three are done before
            // setRootTag.
            binding.image.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.text.setTag(null);
            BindingAccess.setRootTag(binding, v);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for live_cast_guide_item_view is invalid. Received: " + tag);}
        case 198: {
          if ("layout/live_cast_guide_view_0".equals(tag)) {
            return new CalleTraBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for live_cast_guide_view is invalid. Received: " + tag);}
        case 199: {
          if ("layout/live_finished_feedback_view_0".equals(tag)) {
            // live_finished_feedback_view, index 199, uses VisibilityBinding. The non-live
            // variant, index 230, uses ToggleStatusBinding.
            return new VisibilityBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for live_finished_feedback_view is invalid. Received: " + tag);}
        case 200: {
          if ("layout/live_interaction_view_0".equals(tag)) {
            // live_interaction_view, index 200, is the last case of this method.
            return new LiveInteractionViewBinding(bindingComponent, v);
          }
          throw new IllegalArgumentException("The tag for live_interaction_view is invalid. Received: " + tag);}
    }
    // Indexes outside 151 to 200 fall out of the switch to null.
    return null;
  }

    // Creates the binding for the layout indexes 201 to 250; any other index gives null.
    public static ViewDataBinding createBinding201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Every case but one is a single constructor call. Index 211 is the only one built inline.
        switch (layoutId) {
        case 201: {
            if ("layout/live_reservation_item_view_0".equals(tag)) {
                // Trace: resource id 2131558987 gives index 201, block (201 - 1) / 50 = 4, and tag
                // layout/live_reservation_item_view_0, producing
                // LiveReservationItemViewBindingImpl from the binding package.
                return new LiveReservationItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_reservation_item_view is invalid. Received: " + tag);
        }
        case 202: {
            if ("layout/live_reservation_list_view_0".equals(tag)) {
                return new LoadingRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for live_reservation_list_view is invalid. Received: " + tag);
        }
        case 203: {
            if ("layout/live_resume_view_0".equals(tag)) {
                return new LiveResumeViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_resume_view is invalid. Received: " + tag);
        }
        case 204: {
            if ("layout/live_roulette_coupon_view_0".equals(tag)) {
                return new RouletteFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for live_roulette_coupon_view is invalid. Received: " + tag);
        }
        case 205: {
            if ("layout/live_roulette_view_0".equals(tag)) {
                // live_roulette_view, index 205, uses LiveRouletteViewBindingImpl. roulette_view
                // at index 293 is a separate layout built inline with a WheelView.
                return new LiveRouletteViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_roulette_view is invalid. Received: " + tag);
        }
        case 206: {
            if ("layout/live_supplementary_view_0".equals(tag)) {
                return new PlaybackControlBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for live_supplementary_view is invalid. Received: " + tag);
        }
        case 207: {
            if ("layout/live_tutorial_view_0".equals(tag)) {
                return new LiveTutorialViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_tutorial_view is invalid. Received: " + tag);
        }
        case 208: {
            if ("layout/live_ui_view_0".equals(tag)) {
                return new LivePlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for live_ui_view is invalid. Received: " + tag);
        }
        case 209: {
            if ("layout/live_user_profile_view_0".equals(tag)) {
                return new LiveUserProfileViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_user_profile_view is invalid. Received: " + tag);
        }
        case 210: {
            if ("layout/live_view_0".equals(tag)) {
                return new PlayerScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for live_view is invalid. Received: " + tag);
        }
        case 211: {
            if ("layout/login_help_dialog_0".equals(tag)) {
                // This case builds the binding by hand instead of through a one-line constructor
                // like the other cases. Its steps follow an order that must be kept: map the
                // views, construct, mark dirty, clear the root tag, attach the binding, then run
                // invalidateAll.
                Object viewsWithIds = SingleButtonBinding2.sViewsWithIds;
                // Five slots with SingleButtonBinding2.sViewsWithIds: a FrameLayout root at 0,
                // text views at 1 to 3 and a Button at 4.
                Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, SingleButtonBinding2.sViewsWithIds);
                Button button = (Button) bindings[4];
                TextView secondText = (TextView) bindings[2];
                TextView thirdText = (TextView) bindings[3];
                TextView firstText = (TextView) bindings[1];
                // Only the Button from slot 4 goes to the constructor, so the highest slot read
                // decides the count of five.
                SingleButtonBinding2 binding = new SingleButtonBinding2(component, view, button);
                binding.mDirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            throw new IllegalArgumentException("The tag for login_help_dialog is invalid. Received: " + tag);
        }
        case 212: {
            if ("layout/login_manage_view_0".equals(tag)) {
                // login_manage_view, index 212, uses SettingsBinding7.
                return new SettingsBinding7(component, view);
            }
            throw new IllegalArgumentException("The tag for login_manage_view is invalid. Received: " + tag);
        }
        case 213: {
            if ("layout/low_ranking_item_view_0".equals(tag)) {
                return new LowRankingItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for low_ranking_item_view is invalid. Received: " + tag);
        }
        case 214: {
            if ("layout/main_nav_view_0".equals(tag)) {
                // main_nav_view, index 214, uses MinifyLayoutBinding, and main_tab_view, index
                // 215, uses TabListBinding.
                return new MinifyLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for main_nav_view is invalid. Received: " + tag);
        }
        case 215: {
            if ("layout/main_tab_view_0".equals(tag)) {
                return new TabListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for main_tab_view is invalid. Received: " + tag);
        }
        case 216: {
            if ("layout/make_highlight_interaction_view_0".equals(tag)) {
                return new PlayerControlsBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for make_highlight_interaction_view is invalid. Received: " + tag);
        }
        case 217: {
            if ("layout/make_highlight_view_0".equals(tag)) {
                return new ContentPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for make_highlight_view is invalid. Received: " + tag);
        }
        case 218: {
            if ("layout/media_carousel_more_item_view_0".equals(tag)) {
                return new MediaCarouselMoreItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for media_carousel_more_item_view is invalid. Received: " + tag);
        }
        case 219: {
            if ("layout/media_tab_item_view_0".equals(tag)) {
                return new MediaTabItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for media_tab_item_view is invalid. Received: " + tag);
        }
        case 220: {
            if ("layout/mission_event_push_view_0".equals(tag)) {
                return new MissionEventPushViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for mission_event_push_view is invalid. Received: " + tag);
        }
        case 221: {
            if ("layout/modify_phone_number_view_0".equals(tag)) {
                // FormBindingImpl is written with its full package name instead of an import, but
                // the case behaves like the other one-line cases.
                return new app.ui.binding.FormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for modify_phone_number_view is invalid. Received: " + tag);
        }
        case 222: {
            if ("layout/more_following_story_item_view_0".equals(tag)) {
                return new ImageButtonPairBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for more_following_story_item_view is invalid. Received: " + tag);
        }
        case 223: {
            if ("layout/more_ranking_item_view_0".equals(tag)) {
                // more_ranking_item_view, index 223, uses MoreRankingItemViewBindingImpl from the
                // binding package.
                return new MoreRankingItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for more_ranking_item_view is invalid. Received: " + tag);
        }
        case 224: {
            if ("layout/my_history_view_0".equals(tag)) {
                return new TabPagerBinding5(component, view);
            }
            throw new IllegalArgumentException("The tag for my_history_view is invalid. Received: " + tag);
        }
        case 225: {
            if ("layout/my_page_view_0".equals(tag)) {
                return new TabbedPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for my_page_view is invalid. Received: " + tag);
        }
        case 226: {
            if ("layout/my_shopping_consumer_profile_view_0".equals(tag)) {
                return new MyShoppingConsumerProfileViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_shopping_consumer_profile_view is invalid. Received: " + tag);
        }
        case 227: {
            if ("layout/my_shopping_point_view_0".equals(tag)) {
                return new NumberTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for my_shopping_point_view is invalid. Received: " + tag);
        }
        case 228: {
            if ("layout/my_shopping_view_0".equals(tag)) {
                // my_shopping_view, index 228, uses MyShoppingViewBinding from app.ui.binding.
                // my_shopping_consumer_profile_view, index 226, uses an Impl class from the
                // binding package.
                return new MyShoppingViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for my_shopping_view is invalid. Received: " + tag);
        }
        case 229: {
            if ("layout/non_live_edit_highlight_view_0".equals(tag)) {
                return new RoundedContentItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for non_live_edit_highlight_view is invalid. Received: " + tag);
        }
        case 230: {
            if ("layout/non_live_finished_feedback_view_0".equals(tag)) {
                return new ToggleStatusBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for non_live_finished_feedback_view is invalid. Received: " + tag);
        }
        case 231: {
            if ("layout/non_live_interaction_view_0".equals(tag)) {
                return new RenteNixInteractionViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for non_live_interaction_view is invalid. Received: " + tag);
        }
        case 232: {
            if ("layout/non_live_supplementary_view_0".equals(tag)) {
                return new ButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for non_live_supplementary_view is invalid. Received: " + tag);
        }
        case 233: {
            if ("layout/non_live_tutorial_view_0".equals(tag)) {
                return new RenteNixTutorialViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for non_live_tutorial_view is invalid. Received: " + tag);
        }
        case 234: {
            if ("layout/non_live_ui_view_0".equals(tag)) {
                return new RenteNixPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for non_live_ui_view is invalid. Received: " + tag);
        }
        case 235: {
            if ("layout/non_live_view_0".equals(tag)) {
                // non_live_view, index 235, uses ScaleZoomPlayerBinding. live_view, index 210,
                // uses PlayerScreenBinding.
                return new ScaleZoomPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for non_live_view is invalid. Received: " + tag);
        }
        case 236: {
            if ("layout/noti_item_view_type1_0".equals(tag)) {
                // The four noti_item_view_type layouts, indexes 236 to 239, each have their own
                // binding. Only the fourth uses an Impl class from the binding package.
                return new UserCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for noti_item_view_type1 is invalid. Received: " + tag);
        }
        case 237: {
            if ("layout/noti_item_view_type2_0".equals(tag)) {
                return new ImageCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for noti_item_view_type2 is invalid. Received: " + tag);
        }
        case 238: {
            if ("layout/noti_item_view_type3_0".equals(tag)) {
                return new ProductCardBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for noti_item_view_type3 is invalid. Received: " + tag);
        }
        case 239: {
            if ("layout/noti_item_view_type4_0".equals(tag)) {
                return new NotiItemViewType4BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for noti_item_view_type4 is invalid. Received: " + tag);
        }
        case 240: {
            if ("layout/notice_filter_item_view_0".equals(tag)) {
                return new RoundedCardBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for notice_filter_item_view is invalid. Received: " + tag);
        }
        case 241: {
            if ("layout/notice_filter_view_0".equals(tag)) {
                return new CollapsingListBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for notice_filter_view is invalid. Received: " + tag);
        }
        case 242: {
            if ("layout/notice_list_view_0".equals(tag)) {
                return new ListScreenBinding7(component, view);
            }
            throw new IllegalArgumentException("The tag for notice_list_view is invalid. Received: " + tag);
        }
        case 243: {
            if ("layout/notification_settings_keyword_view_0".equals(tag)) {
                return new ScreenWithTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for notification_settings_keyword_view is invalid. Received: " + tag);
        }
        case 244: {
            if ("layout/optional_personal_info_view_0".equals(tag)) {
                return new SettingsMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for optional_personal_info_view is invalid. Received: " + tag);
        }
        case 245: {
            if ("layout/ox_result_dialog_view_0".equals(tag)) {
                // ox_result_dialog_view, index 245, uses GameResultBinding7.
                return new GameResultBinding7(component, view);
            }
            throw new IllegalArgumentException("The tag for ox_result_dialog_view is invalid. Received: " + tag);
        }
        case 246: {
            if ("layout/ox_start_dialog_view_0".equals(tag)) {
                return new ButtonBarBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for ox_start_dialog_view is invalid. Received: " + tag);
        }
        case 247: {
            if ("layout/personal_info_view_0".equals(tag)) {
                // SettingsArrowBinding2 is also written with its full package name, and its case
                // is still an ordinary one-line constructor call.
                return new app.ui.binding.SettingsArrowBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for personal_info_view is invalid. Received: " + tag);
        }
        case 248: {
            if ("layout/producer_game_result_item_view_0".equals(tag)) {
                return new RankTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for producer_game_result_item_view is invalid. Received: " + tag);
        }
        case 249: {
            if ("layout/producer_game_result_list_view_0".equals(tag)) {
                return new BackgroundListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for producer_game_result_list_view is invalid. Received: " + tag);
        }
        case 250: {
            if ("layout/producer_reviews_view_0".equals(tag)) {
                // producer_reviews_view, index 250, is the last case with a static factory method.
                return new DetailHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for producer_reviews_view is invalid. Received: " + tag);
        }
        }
        // An index outside 201 to 250 gives null.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 15 matches the fifteen mappers added below, so the list does not have to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        // The base adapters mapper from androidx.databinding comes first. It is followed by
        // fourteen module mappers, each of them a DataBinderMapperImpl in another package, in a
        // fixed order.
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


    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // INTERNAL_LAYOUT_ID_LOOKUP maps a layout resource id to a dense index from 1 to 353. SparseIntArray.get
        // returns 0 for a missing key, so 0 means the layout has no data binding and the method
        // ends with null.
        int mLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // binding stays null until an inline case in blocks 5 to 7 assigns it. Blocks 0 to 4
        // return straight from their factory instead.
        ViewDataBinding binding = null;
        // Resource ids without an entry give 0 and skip the whole block, including the tag check,
        // so an unknown layout with no tag returns null instead of throwing.
        if (mLayoutId > 0) {
            // A null tag is rejected here with RuntimeException before any factory runs, so no
            // factory's equals check sees null on this path.
            Object tagObj = view.getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50 per method.
            switch ((mLayoutId - 1) / 50) {
                // The block number is (index - 1) / 50 in integer division. For index 122 that is
                // 121 / 50 = 2, so createBindingForLayout2. Index 50 gives 49 / 50 = 0 and index
                // 51 gives 50 / 50 = 1; without the subtraction, index 50 would fall into block 1.
                case 0:
                    return createBindingForLayout(component, view, mLayoutId, tagObj);
                case 1:
                    return createBinding51To100(component, view, mLayoutId, tagObj);
                case 2:
                    return createBindingForLayout2(component, view, mLayoutId, tagObj);
                case 3:
                    return createDataBinding(component, view, mLayoutId, tagObj);
                case 4:
                    return createBinding201To250(component, view, mLayoutId, tagObj);
                case 5:
                    // Indexes 251 to 300 are handled inline. Each case throws on a wrong tag or
                    // assigns binding and breaks, and the return after the switch hands binding
                    // back.
                    switch (mLayoutId) {
                        case 251:
                            // Trace: resource id 2131559134 gives index 251, block (251 - 1) / 50
                            // = 5, so the tag must be layout/product_exhibition_view_0.
                            if (!"layout/product_exhibition_view_0".equals(tagObj)) {
                                String message = "The tag for product_exhibition_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // The class name does not follow the layout name here;
                            // product_exhibition_view is bound by TitleProductListBinding.
                            // Keep this pairing when renaming either one.
                            binding = new TitleProductListBinding(component, view);
                            break;
                        case 252:
                            if (!"layout/product_grid_item_product_view_0".equals(tagObj)) {
                                String message = "The tag for product_grid_item_product_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // product_grid_item_product_view, index 252, uses
                            // ProductGridItemProductViewBindingImpl from the binding package.
                            binding = new ProductGridItemProductViewBindingImpl(component, view);
                            break;
                        case 253:
                            if (!"layout/product_history_item_view_0".equals(tagObj)) {
                                String message = "The tag for product_history_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductHistoryItemViewBindingImpl(component, view);
                            break;
                        case 254:
                            if (!"layout/product_list_view_0".equals(tagObj)) {
                                String message = "The tag for product_list_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // product_list_view, index 254, maps to RefreshListBinding2, one of
                            // several refresh list bindings in this file.
                            binding = new RefreshListBinding2(component, view);
                            break;
                        case 255:
                            if (!"layout/product_ranking_item_view_0".equals(tagObj)) {
                                String message = "The tag for product_ranking_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductRankingItemViewBindingImpl(component, view);
                            break;
                        case 256:
                            if (!"layout/product_tag_icon_grid_item_more_view_0".equals(tagObj)) {
                                String message = "The tag for product_tag_icon_grid_item_more_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductTagIconGridItemMoreViewBindingImpl(component, view);
                            break;
                        case 257:
                            if (!"layout/product_tag_icon_grid_item_tag_view_0".equals(tagObj)) {
                                String message = "The tag for product_tag_icon_grid_item_tag_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductTagIconGridItemTagViewBindingImpl(component, view);
                            break;
                        case 258:
                            if (!"layout/product_tag_image_view_0".equals(tagObj)) {
                                String message = "The tag for product_tag_image_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // product_tag_image_view, index 258, uses ThumbnailBinding.
                            binding = new ThumbnailBinding(component, view);
                            break;
                        case 259:
                            if (!"layout/product_tag_item_featured_view_0".equals(tagObj)) {
                                String message = "The tag for product_tag_item_featured_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductBannerViewBindingImpl(component, view);
                            break;
                        case 260:
                            {
                                if (!"layout/product_tag_name_list_view_0".equals(tagObj)) {
                                    String message = "The tag for product_tag_name_list_view is invalid. Received: " +
                                            tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                // Two slots: the root ConstraintLayout at 0 and the RecyclerView
                                // at 1. Block braces keep the locals mapped and recyclerView
                                // inside this case.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 2, null, null);
                                RecyclerView recyclerView = (RecyclerView) mapped[1];
                                RecyclerListBinding4 tagNameList = new RecyclerListBinding4(component, view, recyclerView);
                                // binding is assigned right after construction, so it already
                                // refers to the new object when setRootTag is called with it
                                // below.
                                binding = tagNameList;
                                tagNameList.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                // The RecyclerView's tag is cleared through the field
                                // recyclerView, after the root's.
                                tagNameList.recyclerView.setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                tagNameList.invalidateAll();
                                break;
                            }
                        case 261:
                            if (!"layout/product_tag_nav_view_0".equals(tagObj)) {
                                String message = "The tag for product_tag_nav_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SwipeRefreshBinding2(component, view);
                            break;
                        case 262:
                            if (!"layout/product_tag_view_0".equals(tagObj)) {
                                String message = "The tag for product_tag_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // ProductListBinding3 is written with its full package name. The case
                            // is otherwise the same one-line construction.
                            binding = new app.ui.binding.ProductListBinding3(component, view);
                            break;
                        case 263:
                            if (!"layout/product_wish_view_0".equals(tagObj)) {
                                String message = "The tag for product_wish_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductInfoBinding(component, view);
                            break;
                        case 264:
                            if (!"layout/profile_additional_product_list_view_0".equals(tagObj)) {
                                String message = "The tag for profile_additional_product_list_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileAdditionalProductListViewBindingImpl(component, view);
                            break;
                        case 265:
                            {
                                if (!"layout/profile_navigation_tab_view_0".equals(tagObj)) {
                                    String message = "The tag for profile_navigation_tab_view is invalid. Received: " +
                                            tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                Object includes = ProfileNavigationTabViewBinding.sIncludes;
                                // 5 slots: 0 is the root, 1 the ImageView, 2 the TextView, 3 the
                                // included SimpleBinding and 4 a view with an id only.
                                // The casts below depend on these positions.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 5,
                                        ProfileNavigationTabViewBinding.sIncludes, ProfileNavigationTabViewBinding.sViewsWithIds);
                                // The included SimpleBinding from slot 3 is the first constructor
                                // argument, before the view. The image and text views follow, and
                                // the component comes last.
                                SimpleBinding tabContent = (SimpleBinding) mapped[3];
                                View extraView = (View) mapped[4];
                                ImageView imageView = (ImageView) mapped[1];
                                TextView textView = (TextView) mapped[2];
                                ProfileNavigationTabViewBinding navigationTab =
                                        new ProfileNavigationTabViewBinding(tabContent, view, imageView, textView, component);
                                binding = navigationTab;
                                navigationTab.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                // The include is read back from presenter and attached only when
                                // non-null. The image and title tags are cleared after it.
                                ViewDataBinding included = navigationTab.presenter;
                                if (included != null) {
                                    BindingAccess.setContainedBinding(binding, included);
                                }
                                navigationTab.imageView.setTag(null);
                                navigationTab.titleView.setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                navigationTab.invalidateAll();
                                break;
                            }
                        case 266:
                            if (!"layout/profile_product_stand_item_view_0".equals(tagObj)) {
                                String message = "The tag for profile_product_stand_item_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileProductStandItemViewBindingImpl(component, view);
                            break;
                        case 267:
                            {
                                if (!"layout/profile_products_view_0".equals(tagObj)) {
                                    String message = "The tag for profile_products_view is invalid. Received: " + tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                Object includes = ListOptionsBinding.sIncludes;
                                // 3 slots: 0 is the root, 1 the SearchBarBinding3 header and 2
                                // the ActionFooterView product list. No views-with-ids table is passed,
                                // so only tagged views and includes are found.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 3, ListOptionsBinding.sIncludes, null);
                                // The header from slot 1 is a SearchBarBinding3, and the product
                                // list from slot 2 is an ActionFooterView. Both are passed to the
                                // constructor in slot order.
                                SearchBarBinding3 header = (SearchBarBinding3) mapped[1];
                                ActionFooterView productList = (ActionFooterView) mapped[2];
                                ListOptionsBinding profileProducts = new ListOptionsBinding(component, view, header, productList);
                                binding = profileProducts;
                                profileProducts.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                // headerView and footerView are each attached if non-null, after
                                // the root tag is cleared and before setRootTag.
                                ViewDataBinding includedHeader = profileProducts.headerView;
                                if (includedHeader != null) {
                                    BindingAccess.setContainedBinding(binding, includedHeader);
                                }
                                ViewDataBinding includedList = profileProducts.footerView;
                                if (includedList != null) {
                                    BindingAccess.setContainedBinding(binding, includedList);
                                }
                                BindingAccess.setRootTag(binding, view);
                                profileProducts.invalidateAll();
                                break;
                            }
                        case 268:
                            if (!"layout/profile_recent_story_view_0".equals(tagObj)) {
                                String message = "The tag for profile_recent_story_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileRecentStoryViewBindingImpl(component, view);
                            break;
                        case 269:
                            if (!"layout/profile_recommend_product_list_view_0".equals(tagObj)) {
                                String message = "The tag for profile_recommend_product_list_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileRecommendProductListViewBindingImpl(component, view);
                            break;
                        case 270:
                            if (!"layout/profile_store_products_view_0".equals(tagObj)) {
                                String message = "The tag for profile_store_products_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileStoreProductsViewBindingImpl(component, view);
                            break;
                        case 271:
                            if (!"layout/profile_theme_item_view_0".equals(tagObj)) {
                                String message = "The tag for profile_theme_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProfileThemeItemViewBindingImpl(component, view);
                            break;
                        case 272:
                            if (!"layout/profile_theme_select_view_0".equals(tagObj)) {
                                String message = "The tag for profile_theme_select_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // profile_theme_select_view, index 272, uses TitledListBinding3, and
                            // its item layout, index 271, uses ProfileThemeItemViewBindingImpl.
                            binding = new TitledListBinding3(component, view);
                            break;
                        case 273:
                            if (!"layout/put_in_cart_dialog_view_0".equals(tagObj)) {
                                String message = "The tag for put_in_cart_dialog_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RoundedCardBinding3(component, view);
                            break;
                        case 274:
                            if (!"layout/qn_a_input_dialog_view_0".equals(tagObj)) {
                                String message = "The tag for qn_a_input_dialog_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // qn_a_input_dialog_view, index 274, uses SearchBarBinding6.
                            binding = new SearchBarBinding6(component, view);
                            break;
                        case 275:
                            if (!"layout/query_item_view_0".equals(tagObj)) {
                                String message = "The tag for query_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new QueryItemViewBindingImpl(component, view);
                            break;
                        case 276:
                            if (!"layout/ranking_tab_item_view_0".equals(tagObj)) {
                                String message = "The tag for ranking_tab_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RankingTabItemViewBindingImpl(component, view);
                            break;
                        case 277:
                            if (!"layout/recommend_game_item_view_0".equals(tagObj)) {
                                String message = "The tag for recommend_game_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RecommendGameItemViewBindingImpl(component, view);
                            break;
                        case 278:
                            if (!"layout/recommend_user_item_more_view_0".equals(tagObj)) {
                                String message = "The tag for recommend_user_item_more_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RecommendUserItemMoreViewBindingImpl(component, view);
                            break;
                        case 279:
                            if (!"layout/recommend_user_item_view_0".equals(tagObj)) {
                                String message = "The tag for recommend_user_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RecommendUserItemViewBindingImpl(component, view);
                            break;
                        case 280:
                            if (!"layout/recommended_banner_list_view_0".equals(tagObj)) {
                                String message = "The tag for recommended_banner_list_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RecommendedBannerListViewBindingImpl(component, view);
                            break;
                        case 281:
                            {
                                if (!"layout/related_query_start_item_view_0".equals(tagObj)) {
                                    String message = "The tag for related_query_start_item_view is invalid. Received: " +
                                            tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                // One slot: the root itself, which here is a TextView rather than
                                // a layout container.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 1, null, null);
                                // RelatedQueryStartItemViewBindingImpl is built from the view, the
                                // int 0 and the component, the same argument order used at indexes
                                // 309 and 349.
                                RelatedQueryStartItemViewBindingImpl relatedQuery = new RelatedQueryStartItemViewBindingImpl(view, 0, component);
                                binding = relatedQuery;
                                relatedQuery.mDirtyFlags = -1L;
                                ((TextView) mapped[0]).setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                relatedQuery.invalidateAll();
                                break;
                            }
                        case 282:
                            if (!"layout/review_card_list_view_0".equals(tagObj)) {
                                String message = "The tag for review_card_list_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewCardListViewBindingImpl(component, view);
                            break;
                        case 283:
                            if (!"layout/review_detail_view_0".equals(tagObj)) {
                                String message = "The tag for review_detail_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewDetailViewBindingImpl(component, view);
                            break;
                        case 284:
                            if (!"layout/review_feed_view_0".equals(tagObj)) {
                                String message = "The tag for review_feed_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // review_feed_view, index 284, maps to ReviewItemBinding, while
                            // card_item_review_view, index 30, uses ReviewFeedItemBinding.
                            binding = new ReviewItemBinding(component, view);
                            break;
                        case 285:
                            if (!"layout/review_filter_item_view_0".equals(tagObj)) {
                                String message = "The tag for review_filter_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RoundedCardBinding(component, view);
                            break;
                        case 286:
                            if (!"layout/review_filters_view_0".equals(tagObj)) {
                                String message = "The tag for review_filters_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new CollapsingListBinding(component, view);
                            break;
                        case 287:
                            if (!"layout/review_history_item_view_0".equals(tagObj)) {
                                String message = "The tag for review_history_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewBarBinding(component, view);
                            break;
                        case 288:
                            if (!"layout/review_history_view_0".equals(tagObj)) {
                                String message = "The tag for review_history_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // review_history_view, index 288, uses TitleBarLayoutBinding. Its item
                            // layout, index 287, uses ReviewBarBinding.
                            binding = new TitleBarLayoutBinding(component, view);
                            break;
                        case 289:
                            if (!"layout/review_list_view_0".equals(tagObj)) {
                                String message = "The tag for review_list_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewListViewBindingImpl(component, view);
                            break;
                        case 290:
                            if (!"layout/review_view_0".equals(tagObj)) {
                                String message = "The tag for review_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewViewBindingImpl(component, view);
                            break;
                        case 291:
                            if (!"layout/reviewed_products_item_view_0".equals(tagObj)) {
                                String message = "The tag for reviewed_products_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ReviewedProductsItemViewBindingImpl(component, view);
                            break;
                        case 292:
                            if (!"layout/roulette_result_dialog_view_0".equals(tagObj)) {
                                String message = "The tag for roulette_result_dialog_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // roulette_result_dialog_view, index 292, uses ItemCardBinding4.
                            binding = new ItemCardBinding4(component, view);
                            break;
                        case 293:
                            {
                                if (!"layout/roulette_view_0".equals(tagObj)) {
                                    String message = "The tag for roulette_view is invalid. Received: " + tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                Object viewsWithIds = RouletteViewBindingImpl.sViewsWithIds;
                                // Three slots with RouletteViewBindingImpl.sViewsWithIds: a
                                // WheelView from the shared widget package at 1 and an ImageView
                                // at 2.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 3, null, RouletteViewBindingImpl.sViewsWithIds);
                                ImageView imageView = (ImageView) mapped[2];
                                WheelView wheelView = (WheelView) mapped[1];
                                // The constructor takes the ImageView from slot 2 before the
                                // WheelView from slot 1.
                                RouletteViewBindingImpl roulette = new RouletteViewBindingImpl(component, view, imageView, wheelView);
                                binding = roulette;
                                roulette.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                roulette.invalidateAll();
                                break;
                            }
                        case 294:
                            if (!"layout/rounded_filter_item_view_0".equals(tagObj)) {
                                String message = "The tag for rounded_filter_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RoundedFilterItemViewBindingImpl(component, view);
                            break;
                        case 295:
                            if (!"layout/schedule_item_more_view_0".equals(tagObj)) {
                                String message = "The tag for schedule_item_more_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // schedule_item_more_view, index 295, uses ButtonBindingImpl.
                            binding = new ButtonBindingImpl(component, view);
                            break;
                        case 296:
                            if (!"layout/schedule_item_schedule_view_0".equals(tagObj)) {
                                String message = "The tag for schedule_item_schedule_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ScheduleItemScheduleViewBindingImpl(component, view);
                            break;
                        case 297:
                            if (!"layout/schedule_list_view_0".equals(tagObj)) {
                                String message = "The tag for schedule_list_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SwipeRefreshListBinding(component, view);
                            break;
                        case 298:
                            if (!"layout/schedule_view_0".equals(tagObj)) {
                                String message = "The tag for schedule_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new RefreshTabBinding(component, view);
                            break;
                        case 299:
                            if (!"layout/search_home_recent_product_view_0".equals(tagObj)) {
                                String message = "The tag for search_home_recent_product_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ContentListBinding2(component, view);
                            break;
                        case 300:
                            if (!"layout/search_home_view_0".equals(tagObj)) {
                                String message = "The tag for search_home_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // search_home_view, index 300, is the last case of block 5.
                            binding = new HomeScreenBinding(component, view);
                            break;
                        default:
                            break;
                    }
                    // binding is null here only when no case matched. Every matched case either
                    // throws or assigns.
                    return binding;
                case 6:
                    // Indexes 301 to 350, in the same shape as block 5.
                    switch (mLayoutId) {
                        case 301:
                            if (!"layout/search_input_view_0".equals(tagObj)) {
                                String message = "The tag for search_input_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // Trace: resource id 2131559203 gives index 301, block (301 - 1) / 50
                            // = 6, and the tag layout/search_input_view_0 selects
                            // SearchBarBinding2.
                            binding = new SearchBarBinding2(component, view);
                            break;
                        case 302:
                            if (!"layout/search_product_view_0".equals(tagObj)) {
                                String message = "The tag for search_product_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ProductListFragmentBinding(component, view);
                            break;
                        case 303:
                            if (!"layout/search_result_view_0".equals(tagObj)) {
                                String message = "The tag for search_result_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchTabPagerBinding(component, view);
                            break;
                        case 304:
                            if (!"layout/search_suggest_item_view_0".equals(tagObj)) {
                                String message = "The tag for search_suggest_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchSuggestItemViewBindingImpl(component, view);
                            break;
                        case 305:
                            if (!"layout/search_suggest_short_cut_item_view_0".equals(tagObj)) {
                                String message = "The tag for search_suggest_short_cut_item_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchSuggestShortCutItemViewBindingImpl(component, view);
                            break;
                        case 306:
                            if (!"layout/search_suggest_user_item_view_0".equals(tagObj)) {
                                String message = "The tag for search_suggest_user_item_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SearchSuggestUserItemViewBindingImpl(component, view);
                            break;
                        case 307:
                            {
                                if (!"layout/search_suggest_view_0".equals(tagObj)) {
                                    String message = "The tag for search_suggest_view is invalid. Received: " + tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                // Four slots and no tables: slot 1 is a RecyclerView, slot 2 a
                                // ContentLoadingProgressBar and slot 3 a TextView.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 4, null, null);
                                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) mapped[2];
                                TextView textView = (TextView) mapped[3];
                                RecyclerView recyclerView = (RecyclerView) mapped[1];
                                // ProductDetailBinding2 takes the view first, then slots 3, 2 and
                                // 1, and the component last.
                                ProductDetailBinding2 searchSuggest =
                                        new ProductDetailBinding2(view, textView, progressBar, recyclerView, component);
                                binding = searchSuggest;
                                searchSuggest.mDirtyFlags = -1L;
                                // Four tags are cleared, on emptyText, progress, the root and
                                // recyclerView, before setRootTag.
                                searchSuggest.emptyText.setTag(null);
                                searchSuggest.progress.setTag(null);
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                searchSuggest.recyclerView.setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                searchSuggest.invalidateAll();
                                break;
                            }
                        // search_view combines an included search input with a ViewPager.
                        case 308:
                            {
                                if (!"layout/search_view_0".equals(tagObj)) {
                                    String message = "The tag for search_view is invalid. Received: " + tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                Object includes = SearchScreenBinding.includedLayouts;
                                // 3 slots: 0 is the root, 1 the ViewPager and 2 the included
                                // search bar binding.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 3, SearchScreenBinding.includedLayouts, null);
                                SearchBarBinding searchInput = (SearchBarBinding) mapped[2];
                                ViewPager switcher = (ViewPager) mapped[1];
                                // The included search bar from slot 2 comes before the ViewPager
                                // from slot 1 in the constructor.
                                SearchScreenBinding search = new SearchScreenBinding(component, view, searchInput, switcher);
                                binding = search;
                                search.dirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                // The include is read back from headerView and attached only when
                                // non-null, after the root tag is cleared.
                                ViewDataBinding included = search.headerView;
                                if (included != null) {
                                    BindingAccess.setContainedBinding(binding, included);
                                }
                                // The ViewPager's tag is cleared through the field named
                                // viewSwitcher, which was filled from slot 1.
                                search.pager.setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                search.invalidateAll();
                                break;
                            }
                        case 309:
                            {
                                if (!"layout/seller_grade_bottom_dialog_view_0".equals(tagObj)) {
                                    String message = "The tag for seller_grade_bottom_dialog_view is invalid. Received: " +
                                            tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                Object viewsWithIds = SellerGradeBottomDialogViewBindingImpl.sViewsWithIds;
                                // Eleven slots with
                                // SellerGradeBottomDialogViewBindingImpl.sViewsWithIds. The
                                // highest index cast is 10. The root at 0 is a
                                // RoundedConstraintLayout.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 11, null,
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
                                // The constructor takes only the view, the int 0 and the
                                // component. None of the cast children is passed.
                                SellerGradeBottomDialogViewBindingImpl sellerGrade = new SellerGradeBottomDialogViewBindingImpl(view, 0, component);
                                binding = sellerGrade;
                                sellerGrade.mDirtyFlags = -1L;
                                ((RoundedConstraintLayout) mapped[0]).setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                sellerGrade.invalidateAll();
                                break;
                            }
                        case 310:
                            {
                                if (!"layout/service_quality_dialog_view_0".equals(tagObj)) {
                                    String message = "The tag for service_quality_dialog_view is invalid. Received: " +
                                            tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                Object viewsWithIds = ImageFrameBinding2.sViewsWithIds;
                                // Ten slots with ImageFrameBinding2.sViewsWithIds. The highest
                                // index cast is 9, and the FrameLayout root at 0 is also a
                                // constructor argument.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 10, null,
                                        ImageFrameBinding2.sViewsWithIds);
                                ImageView imageView = (ImageView) mapped[2];
                                FrameLayout container = (FrameLayout) mapped[0];
                                TextView textView7 = (TextView) mapped[7];
                                TextView textView6 = (TextView) mapped[6];
                                TextView textView5 = (TextView) mapped[5];
                                TextView textView4 = (TextView) mapped[4];
                                TextView textView9 = (TextView) mapped[9];
                                TextView textView8 = (TextView) mapped[8];
                                TextView textView1 = (TextView) mapped[1];
                                View childView3 = (View) mapped[3];
                                // Only the ImageView from slot 2 and the root frame from slot 0 go
                                // to the constructor.
                                ImageFrameBinding2 serviceQuality =
                                        new ImageFrameBinding2(component, view, imageView, container);
                                serviceQuality.mDirtyFlags = -1L;
                                serviceQuality.frameLayout.setTag(null);
                                BindingAccess.setRootTag(serviceQuality, view);
                                serviceQuality.invalidateAll();
                                // binding is assigned after invalidateAll here, not right after
                                // construction. Nothing reads binding in between, because
                                // setRootTag is called with serviceQuality.
                                binding = serviceQuality;
                                break;
                            }
                        case 311:
                            if (!"layout/settings_view_0".equals(tagObj)) {
                                String message = "The tag for settings_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // settings_view, index 311, uses SettingsNavDestBinding.
                            binding = new SettingsNavDestBinding(component, view);
                            break;
                        case 312:
                            if (!"layout/shorts_curation_item_view_0".equals(tagObj)) {
                                String message = "The tag for shorts_curation_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new VideoItemBinding5(component, view);
                            break;
                        case 313:
                            if (!"layout/shorts_curation_more_item_view_0".equals(tagObj)) {
                                String message = "The tag for shorts_curation_more_item_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ShortsCurationMoreItemViewBindingImpl(component, view);
                            break;
                        case 314:
                            if (!"layout/start_flash_product_view_0".equals(tagObj)) {
                                String message = "The tag for start_flash_product_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // start_flash_product_view, index 314, uses
                            // StartBelteFenViewBindingImpl from the binding package.
                            binding = new StartBelteFenViewBindingImpl(component, view);
                            break;
                        case 315:
                            if (!"layout/store_item_banner_view_0".equals(tagObj)) {
                                String message = "The tag for store_item_banner_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemBannerViewBindingImpl(component, view);
                            break;
                        case 316:
                            if (!"layout/store_item_cart_products_view_0".equals(tagObj)) {
                                String message = "The tag for store_item_cart_products_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemCartProductsViewBindingImpl(component, view);
                            break;
                        case 317:
                            if (!"layout/store_item_history_products_view_0".equals(tagObj)) {
                                String message = "The tag for store_item_history_products_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemHistoryProductsViewBindingImpl(component, view);
                            break;
                        case 318:
                            if (!"layout/store_item_hotdeal_products_view_0".equals(tagObj)) {
                                String message = "The tag for store_item_hotdeal_products_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemHotdealProductsViewBindingImpl(component, view);
                            break;
                        case 319:
                            {
                                if (!"layout/store_item_new_products_view_0".equals(tagObj)) {
                                    String message = "The tag for store_item_new_products_view is invalid. Received: " +
                                            tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                Object includes = StoreItemNewProductsViewBindingImpl.sIncludes;
                                // Three slots with the include table of
                                // StoreItemNewProductsViewBindingImpl: the included
                                // NewProductsListBinding at 2 and a title TextView at 1.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 3, StoreItemNewProductsViewBindingImpl.sIncludes, null);
                                NewProductsListBinding productList = (NewProductsListBinding) mapped[2];
                                TextView titleText = (TextView) mapped[1];
                                StoreItemNewProductsViewBindingImpl newProducts =
                                        new StoreItemNewProductsViewBindingImpl(component, view, productList, titleText);
                                binding = newProducts;
                                newProducts.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                // The include is read back from productList and attached if
                                // non-null. Then the title's tag is cleared.
                                ViewDataBinding included = newProducts.productList;
                                if (included != null) {
                                    BindingAccess.setContainedBinding(binding, included);
                                }
                                newProducts.titleText.setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                newProducts.invalidateAll();
                                break;
                            }
                        case 320:
                            if (!"layout/store_item_price_filter_products_view_0".equals(tagObj)) {
                                String message = "The tag for store_item_price_filter_products_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemPriceFilterProductsViewBindingImpl(component, view);
                            break;
                        case 321:
                            if (!"layout/store_item_product_view_0".equals(tagObj)) {
                                String message = "The tag for store_item_product_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemProductViewBindingImpl(component, view);
                            break;
                        case 322:
                            if (!"layout/store_item_reviewed_products_view_0".equals(tagObj)) {
                                String message = "The tag for store_item_reviewed_products_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemReviewedProductsViewBindingImpl(component, view);
                            break;
                        case 323:
                            if (!"layout/store_item_title_view_0".equals(tagObj)) {
                                String message = "The tag for store_item_title_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // store_item_title_view, index 323, uses StoreItemTitleViewBinding
                            // from app.ui.binding. The other store_item layouts use Impl classes
                            // from the binding package.
                            binding = new StoreItemTitleViewBinding(component, view);
                            break;
                        case 324:
                            if (!"layout/store_item_topic_tabs_view_0".equals(tagObj)) {
                                String message = "The tag for store_item_topic_tabs_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreItemTopicTabsViewBindingImpl(component, view);
                            break;
                        case 325:
                            if (!"layout/store_product_search_view_0".equals(tagObj)) {
                                String message = "The tag for store_product_search_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoreProductSearchViewBindingImpl(component, view);
                            break;
                        case 326:
                            if (!"layout/store_view_0".equals(tagObj)) {
                                String message = "The tag for store_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // store_view, index 326, uses TitleBarBinding4.
                            binding = new TitleBarBinding4(component, view);
                            break;
                        case 327:
                            if (!"layout/story_more_item_view_0".equals(tagObj)) {
                                String message = "The tag for story_more_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StoryMoreItemViewBinding(component, view);
                            break;
                        case 328:
                            if (!"layout/streamer_v2_view_0".equals(tagObj)) {
                                String message = "The tag for streamer_v2_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StreamerV2ViewBindingImpl(component, view);
                            break;
                        case 329:
                            if (!"layout/streamer_view_0".equals(tagObj)) {
                                String message = "The tag for streamer_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new StreamerViewBindingImpl(component, view);
                            break;
                        case 330:
                            if (!"layout/switcher_tab_view_0".equals(tagObj)) {
                                String message = "The tag for switcher_tab_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // switcher_tab_view, index 330, uses TabLayoutBinding.
                            binding = new TabLayoutBinding(component, view);
                            break;
                        case 331:
                            if (!"layout/tab_category_item_view_0".equals(tagObj)) {
                                String message = "The tag for tab_category_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TabCategoryItemViewBindingImpl(component, view);
                            break;
                        case 332:
                            if (!"layout/tab_item_view_0".equals(tagObj)) {
                                String message = "The tag for tab_item_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TabItemViewBindingImpl(component, view);
                            break;
                        case 333:
                            if (!"layout/tag_edit_view_0".equals(tagObj)) {
                                String message = "The tag for tag_edit_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // tag_edit_view, index 333, uses SearchInputBinding2.
                            binding = new SearchInputBinding2(component, view);
                            break;
                        case 334:
                            if (!"layout/terms_and_policy_view_0".equals(tagObj)) {
                                String message = "The tag for terms_and_policy_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new SettingsBinding9(component, view);
                            break;
                        case 335:
                            if (!"layout/text_report_dialog_view_0".equals(tagObj)) {
                                String message = "The tag for text_report_dialog_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TextReportDialogViewBindingImpl(component, view);
                            break;
                        case 336:
                            {
                                if (!"layout/time_deal_dialog_view_0".equals(tagObj)) {
                                    String message = "The tag for time_deal_dialog_view is invalid. Received: " + tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                Object viewsWithIds = CardActionBinding.viewIdMap;
                                // Five slots with CardActionBinding.viewIdMap: a FrameLayout root
                                // at 0, an ImageButton at 1, an ImageView at 2 and TextViews at 3
                                // and 4.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 5, null, CardActionBinding.viewIdMap);
                                FrameLayout container = (FrameLayout) mapped[0];
                                ImageView imageView2 = (ImageView) mapped[2];
                                ImageButton imageButton = (ImageButton) mapped[1];
                                TextView textView4 = (TextView) mapped[4];
                                TextView textView3 = (TextView) mapped[3];
                                // The constructor takes slots 0, 1, 4 and 3. The ImageView from
                                // slot 2 is not passed.
                                CardActionBinding timeDeal =
                                        new CardActionBinding(component, view, container, imageButton, textView4, textView3);
                                timeDeal.mDirtyFlags = -1L;
                                timeDeal.frameLayout.setTag(null);
                                BindingAccess.setRootTag(timeDeal, view);
                                timeDeal.invalidateAll();
                                // As at index 310, binding is assigned last, after invalidateAll,
                                // and the break then returns it.
                                binding = timeDeal;
                                break;
                            }
                        case 337:
                            if (!"layout/time_deal_product_item_multiple_view_0".equals(tagObj)) {
                                String message = "The tag for time_deal_product_item_multiple_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TimeDealProductItemMultipleViewBindingImpl(component, view);
                            break;
                        case 338:
                            if (!"layout/time_deal_product_item_single_view_0".equals(tagObj)) {
                                String message = "The tag for time_deal_product_item_single_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TimeDealProductItemSingleViewBindingImpl(component, view);
                            break;
                        case 339:
                            {
                                if (!"layout/top_one_select_dialog_0".equals(tagObj)) {
                                    String message = "The tag for top_one_select_dialog is invalid. Received: " + tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                Object viewsWithIds = TripleLabelBinding.viewIndexes;
                                // Four slots with TripleLabelBinding.viewIndexes: three TextViews
                                // at 1, 2 and 3.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 4, null, TripleLabelBinding.viewIndexes);
                                TextView textView2 = (TextView) mapped[2];
                                TextView textView1 = (TextView) mapped[1];
                                TextView textView3 = (TextView) mapped[3];
                                TripleLabelBinding topOneSelect =
                                        new TripleLabelBinding(component, view, textView2, textView1, textView3);
                                binding = topOneSelect;
                                // TripleLabelBinding uses dirtyFlags, not mDirtyFlags.
                                topOneSelect.dirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                topOneSelect.invalidateAll();
                                break;
                            }
                        case 340:
                            if (!"layout/topic_tabs_item_banner_view_0".equals(tagObj)) {
                                String message = "The tag for topic_tabs_item_banner_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TopicTabsItemBannerViewBindingImpl(component, view);
                            break;
                        case 341:
                            if (!"layout/topic_tabs_item_edited_product_view_0".equals(tagObj)) {
                                String message = "The tag for topic_tabs_item_edited_product_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TopicTabsItemEditedProductViewBindingImpl(component, view);
                            break;
                        case 342:
                            if (!"layout/topic_tabs_item_product_ranking_view_0".equals(tagObj)) {
                                String message = "The tag for topic_tabs_item_product_ranking_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TopicTabsItemProductRankingViewBindingImpl(component, view);
                            break;
                        case 343:
                            if (!"layout/topic_tabs_item_time_deal_product_view_0".equals(tagObj)) {
                                String message = "The tag for topic_tabs_item_time_deal_product_view is invalid. Received: " +
                                        tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TopicTabsItemTimeDealProductViewBindingImpl(component, view);
                            break;
                        case 344:
                            {
                                if (!"layout/transparent_view_0".equals(tagObj)) {
                                    String message = "The tag for transparent_view is invalid. Received: " + tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                // One slot, the root ConstraintLayout, with no children to cast.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 1, null, null);
                                // This uses the component, view and int constructor.
                                PlainBinding transparent = new PlainBinding(component, view, 0);
                                binding = transparent;
                                transparent.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                transparent.invalidateAll();
                                break;
                            }
                        case 345:
                            if (!"layout/unfollow_dialog_view_0".equals(tagObj)) {
                                String message = "The tag for unfollow_dialog_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // unfollow_dialog_view, index 345, uses SwitchRowBinding2.
                            binding = new SwitchRowBinding2(component, view);
                            break;
                        case 346:
                            if (!"layout/user_list_view_0".equals(tagObj)) {
                                String message = "The tag for user_list_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new ListScreenBinding2(component, view);
                            break;
                        case 347:
                            if (!"layout/user_page_view_0".equals(tagObj)) {
                                String message = "The tag for user_page_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TitleBarBinding2(component, view);
                            break;
                        case 348:
                            if (!"layout/video_error_feedback_view_0".equals(tagObj)) {
                                String message = "The tag for video_error_feedback_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new TitleBinding(component, view);
                            break;
                        case 349:
                            {
                                if (!"layout/video_no_interaction_view_0".equals(tagObj)) {
                                    String message = "The tag for video_no_interaction_view is invalid. Received: " +
                                            tagObj;
                                    throw new IllegalArgumentException(message);
                                }
                                // One slot again: the root ConstraintLayout alone.
                                Object[] mapped = BindingAccess.mapBindings(component, view, 1, null, null);
                                // The binding is built from the view, the int 0 and the component,
                                // with no child views.
                                VideoNoInteractionViewBindingImpl noInteraction = new VideoNoInteractionViewBindingImpl(view, 0, component);
                                binding = noInteraction;
                                noInteraction.mDirtyFlags = -1L;
                                ((ConstraintLayout) mapped[0]).setTag(null);
                                BindingAccess.setRootTag(binding, view);
                                noInteraction.invalidateAll();
                                break;
                            }
                        case 350:
                            if (!"layout/video_top_banner_view_0".equals(tagObj)) {
                                String message = "The tag for video_top_banner_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // video_top_banner_view, index 350, uses WelriViaViewBindingImpl and
                            // is the last case of block 6.
                            binding = new WelriViaViewBindingImpl(component, view);
                            break;
                        default:
                            break;
                    }
                    // binding is null only if no case in 301 to 350 matched.
                    return binding;
                case 7:
                    // Block 7 holds the last three indexes, 351 to 353.
                    switch (mLayoutId) {
                        case 351:
                            if (!"layout/web_flow_dialog_view_0".equals(tagObj)) {
                                String message = "The tag for web_flow_dialog_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // Trace: resource id 2131559335 gives index 351, block (351 - 1) / 50
                            // = 7, and the tag layout/web_flow_dialog_view_0 selects
                            // WebDestinationBinding.
                            binding = new WebDestinationBinding(component, view);
                            break;
                        case 352:
                            if (!"layout/web_flow_view_0".equals(tagObj)) {
                                String message = "The tag for web_flow_view is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            // MainTabShoppingWebBinding is imported from the package databinding,
                            // not app.ui.binding or binding.
                            binding = new MainTabShoppingWebBinding(component, view);
                            break;
                        // web_fragment pairs with WebFragmentBinding, a class name that
                        // does not follow the layout name.
                        case 353:
                            if (!"layout/web_fragment_0".equals(tagObj)) {
                                String message = "The tag for web_fragment is invalid. Received: " + tagObj;
                                throw new IllegalArgumentException(message);
                            }
                            binding = new WebFragmentBinding(component, view);
                            break;
                        default:
                            break;
                    }
                    // binding is null here only when no case in 351 to 353 matched.
                    return binding;
                default:
                    break;
            }
        }
        // Reached when the lookup gave 0, meaning the resource id has no entry in the table.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // An empty array gives null without reading INTERNAL_LAYOUT_ID_LOOKUP.
        if (view.length == 0) {
            return null;
        }
        // The tag check runs only for a known layout id and looks at the first view only. After
        // the check the method returns null, so it never builds a binding from a view array.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Both a known id with a tagged first view and an unknown id end here with null.
        return null;
    }

    /**
     * Maps a root tag string back to its layout resource id. 0 is used for both a null tag and an
     * unknown tag.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Trace: "layout/web_fragment_0" gives 2131559337, which INTERNAL_LAYOUT_ID_LOOKUP maps to
        // index 353. "layout/badge_view_0" gives 2131558443, which maps to index 13.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test guards the unboxing. A tag missing from sKeys returns 0 instead of
        // throwing NullPointerException.
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    /**
     * Holder for the tag table. As a nested static class it is initialized on the first use of
     * sKeys, which is the first getLayoutId call with a non-null tag, not when the outer class
     * loads.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * With a requested capacity of 353, HashMap rounds its table up to 512 buckets, giving a
         * resize threshold of 512 × 0.75 = 384. The 353 entries therefore fit without a resize.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(353);

      static {
        // Each tag follows layout/<name>_0 and is paired with the same resource id that
        // INTERNAL_LAYOUT_ID_LOOKUP uses as its key. Both tables have 353 entries and must be
        // changed together.
        sKeys.put("layout/activity_view_0", 2131558430);
        sKeys.put("layout/all_chat_view_0", 2131558432);
        sKeys.put("layout/all_live_information_dialog_0", 2131558433);
        sKeys.put("layout/answer_input_view_0", 2131558434);
        sKeys.put("layout/auction_history_dialog_view_0", 2131558435);
        sKeys.put("layout/auction_history_item_view_0", 2131558436);
        sKeys.put("layout/auction_price_unit_item_view_0", 2131558437);
        sKeys.put("layout/auction_price_unit_select_dialog_view_0", 2131558438);
        sKeys.put("layout/auction_result_history_item_view_0", 2131558439);
        sKeys.put("layout/auction_result_view_0", 2131558440);
        sKeys.put("layout/auction_start_dialog_view_0", 2131558441);
        sKeys.put("layout/bad_network_dialog_view_0", 2131558442);
        sKeys.put("layout/badge_view_0", 2131558443);
        sKeys.put("layout/banner_item_multi_image_view_0", 2131558444);
        sKeys.put("layout/banner_item_multiple_view_0", 2131558445);
        sKeys.put("layout/banner_item_single_view_0", 2131558446);
        sKeys.put("layout/banners_item_view_0", 2131558447);
        // As in INTERNAL_LAYOUT_ID_LOOKUP, 2131558448 has no entry, so no tag leads to it and both
        // directions skip the same resource id.
        sKeys.put("layout/block_user_item_view_full_width_0", 2131558449);
        sKeys.put("layout/blur_image_fragment_0", 2131558450);
        sKeys.put("layout/bottom_aligned_tip_dialog_0", 2131558461);
        sKeys.put("layout/bottom_banner_view_0", 2131558462);
        sKeys.put("layout/business_license_view_0", 2131558513);
        sKeys.put("layout/camera_view_0", 2131558518);
        sKeys.put("layout/capture_flash_product_view_0", 2131558519);
        sKeys.put("layout/capture_mode_view_0", 2131558520);
        sKeys.put("layout/capture_result_view_0", 2131558521);
        sKeys.put("layout/card_item_following_story_view_0", 2131558522);
        sKeys.put("layout/card_item_horizontal_banners_view_0", 2131558523);
        sKeys.put("layout/card_item_horizontal_sellers_view_0", 2131558524);
        sKeys.put("layout/card_item_review_view_0", 2131558525);
        sKeys.put("layout/card_item_text_view_0", 2131558526);
        sKeys.put("layout/card_list_view_0", 2131558527);
        sKeys.put("layout/cart_product_item_view_0", 2131558528);
        sKeys.put("layout/category_contents_view_0", 2131558529);
        sKeys.put("layout/category_selection_item_view_0", 2131558534);
        sKeys.put("layout/category_selection_view_0", 2131558535);
        sKeys.put("layout/chat_input_view_0", 2131558675);
        sKeys.put("layout/comment_dialog_view_0", 2131558684);
        sKeys.put("layout/comment_input_view_0", 2131558685);
        sKeys.put("layout/comment_item_view_comment_0", 2131558686);
        sKeys.put("layout/comment_item_view_reply_0", 2131558687);
        sKeys.put("layout/comment_list_view_0", 2131558688);
        sKeys.put("layout/comment_view_0", 2131558689);
        sKeys.put("layout/common_bottom_navigation_tab_view_0", 2131558690);
        sKeys.put("layout/common_item_banner_view_0", 2131558691);
        sKeys.put("layout/common_item_core_live_content_view_0", 2131558692);
        sKeys.put("layout/common_item_full_width_content_view_0", 2131558693);
        sKeys.put("layout/common_item_full_width_product_view_0", 2131558694);
        sKeys.put("layout/common_item_full_width_user_view_0", 2131558695);
        sKeys.put("layout/common_item_gripper_view_0", 2131558696);
        sKeys.put("layout/common_item_more_view_0", 2131558697);
        sKeys.put("layout/common_item_product_grid_paging_view_0", 2131558698);
        sKeys.put("layout/common_item_product_grid_view_0", 2131558699);
        sKeys.put("layout/common_item_product_list_option_menu_view_0", 2131558700);
        sKeys.put("layout/common_item_product_tag_icon_grid_view_0", 2131558701);
        sKeys.put("layout/common_item_product_tag_name_grid_view_0", 2131558702);
        sKeys.put("layout/common_item_product_tag_name_view_0", 2131558703);
        sKeys.put("layout/common_item_simple_product_view_0", 2131558704);
        sKeys.put("layout/common_item_square_content_view_0", 2131558705);
        sKeys.put("layout/common_item_square_product_view_0", 2131558706);
        sKeys.put("layout/common_rounded_selector_item_view_0", 2131558708);
        sKeys.put("layout/company_info_item_view_0", 2131558711);
        sKeys.put("layout/consumer_draw_result_item_view_0", 2131558712);
        sKeys.put("layout/consumer_draw_result_list_view_0", 2131558713);
        sKeys.put("layout/consumer_hands_up_result_item_view_0", 2131558714);
        sKeys.put("layout/consumer_hands_up_result_list_view_0", 2131558715);
        sKeys.put("layout/content_exhibition_view_0", 2131558717);
        sKeys.put("layout/content_grid_view_0", 2131558719);
        sKeys.put("layout/content_list_view_0", 2131558720);
        sKeys.put("layout/content_notice_view_0", 2131558721);
        sKeys.put("layout/content_notice_with_qn_a_dialog_view_0", 2131558722);
        sKeys.put("layout/content_notification_view_0", 2131558723);
        sKeys.put("layout/content_play_guide_view_0", 2131558724);
        sKeys.put("layout/content_player_tracking_view_0", 2131558726);
        sKeys.put("layout/content_player_view_0", 2131558727);
        sKeys.put("layout/content_qn_a_answer_item_view_0", 2131558729);
        sKeys.put("layout/content_qn_a_item_view_0", 2131558730);
        sKeys.put("layout/content_qn_a_view_0", 2131558731);
        sKeys.put("layout/content_recommend_tab_view_0", 2131558732);
        sKeys.put("layout/content_recommend_view_0", 2131558733);
        sKeys.put("layout/content_report_dialog_view_0", 2131558734);
        sKeys.put("layout/content_tag_item_view_0", 2131558735);
        sKeys.put("layout/content_tag_view_0", 2131558736);
        sKeys.put("layout/contents_play_view_0", 2131558737);
        sKeys.put("layout/contents_view_0", 2131558740);
        sKeys.put("layout/count_button_view_0", 2131558741);
        sKeys.put("layout/coupons_view_0", 2131558743);
        sKeys.put("layout/create_reservation_view_0", 2131558744);
        sKeys.put("layout/customer_service_view_0", 2131558747);
        sKeys.put("layout/detail_image_slide_view_0", 2131558764);
        sKeys.put("layout/detail_images_flash_product_view_0", 2131558765);
        sKeys.put("layout/dice_result_dialog_view_0", 2131558766);
        sKeys.put("layout/dice_result_item_view_0", 2131558767);
        sKeys.put("layout/discover_content_ranking_item_view_0", 2131558768);
        sKeys.put("layout/discover_gripper_ranking_item_view_0", 2131558769);
        sKeys.put("layout/discover_item_banners_view_0", 2131558770);
        sKeys.put("layout/discover_item_core_live_item_view_0", 2131558771);
        sKeys.put("layout/discover_item_empty_menu_item_view_0", 2131558772);
        sKeys.put("layout/discover_item_media_carousel_view_0", 2131558773);
        sKeys.put("layout/discover_item_media_grid_view_0", 2131558774);
        sKeys.put("layout/discover_item_media_item_view_0", 2131558775);
        sKeys.put("layout/discover_item_menu_item_view_0", 2131558776);
        sKeys.put("layout/discover_item_menu_list_view_0", 2131558777);
        sKeys.put("layout/discover_item_middle_banner_view_0", 2131558778);
        sKeys.put("layout/discover_item_nearby_content_view_0", 2131558779);
        sKeys.put("layout/discover_item_popular_story_view_0", 2131558780);
        sKeys.put("layout/discover_item_product_category_tab_view_0", 2131558781);
        sKeys.put("layout/discover_item_promotion_media_item_view_0", 2131558782);
        sKeys.put("layout/discover_item_promotion_more_item_view_0", 2131558783);
        sKeys.put("layout/discover_item_promotion_product_item_view_0", 2131558784);
        sKeys.put("layout/discover_item_promotion_view_0", 2131558785);
        sKeys.put("layout/discover_item_ranking_tab_view_0", 2131558786);
        sKeys.put("layout/discover_item_recommend_channel_menu_item_view_0", 2131558787);
        sKeys.put("layout/discover_item_recommend_user_view_0", 2131558788);
        sKeys.put("layout/discover_item_shorts_content_view_0", 2131558789);
        sKeys.put("layout/discover_item_shorts_curation_view_0", 2131558790);
        sKeys.put("layout/discover_item_text_with_tip_view_0", 2131558791);
        sKeys.put("layout/discover_item_video_top_banner_view_0", 2131558792);
        sKeys.put("layout/discover_product_ranking_item_view_0", 2131558793);
        sKeys.put("layout/discover_story_item_view_0", 2131558794);
        sKeys.put("layout/discover_view_0", 2131558795);
        // These two tags lead to 2131558796 and 2131558797, which the index table maps to 122 and
        // 123, the inline cases in createBindingForLayout2.
        sKeys.put("layout/dormant_account_auth_select_view_0", 2131558796);
        sKeys.put("layout/dormant_account_auth_view_0", 2131558797);
        sKeys.put("layout/draw_profiles_result_view_0", 2131558801);
        sKeys.put("layout/draw_result_view_0", 2131558802);
        sKeys.put("layout/edit_game_info_dialog_view_0", 2131558803);
        sKeys.put("layout/edit_live_cast_view_0", 2131558804);
        sKeys.put("layout/edit_non_live_view_0", 2131558805);
        sKeys.put("layout/edit_profile_consumer_view_0", 2131558806);
        sKeys.put("layout/edit_profile_influencer_view_0", 2131558807);
        sKeys.put("layout/edit_profile_view_0", 2131558808);
        sKeys.put("layout/edited_product_item_multiple_view_0", 2131558809);
        sKeys.put("layout/edited_product_item_single_view_0", 2131558810);
        sKeys.put("layout/edited_small_product_item_view_0", 2131558811);
        sKeys.put("layout/email_auth_view_0", 2131558812);
        sKeys.put("layout/email_connect_view_0", 2131558813);
        sKeys.put("layout/enroll_flash_product_view_0", 2131558815);
        sKeys.put("layout/event_catch_view_0", 2131558816);
        sKeys.put("layout/experiment_discover_item_banner_view_0", 2131558828);
        sKeys.put("layout/experiment_discover_item_core_live_view_0", 2131558829);
        sKeys.put("layout/feed_contents_play_view_0", 2131558836);
        sKeys.put("layout/filter_control_view_0", 2131558863);
        sKeys.put("layout/filter_item_view_0", 2131558864);
        sKeys.put("layout/flash_product_control_view_0", 2131558866);
        sKeys.put("layout/flash_product_detail_image_add_item_view_0", 2131558867);
        sKeys.put("layout/flash_product_detail_image_item_view_0", 2131558868);
        sKeys.put("layout/flash_product_dialog_view_0", 2131558869);
        sKeys.put("layout/following_story_item_view_0", 2131558870);
        sKeys.put("layout/following_user_list_view_0", 2131558871);
        sKeys.put("layout/following_view_0", 2131558872);
        sKeys.put("layout/game_and_chat_input_view_0", 2131558882);
        sKeys.put("layout/game_auction_manage_view_0", 2131558883);
        sKeys.put("layout/game_auction_view_0", 2131558884);
        sKeys.put("layout/game_dice_view_0", 2131558885);
        sKeys.put("layout/game_hands_up_container_view_0", 2131558886);
        sKeys.put("layout/game_hands_up_simple_view_0", 2131558887);
        sKeys.put("layout/game_hands_up_view_0", 2131558888);
        sKeys.put("layout/game_initial_quiz_view_0", 2131558889);
        sKeys.put("layout/game_item_view_0", 2131558890);
        sKeys.put("layout/game_o_x_view_0", 2131558891);
        sKeys.put("layout/game_result_dialog_view_0", 2131558892);
        sKeys.put("layout/game_result_top_view_0", 2131558893);
        sKeys.put("layout/game_simple_view_0", 2131558894);
        sKeys.put("layout/game_view_0", 2131558895);
        sKeys.put("layout/grip_live_notification_setting_view_0", 2131558905);
        sKeys.put("layout/grip_live_sign_in_select_dialog_view_0", 2131558908);
        sKeys.put("layout/grip_run_push_dialog_fragment_0", 2131558912);
        sKeys.put("layout/grip_streaming_count_down_view_0", 2131558918);
        sKeys.put("layout/grip_streaming_fragment_0", 2131558919);
        sKeys.put("layout/grip_streaming_info_view_0", 2131558920);
        sKeys.put("layout/grip_streaming_interaction_view_0", 2131558921);
        sKeys.put("layout/grip_streaming_network_check_view_0", 2131558922);
        sKeys.put("layout/grip_streaming_start_view_0", 2131558923);
        sKeys.put("layout/grip_update_streaming_fragment_0", 2131558926);
        sKeys.put("layout/gripper_ranking_tab_detail_view_0", 2131558927);
        sKeys.put("layout/group_purchase_guide_dialog_view_0", 2131558928);
        sKeys.put("layout/group_purchase_result_dialog_view_0", 2131558930);
        sKeys.put("layout/hands_up_rank_animation_view_0", 2131558933);
        sKeys.put("layout/hands_up_result_view_0", 2131558935);
        sKeys.put("layout/headered_content_grid_view_0", 2131558941);
        sKeys.put("layout/headered_product_list_view_0", 2131558942);
        sKeys.put("layout/high_ranking_item_view_0", 2131558943);
        sKeys.put("layout/horizontal_banners_item_view_0", 2131558945);
        sKeys.put("layout/horizontal_sellers_item_more_view_0", 2131558946);
        sKeys.put("layout/horizontal_sellers_item_seller_view_0", 2131558947);
        sKeys.put("layout/hotdeal_product_item_product_view_0", 2131558948);
        sKeys.put("layout/id_password_login_view_0", 2131558949);
        sKeys.put("layout/in_app_push_view_0", 2131558957);
        sKeys.put("layout/initial_quiz_result_view_0", 2131558960);
        sKeys.put("layout/initial_quiz_start_dialog_view_0", 2131558961);
        sKeys.put("layout/join_view_0", 2131558966);
        sKeys.put("layout/keyword_item_view_0", 2131558967);
        sKeys.put("layout/leave_check_dialog_0", 2131558968);
        sKeys.put("layout/leave_view_0", 2131558969);
        sKeys.put("layout/like_animation_view_0", 2131558976);
        sKeys.put("layout/limit_quantity_guide_dialog_view_0", 2131558977);
        sKeys.put("layout/live_cast_guide_item_view_0", 2131558979);
        sKeys.put("layout/live_cast_guide_view_0", 2131558980);
        sKeys.put("layout/live_finished_feedback_view_0", 2131558984);
        sKeys.put("layout/live_interaction_view_0", 2131558985);
        sKeys.put("layout/live_reservation_item_view_0", 2131558987);
        sKeys.put("layout/live_reservation_list_view_0", 2131558988);
        sKeys.put("layout/live_resume_view_0", 2131558989);
        sKeys.put("layout/live_roulette_coupon_view_0", 2131558990);
        sKeys.put("layout/live_roulette_view_0", 2131558992);
        sKeys.put("layout/live_supplementary_view_0", 2131558993);
        sKeys.put("layout/live_tutorial_view_0", 2131558994);
        sKeys.put("layout/live_ui_view_0", 2131558995);
        sKeys.put("layout/live_user_profile_view_0", 2131558997);
        sKeys.put("layout/live_view_0", 2131558998);
        sKeys.put("layout/login_help_dialog_0", 2131558999);
        sKeys.put("layout/login_manage_view_0", 2131559000);
        sKeys.put("layout/low_ranking_item_view_0", 2131559001);
        sKeys.put("layout/main_nav_view_0", 2131559008);
        sKeys.put("layout/main_tab_view_0", 2131559009);
        sKeys.put("layout/make_highlight_interaction_view_0", 2131559010);
        sKeys.put("layout/make_highlight_view_0", 2131559011);
        sKeys.put("layout/media_carousel_more_item_view_0", 2131559029);
        sKeys.put("layout/media_tab_item_view_0", 2131559030);
        sKeys.put("layout/mission_event_push_view_0", 2131559040);
        sKeys.put("layout/modify_phone_number_view_0", 2131559041);
        sKeys.put("layout/more_following_story_item_view_0", 2131559042);
        sKeys.put("layout/more_ranking_item_view_0", 2131559043);
        sKeys.put("layout/my_history_view_0", 2131559076);
        sKeys.put("layout/my_page_view_0", 2131559077);
        sKeys.put("layout/my_shopping_consumer_profile_view_0", 2131559078);
        sKeys.put("layout/my_shopping_point_view_0", 2131559080);
        sKeys.put("layout/my_shopping_view_0", 2131559081);
        sKeys.put("layout/non_live_edit_highlight_view_0", 2131559084);
        sKeys.put("layout/non_live_finished_feedback_view_0", 2131559085);
        sKeys.put("layout/non_live_interaction_view_0", 2131559086);
        sKeys.put("layout/non_live_supplementary_view_0", 2131559087);
        sKeys.put("layout/non_live_tutorial_view_0", 2131559088);
        sKeys.put("layout/non_live_ui_view_0", 2131559089);
        sKeys.put("layout/non_live_view_0", 2131559090);
        sKeys.put("layout/noti_item_view_type1_0", 2131559092);
        sKeys.put("layout/noti_item_view_type2_0", 2131559093);
        sKeys.put("layout/noti_item_view_type3_0", 2131559094);
        sKeys.put("layout/noti_item_view_type4_0", 2131559095);
        sKeys.put("layout/notice_filter_item_view_0", 2131559096);
        sKeys.put("layout/notice_filter_view_0", 2131559097);
        sKeys.put("layout/notice_list_view_0", 2131559098);
        sKeys.put("layout/notification_settings_keyword_view_0", 2131559107);
        sKeys.put("layout/optional_personal_info_view_0", 2131559124);
        sKeys.put("layout/ox_result_dialog_view_0", 2131559125);
        sKeys.put("layout/ox_start_dialog_view_0", 2131559126);
        sKeys.put("layout/personal_info_view_0", 2131559127);
        sKeys.put("layout/producer_game_result_item_view_0", 2131559131);
        sKeys.put("layout/producer_game_result_list_view_0", 2131559132);
        sKeys.put("layout/producer_reviews_view_0", 2131559133);
        // The tag for index 251, the first inline case in getDataBinder, with resource id
        // 2131559134.
        sKeys.put("layout/product_exhibition_view_0", 2131559134);
        sKeys.put("layout/product_grid_item_product_view_0", 2131559135);
        sKeys.put("layout/product_history_item_view_0", 2131559136);
        sKeys.put("layout/product_list_view_0", 2131559137);
        sKeys.put("layout/product_ranking_item_view_0", 2131559139);
        sKeys.put("layout/product_tag_icon_grid_item_more_view_0", 2131559141);
        sKeys.put("layout/product_tag_icon_grid_item_tag_view_0", 2131559142);
        sKeys.put("layout/product_tag_image_view_0", 2131559143);
        sKeys.put("layout/product_tag_item_featured_view_0", 2131559144);
        sKeys.put("layout/product_tag_name_list_view_0", 2131559145);
        sKeys.put("layout/product_tag_nav_view_0", 2131559146);
        sKeys.put("layout/product_tag_view_0", 2131559147);
        sKeys.put("layout/product_wish_view_0", 2131559148);
        sKeys.put("layout/profile_additional_product_list_view_0", 2131559149);
        sKeys.put("layout/profile_navigation_tab_view_0", 2131559151);
        sKeys.put("layout/profile_product_stand_item_view_0", 2131559152);
        sKeys.put("layout/profile_products_view_0", 2131559153);
        sKeys.put("layout/profile_recent_story_view_0", 2131559155);
        sKeys.put("layout/profile_recommend_product_list_view_0", 2131559156);
        sKeys.put("layout/profile_store_products_view_0", 2131559157);
        sKeys.put("layout/profile_theme_item_view_0", 2131559158);
        sKeys.put("layout/profile_theme_select_view_0", 2131559159);
        sKeys.put("layout/put_in_cart_dialog_view_0", 2131559160);
        sKeys.put("layout/qn_a_input_dialog_view_0", 2131559161);
        sKeys.put("layout/query_item_view_0", 2131559162);
        sKeys.put("layout/ranking_tab_item_view_0", 2131559163);
        sKeys.put("layout/recommend_game_item_view_0", 2131559164);
        sKeys.put("layout/recommend_user_item_more_view_0", 2131559167);
        sKeys.put("layout/recommend_user_item_view_0", 2131559168);
        sKeys.put("layout/recommended_banner_list_view_0", 2131559169);
        sKeys.put("layout/related_query_start_item_view_0", 2131559171);
        sKeys.put("layout/review_card_list_view_0", 2131559181);
        sKeys.put("layout/review_detail_view_0", 2131559182);
        sKeys.put("layout/review_feed_view_0", 2131559183);
        sKeys.put("layout/review_filter_item_view_0", 2131559184);
        sKeys.put("layout/review_filters_view_0", 2131559185);
        sKeys.put("layout/review_history_item_view_0", 2131559186);
        sKeys.put("layout/review_history_view_0", 2131559187);
        sKeys.put("layout/review_list_view_0", 2131559188);
        sKeys.put("layout/review_view_0", 2131559189);
        sKeys.put("layout/reviewed_products_item_view_0", 2131559190);
        sKeys.put("layout/roulette_result_dialog_view_0", 2131559192);
        sKeys.put("layout/roulette_view_0", 2131559193);
        sKeys.put("layout/rounded_filter_item_view_0", 2131559194);
        sKeys.put("layout/schedule_item_more_view_0", 2131559197);
        sKeys.put("layout/schedule_item_schedule_view_0", 2131559198);
        sKeys.put("layout/schedule_list_view_0", 2131559199);
        sKeys.put("layout/schedule_view_0", 2131559200);
        sKeys.put("layout/search_home_recent_product_view_0", 2131559201);
        sKeys.put("layout/search_home_view_0", 2131559202);
        sKeys.put("layout/search_input_view_0", 2131559203);
        sKeys.put("layout/search_product_view_0", 2131559204);
        sKeys.put("layout/search_result_view_0", 2131559205);
        sKeys.put("layout/search_suggest_item_view_0", 2131559206);
        sKeys.put("layout/search_suggest_short_cut_item_view_0", 2131559207);
        sKeys.put("layout/search_suggest_user_item_view_0", 2131559208);
        sKeys.put("layout/search_suggest_view_0", 2131559209);
        sKeys.put("layout/search_view_0", 2131559210);
        sKeys.put("layout/seller_grade_bottom_dialog_view_0", 2131559215);
        sKeys.put("layout/service_quality_dialog_view_0", 2131559218);
        sKeys.put("layout/settings_view_0", 2131559226);
        sKeys.put("layout/shorts_curation_item_view_0", 2131559230);
        sKeys.put("layout/shorts_curation_more_item_view_0", 2131559231);
        sKeys.put("layout/start_flash_product_view_0", 2131559251);
        sKeys.put("layout/store_item_banner_view_0", 2131559252);
        sKeys.put("layout/store_item_cart_products_view_0", 2131559253);
        sKeys.put("layout/store_item_history_products_view_0", 2131559254);
        sKeys.put("layout/store_item_hotdeal_products_view_0", 2131559255);
        sKeys.put("layout/store_item_new_products_view_0", 2131559256);
        sKeys.put("layout/store_item_price_filter_products_view_0", 2131559257);
        sKeys.put("layout/store_item_product_view_0", 2131559258);
        sKeys.put("layout/store_item_reviewed_products_view_0", 2131559259);
        sKeys.put("layout/store_item_title_view_0", 2131559260);
        sKeys.put("layout/store_item_topic_tabs_view_0", 2131559261);
        sKeys.put("layout/store_product_search_view_0", 2131559262);
        sKeys.put("layout/store_view_0", 2131559263);
        sKeys.put("layout/story_more_item_view_0", 2131559276);
        sKeys.put("layout/streamer_v2_view_0", 2131559284);
        sKeys.put("layout/streamer_view_0", 2131559285);
        sKeys.put("layout/switcher_tab_view_0", 2131559291);
        sKeys.put("layout/tab_category_item_view_0", 2131559292);
        sKeys.put("layout/tab_item_view_0", 2131559293);
        sKeys.put("layout/tag_edit_view_0", 2131559294);
        sKeys.put("layout/terms_and_policy_view_0", 2131559297);
        sKeys.put("layout/text_report_dialog_view_0", 2131559298);
        sKeys.put("layout/time_deal_dialog_view_0", 2131559299);
        sKeys.put("layout/time_deal_product_item_multiple_view_0", 2131559300);
        sKeys.put("layout/time_deal_product_item_single_view_0", 2131559301);
        sKeys.put("layout/top_one_select_dialog_0", 2131559308);
        sKeys.put("layout/topic_tabs_item_banner_view_0", 2131559309);
        sKeys.put("layout/topic_tabs_item_edited_product_view_0", 2131559310);
        sKeys.put("layout/topic_tabs_item_product_ranking_view_0", 2131559311);
        sKeys.put("layout/topic_tabs_item_time_deal_product_view_0", 2131559312);
        sKeys.put("layout/transparent_view_0", 2131559313);
        sKeys.put("layout/unfollow_dialog_view_0", 2131559321);
        sKeys.put("layout/user_list_view_0", 2131559324);
        sKeys.put("layout/user_page_view_0", 2131559325);
        sKeys.put("layout/video_error_feedback_view_0", 2131559328);
        sKeys.put("layout/video_no_interaction_view_0", 2131559329);
        sKeys.put("layout/video_top_banner_view_0", 2131559332);
        sKeys.put("layout/web_flow_dialog_view_0", 2131559335);
        sKeys.put("layout/web_flow_view_0", 2131559336);
        // The last tag in the table. Its resource id 2131559337 is also the last key in
        // INTERNAL_LAYOUT_ID_LOOKUP, mapped to index 353.
        sKeys.put("layout/web_fragment_0", 2131559337);
      }
    }
}
