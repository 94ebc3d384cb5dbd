/*
 * Large screen-state contract that also supplies a fragment manager through
 * FragmentManagerProvider. Most members are raw LiveData for display values. A few are writable
 * MutableLiveData or Relay streams for events, and many are plain Object handlers whose concrete
 * type the interface does not fix. It also bundles typed helpers: a ToolbarState, a SheetState, an
 * ActionDispatcher and a ResourceProvider.
 */
package app.ui.contract;



import androidx.lifecycle.LiveData;

import app.lifecycle3.ActionDispatcher;





import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import story.ui.state.SheetState;
import app.ui.contract.ToolbarState;



import resources.ResourceProvider;



import com.jakewharton.rxrelay3.Relay;


public interface ExtendedScreenState extends FragmentManagerProvider {
   @NotNull
   LiveData getBanner();

   @NotNull
   LiveData getFooter();

   @NotNull
   LiveData getHeader();

   @NotNull
   ToolbarState getToolbarState();

   @NotNull
   LiveData getPlaceholder();

   @NotNull
   LiveData getStatus();

   /**
    * Takes no arguments and returns nothing, so any effect of a reload can only be observed
    * through the state getters.
    */
   void reload();

   @NotNull
   Object getAction();

   @NotNull
   LiveData getCaption();

   @NotNull
   LiveData getDescription();

   @NotNull
   Object getPipeline();

   @NotNull
   Object getViewHolderFactory();

   @NotNull
   LiveData getTagline();

   @NotNull
   LiveData getIcon();

   @NotNull
   LiveData getImage();

   @NotNull
   Object getReviewHandler();

   @NotNull
   Object getPanelState();

   @NotNull
   LiveData getBadge();

   @NotNull
   LiveData getNote();

   @NotNull
   ActionDispatcher getDispatcher();

   @NotNull
   Object getMessagingCallback();

   /**
    * MutableLiveData, like getClicks, so holders may post to it as well as observe it.
    */
   @NotNull
   MutableLiveData getBindingEvents();

   @NotNull
   LiveData getSummary();

   @NotNull
   Object getImageLoader();

   @NotNull
   LiveData getDetail();

   @NotNull
   Object getSwitchCallback();

   @NotNull
   LiveData getLabel();

   @NotNull
   ResourceProvider getResources();

   @NotNull
   LiveData getHint();

   /**
    * Relay streams take values through accept and pass them to subscribers; a relay has no error
    * or completion event.
    */
   @NotNull
   Relay getToggles();

   @NotNull
   LiveData getMessage();

   @NotNull
   LiveData getValue();

   @NotNull
   Object getCartCallbacks();

   @NotNull
   LiveData getMeta();

   @NotNull
   LiveData getSecondary();

   @NotNull
   LiveData getAvatar();

   @NotNull
   Object getSearchCallback();

   @NotNull
   LiveData getTimestamp();

   @NotNull
   Relay getFlags();

   @NotNull
   SheetState getSheetState();

   @NotNull
   Object getDispatchAdapter();

   @NotNull
   Object getPluginCallback();

   @NotNull
   Object getListener();

   @NotNull
   MutableLiveData getClicks();

   @NotNull
   Relay getEvents();

   @NotNull
   LiveData getUrl();

   @NotNull
   Relay getSignals();
}
