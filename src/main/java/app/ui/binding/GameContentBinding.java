package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.DetailViewModel;
import app.ui.contract.FlagModel;
import app.ui.contract.GameOverlayState;
import app.ui.contract.GamePanelState;
import app.ui.contract.InputScreenState;
import app.ui.contract.ItemViewModel;
import app.ui.contract.ListState;
import app.ui.contract.ScreenUiState;
import show.grip.presentation.game.GameViewModel;

/**
 * Abstract screen binding whose child views are themselves bindings, so each included layout keeps
 * its own rebind logic.
 */
public abstract class GameContentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * These fields hold the variables given through the setters; the implementing binding reads
     * them during rebinding.
     */
    public GameOverlayState mOverlayState;
    public DetailViewModel mDetailViewModel;
    public ItemViewModel mItemViewModel;
    public GamePanelState mPanelState;
    public FlagModel mFlagModel;
    public ScreenUiState mScreenUiState;
    public InputScreenState mInputScreenState;
    public ListState mListState;

    static {
        DEFAULT_ID = 0;
    }

    public GameContentBinding(Object _bindingComponent, View _root, ActionBarBinding bannerView, ProfileHeaderBinding3 buttonView, TitleValueBinding headerView, FrameLayout contentFrame, DualPanelBinding footerView, ListScreenBinding8 scoreView, RoundedBinding statusView, LottieStatusBinding actionView) {
        // Reserves 7 observable slots for LiveData the implementing binding observes.
        super(_bindingComponent, _root, 7);
        this.bannerView = bannerView;
        this.buttonView = buttonView;
        this.headerView = headerView;
        this.contentFrame = contentFrame;
        this.footerView = footerView;
        this.scoreView = scoreView;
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
    public final ListScreenBinding8 scoreView;

    @NonNull
    public final RoundedBinding statusView;

    @NonNull
    public final LottieStatusBinding actionView;

    public abstract void setScreenUiState(ScreenUiState screenUiState);
    public abstract void setInputScreenState(InputScreenState inputScreenState);
    /**
     * No matching field is declared here for the game state; storing it is left to the
     * implementation.
     */
    public abstract void setGameState(GameViewModel.GameState gameState);
    public abstract void setPanelState(GamePanelState panelState);
    public abstract void setItemViewModel(ItemViewModel itemViewModel);
    public abstract void setListState(ListState listState);
    public abstract void setFlagModel(FlagModel flagModel);
    public abstract void setDetailViewModel(DetailViewModel detailViewModel);
}
