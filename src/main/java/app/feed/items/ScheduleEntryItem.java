/*
 * Builds a media list item from an ItemModel, computing every display value once in the
 * constructor so the getters just return fields. The colour and badge resource ids depend on
 * whether the model is live, and the subtitle merges the entry's two texts. Three handlers built
 * from the same model serve as the leading, trailing and menu actions.
 */
package app.feed.items;

import B.ParcelLongWriter;

import app.common2.DensityUtils;
import app.feature.adapters.DispatchAdapter;
import app.review.navigation.ReviewActionHandler;
import app.review.navigation.ReviewCallbackHandler;
import app.ui.contract.MediaItem;

import show.grip.domain.model.ScheduleEntry;

public final class ScheduleEntryItem implements MediaItem {
    public final int textColorId;
    public final boolean showBadge;
    public final boolean isLive;
    public final String imageUrl;
    public final String subtitle;
    public final String title;
    public final boolean isSelected;
    public final boolean isHighlighted;
    public final boolean isDisabled;
    public final ReviewActionHandler leadingAction;
    public final ReviewCallbackHandler trailingAction;
    public final DispatchAdapter menuAction;
    public final int badgeIconId;

    public ScheduleEntryItem(ItemModel model) {
        // A live model stores -1 here instead of a resolved id, so only non-live items carry the
        // resource looked up from 303.
        int badgeId = model.isLive ? -1 : DensityUtils.getResId(303);
        this.badgeIconId = badgeId;
        
        // The text colour id is looked up from 120 when the model is live and from 115 otherwise.
        int color = DensityUtils.getResId(model.isLive ? 120 : 115);
        this.textColorId = color;
        
        // showBadge needs both hasBadge and isLive. A non-live model gives false even when
        // hasBadge is true.
        boolean showBadge = model.hasBadge && model.isLive;
        this.showBadge = showBadge;
        boolean isLive = model.isLive;
        this.isLive = isLive;
        
        ScheduleEntry entry = model.entry;
        this.imageUrl = entry.getImageUrl();
        
        // Joins both texts with a space when both are present, else uses whichever is present
        String text1 = entry.getText1();
        String text2 = entry.getText2();
        // length() is called on both texts, so neither may be null. text2 is passed to the join
        // before text1. For example, text2 "A" with text1 "B" is joined, while an empty text2 with
        // text1 "B" gives "B", and two empty texts give "".
        String subtitle = text2.length() > 0 && text1.length() > 0 
            ? ParcelLongWriter.join(text2, " ", text1)
            : (text2.length() > 0 ? text2 : (text1.length() > 0 ? text1 : ""));
            
        this.subtitle = subtitle;
        this.title = entry.getTitle();
        this.isSelected = model.isSelected;
        this.isHighlighted = model.isHighlighted;
        this.isDisabled = model.isDisabled;
        // All three handlers wrap the same model and differ only in the int passed alongside it.
        this.leadingAction = new ReviewActionHandler(model, 9);
        this.trailingAction = new ReviewCallbackHandler(model, 8);
        this.menuAction = new DispatchAdapter(model, 8);
    }

    @Override
    public int getTextColorId() {
        return textColorId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean shouldShowBadge() {
        return showBadge;
    }

    @Override
    public ReviewActionHandler getLeadingAction() {
        return leadingAction;
    }

    @Override
    public boolean isLive() {
        return isLive;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isHighlighted() {
        return isHighlighted;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public ReviewCallbackHandler getTrailingAction() {
        return trailingAction;
    }

    @Override
    public DispatchAdapter getMenuAction() {
        return menuAction;
    }

    @Override
    public boolean isDisabled() {
        return isDisabled;
    }

    @Override
    public int getBadgeIconId() {
        return badgeIconId;
    }
}
