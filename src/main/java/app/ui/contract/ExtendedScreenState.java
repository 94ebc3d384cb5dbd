package app.ui.contract;

import app.join.callbacks.ActionWrapper;

import app.dispatch8.DispatchAdapter;

import androidx.lifecycle.LiveData;

import app.lifecycle3.ActionDispatcher;

import app.dispatch8.ListenerDispatcher;

import forwarding.DispatchingCallback;

import holders.ViewHolderFactory;

import loading.Loader;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import panels.PanelState;
import story.ui.state.SheetState;
import app.ui.contract.ToolbarState;

import app.callback4.PipelineCallback;

import plugins.PluginCallback;

import resources.ResourceProvider;

import app.review.navigation.MessagingCallback;
import app.review.navigation.ReviewActionHandler;

import app.search2.DispatchCallback;

import com.jakewharton.rxrelay3.Relay;

import profiletheme.SwitchCallback;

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
    * The only method here that takes an action rather than exposing state.
    */
   void reload();

   @NotNull
   ActionWrapper getAction();

   @NotNull
   LiveData getCaption();

   @NotNull
   LiveData getDescription();

   @NotNull
   PipelineCallback getPipeline();

   @NotNull
   ViewHolderFactory getViewHolderFactory();

   @NotNull
   LiveData getTagline();

   @NotNull
   LiveData getIcon();

   @NotNull
   LiveData getImage();

   @NotNull
   ReviewActionHandler getReviewHandler();

   @NotNull
   PanelState getPanelState();

   @NotNull
   LiveData getBadge();

   @NotNull
   LiveData getNote();

   @NotNull
   ActionDispatcher getDispatcher();

   @NotNull
   MessagingCallback getMessagingCallback();

   @NotNull
   MutableLiveData getBindingEvents();

   @NotNull
   LiveData getSummary();

   @NotNull
   Loader getImageLoader();

   @NotNull
   LiveData getDetail();

   @NotNull
   SwitchCallback getSwitchCallback();

   @NotNull
   LiveData getLabel();

   @NotNull
   ResourceProvider getResources();

   @NotNull
   LiveData getHint();

   @NotNull
   Relay getToggles();

   @NotNull
   LiveData getMessage();

   @NotNull
   LiveData getValue();

   @NotNull
   DispatchingCallback getCartCallbacks();

   @NotNull
   LiveData getMeta();

   @NotNull
   LiveData getSecondary();

   @NotNull
   LiveData getAvatar();

   @NotNull
   DispatchCallback getSearchCallback();

   @NotNull
   LiveData getTimestamp();

   @NotNull
   Relay getFlags();

   @NotNull
   SheetState getSheetState();

   @NotNull
   DispatchAdapter getDispatchAdapter();

   @NotNull
   PluginCallback getPluginCallback();

   @NotNull
   ListenerDispatcher getListener();

   @NotNull
   MutableLiveData getClicks();

   @NotNull
   Relay getEvents();

   @NotNull
   LiveData getUrl();

   @NotNull
   Relay getSignals();
}
