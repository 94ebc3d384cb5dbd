/*
 * Web screen contract. Reload and back requests are Unit MediatorLiveData signals, and the
 * progress and can-go-back flags are Boolean MediatorLiveData. JavaScript callbacks and results
 * arrive as MediatorLiveData of the JavaScriptFuncType types, and the URL is a MutableLiveData of
 * WebDestination.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;


import io.reactivex.rxjava3.functions.Consumer;

import show.grip.domain.model.WebDestination;
import show.grip.presentation.web.JavaScriptFuncType;

public interface WebScreenState {
   @NotNull
   MediatorLiveData<Unit> getOnReload();

   @NotNull
   LiveData<CharSequence> getMessage();

   @NotNull
   MutableLiveData<Boolean> getPageTitle();

   @NotNull
   MediatorLiveData<Unit> getOnBack();

   @NotNull
   MediatorLiveData<Boolean> getShowProgress();

   /**
    * Each emission holds one callback value; a MediatorLiveData can merge several sources into it.
    */
   @NotNull
   MediatorLiveData<JavaScriptFuncType.JavaScriptCallback> getJsCallbacks();

   @NotNull
   MediatorLiveData<JavaScriptFuncType.JavaScriptResult> getJsResults();

   @NotNull
   MediatorLiveData<Boolean> getCanGoBack();

   /**
    * Navigation, load, error and message callbacks are Consumer objects the screen calls into,
    * not streams it exposes.
    */
   @NotNull
   Consumer<String> getOnNavigate();

   @NotNull
   MutableLiveData<WebDestination> getUrl();

   @NotNull
   MutableLiveData<Integer> getHeaders();

   /**
    * A Consumer of Unit carries no data; calling accept only marks that the load happened.
    */
   @NotNull
   Consumer<Unit> getOnLoad();

   @NotNull
   Consumer<Unit> getOnError();

   @NotNull
   MutableLiveData<Boolean> getPageUrl();

   @NotNull
   Consumer<String> getOnMessage();
}
