package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

public interface TitledScreenState {
   @NotNull
   Relay getUnfollowSubject();

   @NotNull
   Relay getLivePushSubject();

   @NotNull
   LiveData getState();

   @NotNull
   MutableLiveData getTitle();
}
