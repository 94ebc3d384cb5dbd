/*
 * Binds the ten required child views of the v2 attendance campaign layout, whose root is a
 * ScrollView, to final fields. inflate builds the tree from the layout resource and hands the root
 * to bind, and bind also accepts a root inflated elsewhere. bind searches for each id in
 * alphabetical order of field name and returns a binding only when all ten are found; otherwise it
 * throws, naming the first missing id. Several fields are application view classes from the
 * campaign and component packages, so each id must be declared with a matching class in the
 * layout.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarSequenceView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActionView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;
import com.zenvitec.booster.internal.feature.component.ImageBanners;
import com.zenvitec.booster.internal.feature.component.SecretReward;
import com.zenvitec.booster.internal.library.ui.Button;

import androidx.viewbinding.ViewBinding;
public final class BstAttendanceCampaignV2ViewBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. It is declared as ScrollView, so bind rejects any other
   * kind of root with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout bottomRibbonBannerLayout;

  /**
   * Typed as CalendarSequenceView. bind casts whatever view carries the calendarView id to that
   * class, so a plain view under that id fails the cast.
   */
  @NonNull
  public final CalendarSequenceView calendarView;

  @NonNull
  public final CampaignActionView campaignActionView;

  @NonNull
  public final LinearLayout campaignDetailLayout;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final ImageBanners imageBanners;

  @NonNull
  public final CampaignNoticeView noticeView;

  @NonNull
  public final SecretReward secretReward;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final LinearLayout topRibbonBannerLayout;

  public BstAttendanceCampaignV2ViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bottomRibbonBannerLayout, @NonNull CalendarSequenceView calendarView,
      @NonNull CampaignActionView campaignActionView, @NonNull LinearLayout campaignDetailLayout,
      @NonNull ImageView centerImageView, @NonNull ImageBanners imageBanners,
      @NonNull CampaignNoticeView noticeView, @NonNull SecretReward secretReward,
      @NonNull Button shareButton, @NonNull LinearLayout topRibbonBannerLayout) {
    this.rootView = rootView;
    this.bottomRibbonBannerLayout = bottomRibbonBannerLayout;
    this.calendarView = calendarView;
    this.campaignActionView = campaignActionView;
    this.campaignDetailLayout = campaignDetailLayout;
    this.centerImageView = centerImageView;
    this.imageBanners = imageBanners;
    this.noticeView = noticeView;
    this.secretReward = secretReward;
    this.shareButton = shareButton;
    this.topRibbonBannerLayout = topRibbonBannerLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BstAttendanceCampaignV2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the returned ScrollView is detached and its layout_
    // attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstAttendanceCampaignV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true. Passing the parent only lets the
    // inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.bst_attendance_campaign_v2_view, parent, false);
    // This needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstAttendanceCampaignV2ViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one aborts with its resource name.
    int id;
    missingId: {
      id = R.id.bottomRibbonBannerLayout;
      // findChildViewById searches the root's descendants, not the root itself, so an id set only
      // on the ScrollView root would not satisfy this lookup.
      LinearLayout bottomRibbonBannerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRibbonBannerLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarSequenceView calendarView = (CalendarSequenceView) ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.campaignActionView;
      CampaignActionView campaignActionView = (CampaignActionView) ViewBindings.findChildViewById(rootView, id);
      if (campaignActionView == null) {
        break missingId;
      }

      id = R.id.campaignDetailLayout;
      LinearLayout campaignDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailLayout == null) {
        break missingId;
      }

      id = R.id.centerImageView;
      ImageView centerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerImageView == null) {
        break missingId;
      }

      id = R.id.imageBanners;
      ImageBanners imageBanners = (ImageBanners) ViewBindings.findChildViewById(rootView, id);
      if (imageBanners == null) {
        break missingId;
      }

      id = R.id.noticeView;
      CampaignNoticeView noticeView = (CampaignNoticeView) ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      // Like the other custom types, a view with this id that is not a SecretReward throws
      // ClassCastException before the null check runs.
      id = R.id.secretReward;
      SecretReward secretReward = (SecretReward) ViewBindings.findChildViewById(rootView, id);
      if (secretReward == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.topRibbonBannerLayout;
      LinearLayout topRibbonBannerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRibbonBannerLayout == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point. The constructor receives the children in the
      // same order as the checks above.
      return new BstAttendanceCampaignV2ViewBinding((ScrollView) rootView,
          bottomRibbonBannerLayout, calendarView, campaignActionView, campaignDetailLayout,
          centerImageView, imageBanners, noticeView, secretReward, shareButton,
          topRibbonBannerLayout);
    }
    // id names the first failed lookup. For example, if noticeView and shareButton were both
    // missing, only noticeView appears in the message, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
