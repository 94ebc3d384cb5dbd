/*
 * Declares the state and callbacks a settings screen binds to: raw LiveData for row text and
 * visibility, Relays for two rows' actions, and no-argument click callbacks. An implementation
 * must supply every member, and raw types give observers plain Object values to cast.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;
import androidx.lifecycle.MutableLiveData;

/**
 * The signed-in settings screen's contract (SettingsNavDestBinding, settings_view): the rows' state
 * (8 LiveData), the switch's and the eleventh row's actions, then the click handlers.
 */
public interface ActionBarContract {

    void onTitleBarLeftClick();

    /**
     * Relay is both an Observable and a Consumer, so one object can accept switch events and emit
     * them to subscribers.
     */
    @NotNull Relay switchItemAction();

    @NotNull LiveData seventhItemVisible();

    @NotNull LiveData switchItemChecked();

    @NotNull LiveData eighthItemVisible();

    /**
     * contentLoading is the only MutableLiveData here, so any holder of the contract can set
     * loading, not just observe it.
     */
    @NotNull MutableLiveData contentLoading();

    @NotNull LiveData twelfthItemDescription();

    @NotNull LiveData categoryVisible();

    @NotNull LiveData eleventhItemDescription();

    @NotNull LiveData twelfthItemTitle();

    @NotNull Relay eleventhItemAction();

    void onFirstItemClick();

    void onSecondItemClick();

    void onThirdItemClick();

    void onFourthItemClick();

    void onFifthItemClick();

    void onSixthItemClick();

    void onSeventhItemClick();

    void onEighthItemClick();

    void onNinthItemClick();

    void onTenthItemClick();

    void onSubtitleClick();
}
