/*
 * Adapts a DiscoverStoryItemViewModel and its WelveNorEntry story to the DrawableItemState
 * interface. The constructor reads every display value once and keeps it in a final field, so the
 * getters never query the story again. The three click methods forward to the view model's
 * callbacks with the story's ids and list index. The getter names do not match the fields they
 * return: getPriceText returns the comment count text, getCountText the like count text,
 * isHighlighted the comment-count-zero flag, isLinked the like-count-zero flag, isReadOnly whether
 * an image URL exists, getImage the profile URL, getFooter the user name and getShareIcon the
 * grade drawable.
 */
package app.welvenor;

import app.model4.DrawableItemState;

import android.graphics.drawable.Drawable;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import show.grip.domain.model.WelveNorEntry;

public final class WelveNorItem implements DrawableItemState {
    /**
     * The view model is kept so the click handlers can reach its callbacks, story and index.
     */
    public final DiscoverStoryItemViewModel source;
    public final int marginEnd;
    public final String userName;
    @NotNull
    public final String profileUrl;
    public final boolean live;
    public final long createdAt;
    @Nullable
    public final Drawable icon;
    public final String description;
    public final boolean hasImage;
    @NotNull
    public final String imageUrl;
    public final boolean likeCountZero;
    @NotNull
    public final String likeCountText;
    public final boolean commentCountZero;
    @NotNull
    public final String commentCountText;

    @Nullable
    @Override
    public Drawable getShareIcon() {
        return icon;
    }

    @Override
    public boolean isActive() {
        return live;
    }

    @Override
    public String getFooter() {
        return userName;
    }

    @NotNull
    @Override
    public String getImage() {
        return profileUrl;
    }

    @Override
    public void onContentClick() {
        DiscoverStoryItemViewModel discoverStoryItem = source;
        // Passes user id, story id and index, in that order, to the seller-name callback.
        // onAvatarClick passes the same three values to the profile-image callback.
        discoverStoryItem.getOnSellerNameClicked().invoke(discoverStoryItem.getStory().getUserId(), discoverStoryItem.getStory().getStoryId(), discoverStoryItem.getIndex());
    }

    @NotNull
    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @NotNull
    @Override
    public String getPriceText() {
        return commentCountText;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getMarginEnd() {
        return marginEnd;
    }

    @Override
    public boolean isHighlighted() {
        return commentCountZero;
    }

    @Override
    public boolean isLinked() {
        return likeCountZero;
    }

    @Override
    public void onCardClick() {
        DiscoverStoryItemViewModel discoverStoryItem = source;
        // Unlike the other two click handlers, this one passes only the story id and index.
        discoverStoryItem.getOnStoryClicked().invoke(discoverStoryItem.getStory().getStoryId(), discoverStoryItem.getIndex());
    }

    @Override
    public boolean isReadOnly() {
        return hasImage;
    }

    @NotNull
    @Override
    public String getCountText() {
        return likeCountText;
    }

    @Override
    public void onAvatarClick() {
        DiscoverStoryItemViewModel discoverStoryItem = source;
        discoverStoryItem.getOnProfileImageClicked().invoke(discoverStoryItem.getStory().getUserId(), discoverStoryItem.getStory().getStoryId(), discoverStoryItem.getIndex());
    }

    public WelveNorItem(DiscoverStoryItemViewModel source) {
        this.source = source;
        this.marginEnd = source.getMarginEnd();
        WelveNorEntry story = source.getStory();
        this.userName = story.getUserName();
        String profileUrl = story.getProfileUrl();
        // A null profile URL becomes "", so the @NotNull getImage never returns null.
        this.profileUrl = profileUrl == null ? "" : profileUrl;
        this.live = story.getLive();
        this.createdAt = story.getCreatedAt();
        // The icon is looked up by the story's seller grade through the card model; the field is
        // marked @Nullable.
        this.icon = source.getStoryCardModel().getGradeDrawable(story.getSellerGrade());
        this.description = story.getDescription();
        CharSequence imageUrl = story.getImageUrl();
        // hasImage is false for both null and "". The field below maps only null to "", so an
        // empty URL passes through unchanged while hasImage is false.
        this.hasImage = !(imageUrl == null || imageUrl.length() == 0);
        String imageUrl2 = story.getImageUrl();
        this.imageUrl = imageUrl2 != null ? imageUrl2 : "";
        // Each flag comes from the same count as its text. For example, a like count of 0 gives
        // likeCountZero true and likeCountText "0", and 12 comments give commentCountZero false
        // and commentCountText "12".
        this.likeCountZero = story.getLikeCount() == 0;
        this.likeCountText = String.valueOf(story.getLikeCount());
        this.commentCountZero = story.getCommentCount() == 0;
        this.commentCountText = String.valueOf(story.getCommentCount());
    }
}
