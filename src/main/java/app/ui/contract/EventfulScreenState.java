package app.ui.contract;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Show and hide are Unit-valued ObservableValues, so they carry only the fact that something
 * happened.
 */
public interface EventfulScreenState {
   @NotNull
   MediatorLiveData<Unit> getOnShow();

   @NotNull
   MediatorLiveData<Unit> getOnHide();

   @NotNull
   LiveData getCaption();

   @NotNull
   LiveData getActionLabel();

   @NotNull
   LiveData getEnabledState();

   void onDismiss();

   void onAccept();

   /**
    * Visibility is written through setVisible and read through getVisible.
    */
   void setVisible(boolean visible);

   @NotNull
   LiveData getVisible();
   void onClicked();

   // What a page's interaction layer reads (RenteNixPlayerBinding): its panel's open and close requests, the loading,
   // edit-highlight and overlay flags, and the panel's moves it reports back.

   @NotNull
   LiveData<event.Event<Unit>> openPanelEvent();

   @NotNull
   LiveData<event.Event<Unit>> closePanelEvent();

   @NotNull
   LiveData<Boolean> isLoading();

   @NotNull
   LiveData<Boolean> isEditHighlightVisible();

   @NotNull
   LiveData<Boolean> isOverlayVisible();

   void onPanelOpened(boolean opened);

   void onPanelClosed();
}
