/*
 * Media detail contract: creation time as a Long, plus description, image URL, title and favourite
 * flag as typed LiveData, with play and pause commands.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface MediaDetailState {
   @NotNull
   LiveData<Long> getCreatedAt();

   @NotNull
   LiveData<String> getDescription();

   @NotNull
   LiveData<String> getImageUrl();

   void play();

   @NotNull
   LiveData<String> getTitle();

   void pause();

   @NotNull
   LiveData<Boolean> getFavorite();
}
