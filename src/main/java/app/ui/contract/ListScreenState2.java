package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import java.util.List;


import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * List screen contract. The item list is exposed as read-only LiveData, so observers cannot push
 * new items through it.
 */
public interface ListScreenState2 {
   @NotNull
   LiveData getHeader();

   @NotNull
   LiveData getItems();

   @NotNull
   MutableLiveData getItemClicks();
}
