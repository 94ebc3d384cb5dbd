package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

public interface TitledScreenState {
   @NotNull
   Relay getPrimaryAction();

   @NotNull
   Relay getSecondaryAction();

   @NotNull
   LiveData getBody();

   @NotNull
   MutableLiveData getTitle();
}
