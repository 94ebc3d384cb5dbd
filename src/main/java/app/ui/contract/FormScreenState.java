/*
 * Form picker contract: an Integer position, a note list model and a visibility flag as typed
 * LiveData, plus handlers for choosing, submitting, going back and entering share mode.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;



import org.jetbrains.annotations.NotNull;


import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public interface FormScreenState {
   @NotNull
   LiveData<Integer> getPosition();

   @NotNull
   LiveData<List<?>> getNoteListModel();

   @NotNull
   LiveData<Boolean> getVisible();

   /**
    * An RxJava Consumer, so values are pushed in through accept rather than observed.
    */
   @NotNull
   Consumer getChooseNoteValueChangeEvent();

   @NotNull
   LiveData<Integer> getChooseRecentNoteByTime();

   @NotNull
   Object getBackClickEvent();

   @NotNull
   Object getIntoShareMode();

   @NotNull
   LiveData<Boolean> getIsBidirectionPop();

   @NotNull
   Object getChooseValueSubmitEvent();

   @NotNull
   LiveData<Integer> getScrollToPositionEvent();
}
