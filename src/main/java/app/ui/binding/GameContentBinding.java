/*
 * Abstract binding for the game_view layout, obtained through the static inflate method. The
 * constructor stores eight child views, seven included bindings plus a FrameLayout content frame,
 * and tells the base class of seven observable slots. The handler fields and mGameState start
 * null, and the abstract setters are left to a subclass. The getters return fields as they stand
 * without further work, so each may be null until something has filled it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.DetailViewModel;
import app.ui.contract.FlagModel;
import app.ui.contract.StatusViewModel;
import app.ui.contract.InputScreenState;
import app.ui.contract.ItemViewModel;
import app.ui.contract.ListState;
import app.ui.contract.ScreenUiState;
import show.grip.R;
import show.grip.presentation.game.GameViewModel;

public abstract class GameContentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public Object mHandlerA;
    public DetailViewModel mHandlerB;
    public ItemViewModel mHandlerC;
    public StatusViewModel mHandlerD;
    public FlagModel mHandlerE;
    public ScreenUiState mHandlerF;
    public InputScreenState mHandlerG;
    public ListState mHandlerH;

    static {
        DEFAULT_ID = 0;
    }

    public GameContentBinding(Object _bindingComponent, View _root, ActionBarBinding bannerView, ProfileHeaderBinding3 buttonView, TitleValueBinding headerView, FrameLayout contentFrame, DualPanelBinding footerView, ListScreenBinding8 initialQuizGameView, ControlsBindingBase statusView, LottieStatusBinding actionView) {
        // The 7 is the count of local observable slots the base class allocates for a subclass to
        // register objects in.
        super(_bindingComponent, _root, 7);
        this.bannerView = bannerView;
        this.buttonView = buttonView;
        this.headerView = headerView;
        this.contentFrame = contentFrame;
        this.footerView = footerView;
        this.initialQuizGameView = initialQuizGameView;
        this.statusView = statusView;
        this.actionView = actionView;
    }

    @NonNull
    public final ActionBarBinding bannerView;

    @NonNull
    public final ProfileHeaderBinding3 buttonView;

    @NonNull
    public final TitleValueBinding headerView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DualPanelBinding footerView;

    @NonNull
    public final ListScreenBinding8 initialQuizGameView;

    @NonNull
    public final ControlsBindingBase statusView;

    @NonNull
    public final LottieStatusBinding actionView;

    public abstract void setHandlerF(ScreenUiState screenUiState);
    public abstract void setHandlerG(InputScreenState inputScreenState);
    /**
     * Returned as is by getGameState; it stays null until something assigns it.
     */
    public GameViewModel.GameState mGameState;

    public abstract void setGameState(GameViewModel.GameState gameState);
    public abstract void setHandlerH(StatusViewModel statusViewModel);
    public abstract void setHandlerC(ItemViewModel itemViewModel);
    public abstract void setHandlerE(ListState listState);
    public abstract void setHandlerD(FlagModel flagModel);
    public abstract void setHandlerB(DetailViewModel detailViewModel);

    @Nullable
    public GameViewModel.GameState getGameState() {
        return mGameState;
    }

    @Nullable
    public DetailViewModel getHandlerB() {
        return mHandlerB;
    }

    @Nullable
    public ItemViewModel getHandlerC() {
        return mHandlerC;
    }

    /** The setter named D fills the FlagModel field (mHandlerE), as GameBinding does. */
    @Nullable
    public FlagModel getHandlerD() {
        return mHandlerE;
    }

    @Nullable
    public ListState getHandlerE() {
        return mHandlerH;
    }

    @Nullable
    public ScreenUiState getHandlerF() {
        return mHandlerF;
    }

    @Nullable
    public InputScreenState getHandlerG() {
        return mHandlerG;
    }

    @Nullable
    public StatusViewModel getHandlerH() {
        return mHandlerD;
    }

    /**
     * Inflates layout game_view (the seven game views, one include each); its implementation is
     * GameBinding.
     */
    @NonNull
    public static GameContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates game_view into root, attaching it only when attachToRoot is
        // true, and returns the binding the default component creates for that layout; the type
        // argument makes the result a GameContentBinding.
        return ViewDataBinding.<GameContentBinding>inflateInternal(inflater, R.layout.game_view, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
