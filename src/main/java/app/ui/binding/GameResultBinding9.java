/*
 * Abstract binding for a game-result layout. The constructor stores nine child views and tells the
 * base class of ten observable slots. The views are a ConstraintLayout root, an action button, a
 * Lottie animation view, a countdown button, a message TextView and four included bindings. Five
 * view-model fields start null and are matched by five abstract setters left to a subclass.
 * footerView is a RecyclerBinding4, the base BackgroundListBinding extends, and setViewModel takes
 * the same BannerListHost type that binding reads its LiveData from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.BannerListSetup;
import app.ui.contract.ButtonViewModel;
import app.ui.contract.GameResultViewModel;
import app.ui.contract.HandsUpViewModel;
import app.ui.contract.ListSectionViewModel;

import com.airbnb.lottie.LottieAnimationView;

import show.grip.presentation.shared.view.GameResultCountDownButton;

public abstract class GameResultBinding9 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public GameResultViewModel mGameResultViewModel;
    public ButtonViewModel mButtonViewModel;
    public HandsUpViewModel mHandsUpViewModel;
    public ListSectionViewModel mResultInfoState;
    public BannerListSetup.BannerListHost mBannerListHost;

    static {
        DEFAULT_ID = 0;
    }

    public GameResultBinding9(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatButton actionButton, RecyclerListBinding headerView, LottieAnimationView animationView, ButtonBinding3 badgeView, GameResultCountDownButton countDownButton, RecyclerBinding4 footerView, HandsUpRankBinding contentView, TextView messageView) {
        // The 10 is the count of local observable slots the base class allocates for a subclass to
        // register LiveData or observables in.
        super(_bindingComponent, _root, 10);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.animationView = animationView;
        this.badgeView = badgeView;
        this.countDownButton = countDownButton;
        this.footerView = footerView;
        this.contentView = contentView;
        this.messageView = messageView;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final RecyclerListBinding headerView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ButtonBinding3 badgeView;

    @NonNull
    public final GameResultCountDownButton countDownButton;

    @NonNull
    public final RecyclerBinding4 footerView;

    @NonNull
    public final HandsUpRankBinding contentView;

    @NonNull
    public final TextView messageView;

    public abstract void setGameResultViewModel(GameResultViewModel gameResultViewModel);
    public abstract void setResultInfoState(ListSectionViewModel resultInfoState);
    public abstract void setButtonViewModel(ButtonViewModel buttonViewModel);
    /**
     * Takes the same host type as mBannerListHost.
     */
    public abstract void setViewModel(BannerListSetup.BannerListHost ViewModel);
    public abstract void setHandsUpViewModel(HandsUpViewModel handsUpViewModel);
}
