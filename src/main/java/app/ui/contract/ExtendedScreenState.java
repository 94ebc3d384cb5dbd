package app.ui.contract;

import app.join.callbacks.ActionWrapper;

import app.feature.adapters.DispatchAdapter;

import androidx.lifecycle.U_2;

import commands.ActionDispatcher;

import app.dispatch8.ListenerDispatcher;

import forwarding.DispatchingCallback;

import holders.ViewHolderFactory;

import loading.Loader;

import observable.BindingLifecycle2;

import org.jetbrains.annotations.NotNull;

import panels.PanelState;
import panels.SheetState;
import panels.ToolbarState;

import app.callback4.PipelineCallback;

import plugins.PluginCallback;

import resources.ResourceProvider;

import app.review.navigation.MessagingCallback;
import app.review.navigation.ReviewActionHandler;

import app.search2.DispatchCallback;

import stream.Flow2;

import profiletheme.SwitchCallback;

public interface ExtendedScreenState extends FragmentManagerProvider {
   @NotNull
   U_2 getBanner();

   @NotNull
   U_2 getFooter();

   @NotNull
   U_2 getHeader();

   @NotNull
   ToolbarState getToolbarState();

   @NotNull
   U_2 getPlaceholder();

   @NotNull
   U_2 getStatus();

   /**
    * The only method here that takes an action rather than exposing state.
    */
   void reload();

   @NotNull
   ActionWrapper getAction();

   @NotNull
   U_2 getCaption();

   @NotNull
   U_2 getDescription();

   @NotNull
   PipelineCallback getPipeline();

   @NotNull
   ViewHolderFactory getViewHolderFactory();

   @NotNull
   U_2 getTagline();

   @NotNull
   U_2 getIcon();

   @NotNull
   U_2 getImage();

   @NotNull
   ReviewActionHandler getReviewHandler();

   @NotNull
   PanelState getPanelState();

   @NotNull
   U_2 getBadge();

   @NotNull
   U_2 getNote();

   @NotNull
   ActionDispatcher getDispatcher();

   @NotNull
   MessagingCallback getMessagingCallback();

   @NotNull
   BindingLifecycle2 getBindingEvents();

   @NotNull
   U_2 getSummary();

   @NotNull
   Loader getImageLoader();

   @NotNull
   U_2 getDetail();

   @NotNull
   SwitchCallback getSwitchCallback();

   @NotNull
   U_2 getLabel();

   @NotNull
   ResourceProvider getResources();

   @NotNull
   U_2 getHint();

   @NotNull
   Flow2 getToggles();

   @NotNull
   U_2 getMessage();

   @NotNull
   U_2 getValue();

   @NotNull
   DispatchingCallback getCartCallbacks();

   @NotNull
   U_2 getMeta();

   @NotNull
   U_2 getSecondary();

   @NotNull
   U_2 getAvatar();

   @NotNull
   DispatchCallback getSearchCallback();

   @NotNull
   U_2 getTimestamp();

   @NotNull
   Flow2 getFlags();

   @NotNull
   SheetState getSheetState();

   @NotNull
   DispatchAdapter getDispatchAdapter();

   @NotNull
   PluginCallback getPluginCallback();

   @NotNull
   ListenerDispatcher getListener();

   @NotNull
   BindingLifecycle2 getClicks();

   @NotNull
   Flow2 getEvents();

   @NotNull
   U_2 getUrl();

   @NotNull
   Flow2 getSignals();
}
