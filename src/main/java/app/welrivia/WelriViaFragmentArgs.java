/*
 * Carries a single int navigation argument, index, and rebuilds it from a Bundle. Equality, hash
 * and text form all depend on index alone.
 */
package app.welrivia;

import app.adapter.NavArgsBundleReader;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

public final class WelriViaFragmentArgs implements NavArgs {
    public final int index;

    public WelriViaFragmentArgs(int index) {
        this.index = index;
    }

    @NotNull
    public static WelriViaFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // Checked first because Bundle.getInt returns 0 for a missing key, which would hide an
        // absent argument, and there is no default to fall back on.
        if (!NavArgsBundleReader.hasArgument(bundle, "bundle", WelriViaFragmentArgs.class, "index")) {
            throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
        } else {
            int index = bundle.getInt("index");
            return new WelriViaFragmentArgs(index);
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof WelriViaFragmentArgs) {
                WelriViaFragmentArgs that = (WelriViaFragmentArgs) object;
                return this.index == that.index;
            }

            return false;
        }
    }

    public int hashCode() {
        // Equal to index itself, so args that are equal under equals always share a hash.
        return Integer.hashCode(this.index);
    }

    @NotNull
    public String toString() {
        return "WelriViaFragmentArgs(index=" + this.index + ")";
    }
}
