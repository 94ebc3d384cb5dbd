/*
 * Builds the RankingItemViewModel for one GripperEntry, computing every display value in the
 * constructor so the getters only return stored fields. Missing profile URL, category and benefit
 * texts become empty strings. The seller grade is mapped to a drawable by the grade converter of
 * GripperProfileFactory. The direction of the rank change selects a matching arrow drawable and
 * color. Profile and seller clicks forward the stored entry to the two callbacks passed in.
 */
package app.gripper;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.drawable.DrawableCompat;

import android.app.Application;
import android.graphics.drawable.Drawable;

import app.common2.DrawableUtils;

import app.convert.BundleValueReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.GripperEntry;

import rankingitem.RankingItemViewModel;

public final class GripperEntryRow
implements RankingItemViewModel {
    @NotNull
    public final Function1<GripperEntry, Unit> onProfileClick;
    @NotNull
    public final String categoryName;
    public final boolean hasChange;
    @NotNull
    public final String changeText;
    public final int changeColor;
    @NotNull
    public final String profileUrl;
    @NotNull
    public final String rank;
    public final Drawable sellerIcon;
    public final Drawable changeIcon;
    public final boolean changed;
    public final boolean noChange;
    @NotNull
    public final String benefitText;
    public final boolean live;
    public final boolean hasBenefit;
    @NotNull
    public final String userName;
    @NotNull
    public final GripperEntry entry;
    @NotNull
    public final Function1<GripperEntry, Unit> onSellerClick;

    public GripperEntryRow(@NotNull GripperEntry gripperEntry, @NotNull GripperProfileFactory gripperProfileFactory, @NotNull Application application, @NotNull Function1<GripperEntry, Unit> onProfileClick, @NotNull Function1<GripperEntry, Unit> onSellerClick) {
        String text;
        this.entry = gripperEntry;
        this.onProfileClick = onProfileClick;
        this.onSellerClick = onSellerClick;
        // The same three-way test on the orZero value of the change drives both lookups: above
        // zero picks the first id, zero picks the middle one and below zero picks the last.
        int iconRes = BundleValueReader.orZero(gripperEntry.getChange()) > 0 ? 2131231588 : (BundleValueReader.orZero(gripperEntry.getChange()) == 0 ? 2131232518 : 2131231587);
        int colorRes = BundleValueReader.orZero(gripperEntry.getChange()) > 0 ? 2131101105 : (BundleValueReader.orZero(gripperEntry.getChange()) == 0 ? 2131101166 : 2131099703);
        text = gripperEntry.getProfileUrl();
        text = text == null ? "" : text;
        this.profileUrl = text;
        this.live = gripperEntry.getLive();
        // rank is turned into text from the orZero value, so a rank of 7 is shown as "7";
        // GripperEntryItem keeps it as an int.
        this.rank = String.valueOf(BundleValueReader.orZero(gripperEntry.getRank()));
        this.userName = gripperEntry.getUserName();
        this.sellerIcon = DrawableUtils.mutate(gripperProfileFactory.getGradeConverter().getGradeDrawable(gripperEntry.getSellerGrade()));
        text = gripperEntry.getCategoryName();
        text = text == null ? "" : text;
        this.categoryName = text;
        text = gripperEntry.getBenefit();
        text = text == null ? "" : text;
        this.benefitText = text;
        text = gripperEntry.getBenefit();
        // An empty benefitText and a false hasBenefit go together for null or "" benefits, while
        // any non-empty benefit, even a space, sets hasBenefit.
        this.hasBenefit = !(text == null || text.length() == 0);
        Integer change = gripperEntry.getChange();
        // These three flags look at the raw Integer. A null change is treated as changed but gives
        // hasChange false and noChange true. A change of 0 gives changed false, hasChange true and
        // noChange false.
        boolean changed = change == null || change.intValue() != 0;
        this.changed = changed;
        this.hasChange = gripperEntry.getChange() != null;
        // The tint applied to the arrow and the later changeColor come from the same colorRes, so
        // both always match.
        int tintColor = ContextCompat.getColor(application, colorRes);
        Drawable icon = ContextCompat.getDrawable(application, iconRes);
        icon = DrawableUtils.mutate(icon);
        DrawableCompat.setTint(icon, tintColor);
        this.changeIcon = icon;
        this.noChange = gripperEntry.getChange() == null;
        // Only the magnitude is kept as text, so +4 and -4 both read "4"; Math.abs of
        // Integer.MIN_VALUE stays negative.
        text = String.valueOf(Math.abs(BundleValueReader.orZero(gripperEntry.getChange())));
        this.changeText = text;
        this.changeColor = ContextCompat.getColor(application, colorRes);
    }

    @NotNull
    @Override
    public String getBenefitText() {
        return this.benefitText;
    }

    @Override
    public int getChangeColor() {
        return this.changeColor;
    }

    @Override
    public Drawable getChangeIcon() {
        return this.changeIcon;
    }

    @NotNull
    @Override
    public String getChangeText() {
        return this.changeText;
    }

    @NotNull
    @Override
    public String getUserName() {
        return this.userName;
    }

    @Override
    public Drawable getSellerIcon() {
        return this.sellerIcon;
    }

    @Override
    public String getCategoryName() {
        return this.categoryName;
    }

    @Override
    public String getProfileUrl() {
        return this.profileUrl;
    }

    @NotNull
    @Override
    public String getRank() {
        return this.rank;
    }

    @Override
    public boolean hasBenefit() {
        return this.hasBenefit;
    }

    @Override
    public boolean hasChange() {
        return this.hasChange;
    }

    @Override
    public boolean isChanged() {
        return this.changed;
    }

    @Override
    public boolean isLive() {
        return this.live;
    }

    @Override
    public boolean isNoChange() {
        return this.noChange;
    }

    /**
     * Profile and seller clicks pass the full stored entry to their callbacks, leaving the choice
     * of what to use to the callers.
     */
    @Override
    public void clickProfile() {
        this.onProfileClick.invoke(this.entry);
    }

    @Override
    public void clickSeller() {
        this.onSellerClick.invoke(this.entry);
    }
}
