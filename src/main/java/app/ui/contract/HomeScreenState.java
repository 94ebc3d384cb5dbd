package app.ui.contract;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;









import org.jetbrains.annotations.NotNull;


public interface HomeScreenState {
   @NotNull
   Object getFunctions();

   @NotNull
   LiveData getHomeTitle();

   @NotNull
   MutableLiveData getGreeting();

   @NotNull
   Object getCallbacks();

   @NotNull
   Object getMediaDrm();

   @NotNull
   Object getHasher();

   @NotNull
   Object getReadySignal();

   @NotNull
   LiveData getWelcome();

   @NotNull
   Object getResetConsumer();

   @NotNull
   Object getLogger();

   @NotNull
   MutableLiveData getSubheading();

   /**
    * Busy, icon, summary and hint are typed LiveData, while the other values use different
    * observable types.
    */
   @NotNull
   LiveData<Boolean> getBusy();

   @NotNull
   LiveData<Drawable> getIcon();

   @NotNull
   Object getLoader();

   @NotNull
   LiveData<CharSequence> getSummary();

   @NotNull
   Object getForwardCallback();

   @NotNull
   LiveData<String> getHint();

   @NotNull
   Object getListener();
}
