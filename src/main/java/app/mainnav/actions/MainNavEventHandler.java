/*
 * Callback contract for launching two playback screens: quick contents play from its nav args, and
 * GarteTo from its fragment args.
 */
package app.mainnav.actions;

import org.jetbrains.annotations.NotNull;

import app.provider.GarteToFragmentArgs;

import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs;

public interface MainNavEventHandler {
    void playQuickContents(@NotNull QuickContentsPlayNavDestFragmentArgs param);

    void playGarteTo(@NotNull GarteToFragmentArgs arguments);
}
