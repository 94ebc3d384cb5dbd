package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

public interface TitledScreenState {
   @NotNull
   Flow2 getPrimaryAction();

   @NotNull
   Flow2 getSecondaryAction();

   @NotNull
   U_2 getBody();

   @NotNull
   O_2 getTitle();
}
