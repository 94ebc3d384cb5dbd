/*
 * Binding contract for a review card. It carries the writer's name and profile image, the content,
 * date and rating, the product's name, image and option text, photo urls, like and reply counts,
 * and the replies. It also has flags for liked, mine, expanded, edited and reported. The like,
 * click, more and reply interactions are Consumers of Unit supplied by the implementer.
 */
package app.model4;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public interface ContentReviewModel {
    @NotNull
    String getId();

    @NotNull
    String getUserName();

    @NotNull
    CharSequence getContent();

    boolean isLiked();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getLikeConsumer();

    @NotNull
    CharSequence getLikeCount();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getClickConsumer();

    @NotNull
    String getProfileUrl();

    boolean isMine();

    @NotNull
    CharSequence getReplyCount();

    @NotNull
    List<String> getImageUrls();

    @NotNull
    String getDate();

    float getRating();

    boolean isExpanded();

    boolean isEdited();

    @NotNull
    String getProductName();

    boolean isReported();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getMoreConsumer();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getReplyConsumer();

    @NotNull
    String getProductImageUrl();

    @NotNull
    String getOptionText();

    @NotNull
    ArrayList getReplies();
}
