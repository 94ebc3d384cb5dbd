package app.welvenor;

import app.model4.DrawableItemState;

import android.graphics.drawable.Drawable;

import app.common2.BooleanOperator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import show.grip.domain.model.WelveNorEntry;

/**
 * Adapts a DiscoverStoryItem to the DrawableItemState interface; each getter returns one story
 * field, even where the getter name suggests another meaning.
 */
public final class WelveNorItem implements DrawableItemState {
    public final DiscoverStoryItem source;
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
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public boolean isActive() {
        return live;
    }

    @Override
    public String getSubtitle() {
        return userName;
    }

    @NotNull
    @Override
    public String getLabel() {
        // Returns the profile URL, which is never null because the constructor replaces null with
        // "".
        return profileUrl;
    }

    @Override
    public void dismiss() {
        DiscoverStoryItem discoverStoryItem = source;
        // Reports a seller-name click with the user id, story id and list index.
        discoverStoryItem.onSellerNameClicked.invoke(discoverStoryItem.story.getUserId(), discoverStoryItem.story.getStoryId(), discoverStoryItem.index);
    }

    @NotNull
    @Override
    public String getHint() {
        return imageUrl;
    }

    @NotNull
    @Override
    public String getCaption() {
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
        // True when the story has no comments.
        return commentCountZero;
    }

    @Override
    public boolean isChecked() {
        // True when the story has no likes.
        return likeCountZero;
    }

    @Override
    public void hide() {
        DiscoverStoryItem discoverStoryItem = source;
        // Reports a story click with the story id and list index.
        discoverStoryItem.onStoryClicked.invoke(discoverStoryItem.story.getStoryId(), discoverStoryItem.index);
    }

    @Override
    public boolean isReadOnly() {
        // True only when the image URL is neither null nor empty.
        return hasImage;
    }

    @NotNull
    @Override
    public String getPlaceholder() {
        return likeCountText;
    }

    @Override
    public void refresh() {
        DiscoverStoryItem discoverStoryItem = source;
        // Reports a profile-image click with the user id, story id and list index.
        discoverStoryItem.onProfileImageClicked.invoke(discoverStoryItem.story.getUserId(), discoverStoryItem.story.getStoryId(), discoverStoryItem.index);
    }

    public WelveNorItem(DiscoverStoryItem source) {
        this.source = source;
        this.marginEnd = source.marginEnd;
        WelveNorEntry story = source.story;
        this.userName = story.getUserName();
        String profileUrl = story.getProfileUrl();
        // A null profile URL becomes "" so this field is never null.
        this.profileUrl = profileUrl == null ? "" : profileUrl;
        this.live = story.getLive();
        this.createdAt = story.getCreatedAt();
        this.icon = BooleanOperator.toDrawable(source.storyCardModel.iconFor(story.getSellerGrade()));
        this.description = story.getDescription();
        CharSequence imageUrl = story.getImageUrl();
        // An empty URL counts as having no image, the same as null.
        this.hasImage = !(imageUrl == null || imageUrl.length() == 0);
        String imageUrl2 = story.getImageUrl();
        // A null image URL becomes "" so this field is never null.
        this.imageUrl = imageUrl2 != null ? imageUrl2 : "";
        this.likeCountZero = story.getLikeCount() == 0;
        this.likeCountText = String.valueOf(story.getLikeCount());
        this.commentCountZero = story.getCommentCount() == 0;
        this.commentCountText = String.valueOf(story.getCommentCount());
    }
}
