/*
 * Holds the title and seller LiveData that setContent fills, and answers every other getter of the
 * contract with inert objects. The text getters share the never-set none instance, while the
 * relay, MediatorLiveData and MutableLiveData getters build a new object on each call, so two
 * calls never return the same one. Until the first setContent both labels stay without a value.
 */
package app.rentenix.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.BehaviorRelay;
import com.jakewharton.rxrelay3.Relay;

import app.model7.RenteNix;
import app.ui.contract.MainScreenActions;

/**
 * The VOD and clip pages' actions model (MultiSectionBinding's, handed on to the interaction panel): the shown
 * content's title and its seller's name, set each time the content's details (re)load. The page has none of the
 * contract's other texts, lists or actions: their LiveData hold no value and its actions do nothing.
 */
public class ContentTitleActions implements MainScreenActions {

    /**
     * Read through getTitleLabel.
     */
    private final MutableLiveData<String> title = new MutableLiveData<>();

    /**
     * The owner's user name, read through getSubtitleLabel.
     */
    private final MutableLiveData<String> seller = new MutableLiveData<>();

    /**
     * Shared by every unused text getter; typed as LiveData so nothing here can set it, and an
     * observer of it is never called.
     */
    private final LiveData<Object> none = new MutableLiveData<>();

    /** Shows the content's title and its owner (the seller). */
    public void setContent(RenteNix content) {
        // postValue lets this run on any thread; if several calls come before the main thread
        // runs, only the last title is delivered.
        title.postValue(content.getTitle());
        // The owner must not be null, or this throws a NullPointerException after the title post
        // is already queued.
        seller.postValue(content.getOwner().getUserName());
    }

    /**
     * Nothing to reload: only setContent changes the shown values.
     */
    @Override public void refreshAll() { }
    @Override public LiveData getTitleLabel() { return title; }
    @Override public LiveData getSubtitleLabel() { return seller; }
    @Override public LiveData getPreview() { return none; }
    @Override public void onPublish() { }
    /**
     * A new relay per call: a value accepted on one returned relay is not seen by subscribers of
     * another.
     */
    @Override public Relay getPublishActions() { return BehaviorRelay.create(); }
    @Override public LiveData getStatusLabel() { return none; }
    /**
     * Both flags are ignored.
     */
    @Override public void setControlsVisible(boolean firstVisible, boolean secondVisible) { }
    @Override public LiveData getBackLabel() { return none; }
    @Override public LiveData getNextLabel() { return none; }
    @Override public void onNext() { }
    @Override public void onPrevious() { }
    @Override public LiveData getDetails() { return none; }
    @Override public Relay getEditActions() { return BehaviorRelay.create(); }
    @Override public LiveData getCaptionText() { return none; }
    @Override public LiveData getNoteText() { return none; }
    @Override public LiveData getSelectedIndex() { return none; }
    @Override public LiveData getDescriptionText() { return none; }
    /**
     * A fresh MediatorLiveData with no sources, so it never emits, and each call returns a
     * different one.
     */
    @Override public MediatorLiveData getViewMode() { return new MediatorLiveData<>(); }
    @Override public LiveData getBadgeText() { return none; }
    @Override public LiveData getFooterText() { return none; }
    @Override public LiveData getIndex() { return none; }
    /**
     * Also new per call: a value set on the returned object reaches only observers of that same
     * instance.
     */
    @Override public MutableLiveData getErrors() { return new MutableLiveData<>(); }
    @Override public LiveData getWarningText() { return none; }
    @Override public LiveData getInfoText() { return none; }
    @Override public LiveData getHeaderText() { return none; }
    @Override public LiveData getTitleHint() { return none; }
    @Override public LiveData getLabelText() { return none; }
    @Override public LiveData getPosition() { return none; }
    @Override public LiveData getIconText() { return none; }
    @Override public LiveData getSummaryText() { return none; }
    @Override public LiveData getActionText() { return none; }
    @Override public BehaviorRelay getSelectionRelay() { return BehaviorRelay.create(); }
    @Override public LiveData getTooltip() { return none; }
    @Override public LiveData getEmptyText() { return none; }
    @Override public MediatorLiveData getEditMode() { return new MediatorLiveData<>(); }
    @Override public void dismiss() { }
    @Override public void onSubmit() { }
    @Override public LiveData getContentText() { return none; }
    @Override public LiveData getCountText() { return none; }
    @Override public LiveData getLinkText() { return none; }
    @Override public void hide() { }
    @Override public LiveData getSecondaryText() { return none; }
    @Override public LiveData getOverlayText() { return none; }
    @Override public LiveData getTagText() { return none; }
    @Override public void clearSelection() { }
    /**
     * Unrelated to getSubtitleLabel, which carries the seller name.
     */
    @Override public MutableLiveData getSubtitles() { return new MutableLiveData<>(); }
    @Override public LiveData getLeadingText() { return none; }
    @Override public LiveData getTrailingText() { return none; }
    @Override public void onCloseButtonClick() { }
    @Override public LiveData getAltText() { return none; }
    @Override public void show() { }
    @Override public void open() { }
    @Override public void expand() { }
    @Override public void collapse() { }
    @Override public LiveData getFlagText() { return none; }
    @Override public LiveData getDefaultText() { return none; }
    @Override public void start() { }
    @Override public void stop() { }
    @Override public void reset() { }
    @Override public LiveData getMenuText() { return none; }
    @Override public LiveData getBannerText() { return none; }
    @Override public MediatorLiveData getSelectionMode() { return new MediatorLiveData<>(); }
}
