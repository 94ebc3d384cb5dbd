package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Hands-up result ranking (hands_up_rank_animation_view, HandsUpRankBinding2): the container's and
 * the second/third ranks' visibility, each rank's nickname, profile image and entrance animation
 * flag, in the binding's slot order, and the three events its rank views' animation ends emit
 * (HandsUpRankAnimationListener, by rank 1-3).
 */
public interface HandsUpViewModel {
    @NotNull LiveData<Boolean> isVisible();

    @NotNull LiveData<Boolean> thirdRankAnimating();

    @NotNull LiveData<String> firstProfileImageUrl();

    @NotNull LiveData<String> thirdProfileImageUrl();

    @NotNull LiveData<Boolean> isThirdRankVisible();

    @NotNull LiveData<String> thirdNickname();

    @NotNull LiveData<Boolean> isSecondRankVisible();

    @NotNull LiveData<String> secondProfileImageUrl();

    @NotNull LiveData<String> secondNickname();

    @NotNull LiveData<String> firstNickname();

    @NotNull LiveData<Boolean> firstRankAnimating();

    @NotNull LiveData<Boolean> secondRankAnimating();

    @NotNull Object getStarChangedEvent();

    @NotNull Object getStarReceiveEvent();

    @NotNull Object getReceiveEndEvent();
}
