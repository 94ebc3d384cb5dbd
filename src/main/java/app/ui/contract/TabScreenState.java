package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.j_2;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;

import java.util.List;

import observable.BindingLifecycle2;

import org.jetbrains.annotations.NotNull;

import stream.Consumer2;

import app.mypage.listener.CompositeActionHandler;
import app.mypage.listener.MyPageTabConsumer;
import tabs.TabCallback;

public interface TabScreenState {
   @NotNull
   N_2 getPageSelection();

   @NotNull
   U_2 getTabCount();

   /**
    * Read-only for observers, so page changes must come from the implementation.
    */
   @NotNull
   LiveData<List<FragmentInfo>> getPages();

   @NotNull
   j_2 getSelectedTab();

   @NotNull
   CompositeActionHandler getTabActions();

   @NotNull
   BindingLifecycle2 getTabClicks();

   @NotNull
   Consumer2 getPageChanges();

   @NotNull
   MyPageTabConsumer getTabConsumer();

   @NotNull
   j_2 getScrollPosition();

   @NotNull
   Consumer2 getRefreshes();

   @NotNull
   U_2 getTitle();

   @NotNull
   U_2 getSubtitle();

   @NotNull
   TabCallback getTabCallback();

   @NotNull
   O_2 getCurrentTab();

   @NotNull
   U_2 getVisibility();

   @NotNull
   j_2 getPosition();
}
