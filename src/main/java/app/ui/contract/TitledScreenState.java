package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

public interface TitledScreenState {
   @NotNull
   Flow2 getPrimaryAction();

   @NotNull
   Flow2 getSecondaryAction();

   @NotNull
   LiveData getBody();

   @NotNull
   MutableLiveData getTitle();
}
