/*
 * Wide screen contract that mixes display values with commands. Most text and index values are
 * read-only LiveData. Errors and subtitles are MutableLiveData, publish and edit actions are Relay
 * streams, selection is a BehaviorRelay, and view, edit and selection modes are MediatorLiveData.
 * Apart from setControlsVisible, the void commands take no arguments, so their effects can only
 * reach the view through this state.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.BehaviorRelay;
import com.jakewharton.rxrelay3.Relay;

public interface MainScreenActions {
   void refreshAll();

   @NotNull
   LiveData getTitleLabel();

   @NotNull
   LiveData getSubtitleLabel();

   @NotNull
   LiveData getPreview();

   void onPublish();

   @NotNull
   Relay getPublishActions();

   @NotNull
   LiveData getStatusLabel();

   /**
    * Takes both visibility flags in one call, first then second; the interface places no
    * constraint between them.
    */
   void setControlsVisible(boolean firstVisible, boolean secondVisible);

   @NotNull
   LiveData getBackLabel();

   @NotNull
   LiveData getNextLabel();

   void onNext();

   void onPrevious();

   @NotNull
   LiveData getDetails();

   @NotNull
   Relay getEditActions();

   @NotNull
   LiveData getCaptionText();

   @NotNull
   LiveData getNoteText();

   @NotNull
   LiveData getSelectedIndex();

   @NotNull
   LiveData getDescriptionText();

   /**
    * View mode, edit mode and selection mode are MediatorLiveData instances, unlike the label
    * getters.
    */
   @NotNull
   MediatorLiveData getViewMode();

   @NotNull
   LiveData getBadgeText();

   @NotNull
   LiveData getFooterText();

   @NotNull
   LiveData getIndex();

   /**
    * Writable, so errors can be posted into it by holders of this contract.
    */
   @NotNull
   MutableLiveData getErrors();

   @NotNull
   LiveData getWarningText();

   @NotNull
   LiveData getInfoText();

   @NotNull
   LiveData getHeaderText();

   @NotNull
   LiveData getTitleHint();

   @NotNull
   LiveData getLabelText();

   @NotNull
   LiveData getPosition();

   @NotNull
   LiveData getIconText();

   @NotNull
   LiveData getSummaryText();

   @NotNull
   LiveData getActionText();

   /**
    * A BehaviorRelay keeps its latest value and replays it to each new subscriber, so a late
    * observer still receives the current selection.
    */
   @NotNull
   BehaviorRelay getSelectionRelay();

   @NotNull
   LiveData getTooltip();

   @NotNull
   LiveData getEmptyText();

   @NotNull
   MediatorLiveData getEditMode();

   void dismiss();

   void onSubmit();

   @NotNull
   LiveData getContentText();

   @NotNull
   LiveData getCountText();

   @NotNull
   LiveData getLinkText();

   void hide();

   @NotNull
   LiveData getSecondaryText();

   @NotNull
   LiveData getOverlayText();

   @NotNull
   LiveData getTagText();

   void clearSelection();

   @NotNull
   MutableLiveData getSubtitles();

   @NotNull
   LiveData getLeadingText();

   @NotNull
   LiveData getTrailingText();

   void onCloseButtonClick();

   @NotNull
   LiveData getAltText();

   void show();

   void open();

   void expand();

   void collapse();

   @NotNull
   LiveData getFlagText();

   @NotNull
   LiveData getDefaultText();

   void start();

   void stop();

   void reset();

   @NotNull
   LiveData getMenuText();

   @NotNull
   LiveData getBannerText();

   @NotNull
   MediatorLiveData getSelectionMode();
}
