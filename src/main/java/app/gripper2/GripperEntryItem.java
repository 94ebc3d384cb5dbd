/*
 * Adapts a GripperItem to MenuItem2. The constructor reads the gripper's values once into final
 * fields, the getters return those stored values, and refresh reports a click together with an
 * analytics log event.
 */
package app.gripper2;

import format.Format2;

import android.graphics.drawable.Drawable;

import app.common2.BooleanOperator;

import app.menu.MenuItem2;

import analytics.AnalyticsEvent;

import analytics.LogEvent;

import kotlin.text.x_2;

public final class GripperEntryItem implements MenuItem2 {

  public final boolean hasBenefit;
  public final String userName;
  public final String benefit;
  public final int position;
  public final String profileUrl;
  public final Drawable icon;
  public final String categoryName;
  public final boolean live;
  public final GripperItem source;
  public final boolean sellerGradeVisible;

  public GripperEntryItem(final GripperItem source) {
    this.source = source;
    this.userName = source.gripper.getUserName();
    this.profileUrl = source.gripper.getProfileUrl();
    this.live = source.gripper.getLive();
    // position is 1-based, so index 0 gives 1.
    this.position = source.index + 1;
    this.icon = BooleanOperator.toDrawable(
            source.sellerGradeConverter.convert(source.gripper.getSellerGrade()));
    // This is true only when the seller grade is non-null, whatever the converted icon turns out
    // to be.
    this.sellerGradeVisible = source.gripper.getSellerGrade() != null;
    final String categoryName = source.gripper.getCategoryName();
    // Null category names and benefits become empty strings, so these fields are never null.
    this.categoryName = categoryName != null  ?
            categoryName : "";
    final String benefit = source.gripper.getBenefit();
    this.benefit = benefit != null ?
            benefit : "";
    final String benefitText = source.gripper.getBenefit();
    // hasBenefit is false for a null benefit and otherwise the inverse of x_2.A applied to it.
    this.hasBenefit = benefitText != null ?
            !x_2.A(benefitText) : false;
  }

  /**
   * The getters map across the data: title returns the benefit, url the user name, subtitle the
   * category, badge the profile URL, count the position, visible the seller-grade check, selected
   * the live flag and enabled hasBenefit.
   */
  @Override public String getTitle() {
    return this.benefit;
  }

  @Override public String getUrl() {
    return this.userName;
  }

  @Override public String getSubtitle() {
    return this.categoryName;
  }

  @Override public String getBadge() {
    return this.profileUrl;
  }

  @Override public Drawable getIcon() {
    return this.icon;
  }

  @Override public int getCount() {
    return this.position;
  }

  @Override public boolean isVisible() {
    return this.sellerGradeVisible;
  }

  @Override public boolean isSelected() {
    return this.live;
  }

  @Override public boolean isEnabled() {
    return this.hasBenefit;
  }

  @Override public void refresh() {
    // The click handler receives the gripper and a log event carrying the source timestamp, this
    // item's 1-based position and the gripper's user id.
    source.onGripperClicked.invoke(source.gripper,
            new LogEvent("home", Format2.concat(source.viewId, "viewId", "viewId.", source.viewId), "user",
                    new AnalyticsEvent(source.timestamp, null, null, null, null, null, null, this.position,
                            null, null, null, null, null,
                            null, null, null, null, null,
                            null, null, null, null, null,
                            null, null,
                            source.gripper.getUserId(),
                            null, null, null, null, null,
                            null, null, null, null, null,
                            null, null, null, null, null,
                            null, null, null, null,
                            -1026, 4194302)));
  }

}
