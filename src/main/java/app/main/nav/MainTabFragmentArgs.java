/*
 * Holds the main tab screen's selectedTabPosition argument and rebuilds it from a Bundle, using 0
 * when the argument is absent.
 */
package app.main.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

public final class MainTabFragmentArgs implements NavArgs {
    public final int selectedTabPosition;

    public MainTabFragmentArgs() {
        this(0);
    }

    public MainTabFragmentArgs(int selectedTabPosition) {
        this.selectedTabPosition = selectedTabPosition;
    }

    @NotNull
    public static final MainTabFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // The class loader is set before reading so the Bundle's contents can be unpacked with
        // this class's loader.
        bundle.setClassLoader(MainTabFragmentArgs.class.getClassLoader());
        // A missing key yields 0, the same default as the no-argument constructor. For example, an
        // empty Bundle gives selectedTabPosition 0, while a Bundle holding 2 gives 2.
        int i2 = bundle.containsKey("selectedTabPosition") ? bundle.getInt("selectedTabPosition") : 0;
        return new MainTabFragmentArgs(i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof MainTabFragmentArgs) && selectedTabPosition == ((MainTabFragmentArgs) obj).selectedTabPosition) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(selectedTabPosition);
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("MainTabNavDestFragmentArgs(selectedTabPosition=").append(selectedTabPosition).append(")").toString();
    }
}
