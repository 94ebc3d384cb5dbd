package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.j_2;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import stream.BehaviorRelay;
import stream.Flow2;

public interface MainScreenActions {
   void refreshAll();

   @NotNull
   U_2 getTitleLabel();

   @NotNull
   U_2 getSubtitleLabel();

   @NotNull
   U_2 getPreview();

   void onPublish();

   @NotNull
   Flow2 getPublishActions();

   @NotNull
   U_2 getStatusLabel();

   /**
    * Takes two separate flags, so each control can be shown or hidden on its own.
    */
   void setControlsVisible(boolean firstVisible, boolean secondVisible);

   @NotNull
   U_2 getBackLabel();

   @NotNull
   U_2 getNextLabel();

   void onNext();

   void onPrevious();

   @NotNull
   U_2 getDetails();

   @NotNull
   Flow2 getEditActions();

   @NotNull
   U_2 getCaptionText();

   @NotNull
   U_2 getNoteText();

   @NotNull
   j_2 getSelectedIndex();

   @NotNull
   U_2 getDescriptionText();

   /**
    * View mode, edit mode and selection mode are ObservableValue instances, unlike the label
    * getters.
    */
   @NotNull
   ObservableValue getViewMode();

   @NotNull
   U_2 getBadgeText();

   @NotNull
   U_2 getFooterText();

   @NotNull
   j_2 getIndex();

   @NotNull
   O_2 getErrors();

   @NotNull
   U_2 getWarningText();

   @NotNull
   U_2 getInfoText();

   @NotNull
   U_2 getHeaderText();

   @NotNull
   U_2 getTitleHint();

   @NotNull
   U_2 getLabelText();

   @NotNull
   j_2 getPosition();

   @NotNull
   U_2 getIconText();

   @NotNull
   U_2 getSummaryText();

   @NotNull
   U_2 getActionText();

   /**
    * The selection relay is a BehaviorRelay, separate from the index and position getters.
    */
   @NotNull
   BehaviorRelay getSelectionRelay();

   @NotNull
   U_2 getTooltip();

   @NotNull
   U_2 getEmptyText();

   @NotNull
   ObservableValue getEditMode();

   void dismiss();

   void onSubmit();

   @NotNull
   U_2 getContentText();

   @NotNull
   U_2 getCountText();

   @NotNull
   U_2 getLinkText();

   void hide();

   @NotNull
   U_2 getSecondaryText();

   @NotNull
   U_2 getOverlayText();

   @NotNull
   U_2 getTagText();

   void clearSelection();

   @NotNull
   O_2 getSubtitles();

   @NotNull
   U_2 getLeadingText();

   @NotNull
   U_2 getTrailingText();

   void onCloseButtonClick();

   @NotNull
   U_2 getAltText();

   void show();

   void open();

   void expand();

   void collapse();

   @NotNull
   U_2 getFlagText();

   @NotNull
   U_2 getDefaultText();

   void start();

   void stop();

   void reset();

   @NotNull
   U_2 getMenuText();

   @NotNull
   U_2 getBannerText();

   @NotNull
   ObservableValue getSelectionMode();
}
