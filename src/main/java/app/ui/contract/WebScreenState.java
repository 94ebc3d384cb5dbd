package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;


import io.reactivex.rxjava3.functions.Consumer;

/**
 * Web screen contract. Reload and back are Unit signals, while progress and can-go-back are
 * Boolean observables. JavaScript callbacks and results arrive as separate ObservableValues.
 */
public interface WebScreenState {
   @NotNull
   MediatorLiveData<Unit> getOnReload();

   @NotNull
   LiveData<CharSequence> getMessage();

   @NotNull
   MutableLiveData getPageTitle();

   @NotNull
   MediatorLiveData<Unit> getOnBack();

   @NotNull
   MediatorLiveData<Boolean> getShowProgress();

   @NotNull
   MediatorLiveData getJsCallbacks();

   @NotNull
   MediatorLiveData getJsResults();

   @NotNull
   MediatorLiveData<Boolean> getCanGoBack();

   /**
    * Navigation, load, error and message callbacks are Consumer objects the screen calls into,
    * not streams it exposes.
    */
   @NotNull
   Consumer getOnNavigate();

   @NotNull
   MutableLiveData getUrl();

   @NotNull
   MutableLiveData getHeaders();

   @NotNull
   Consumer getOnLoad();

   @NotNull
   Consumer getOnError();

   @NotNull
   MutableLiveData getPageUrl();

   @NotNull
   Consumer getOnMessage();
}
