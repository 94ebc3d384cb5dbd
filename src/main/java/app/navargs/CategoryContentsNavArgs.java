/*
 * Navigation arguments holding a single category sequence number, read from a Bundle and compared
 * by that value alone.
 */
package app.navargs;


import androidx.navigation.NavArgs;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class CategoryContentsNavArgs implements NavArgs {
    public final long categorySeq;

    public CategoryContentsNavArgs(long j) {
        this.categorySeq = j;
    }

    @NotNull
    public static final CategoryContentsNavArgs fromBundle(@NotNull Bundle bundle) {
        // The class loader is set before any read, so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(CategoryContentsNavArgs.class.getClassLoader());
        // The key is required, so a Bundle without it throws rather than falling back to getLong's
        // default of 0.
        if (!bundle.containsKey("categorySeq")) {
            throw new IllegalArgumentException("Required argument \"categorySeq\" is missing and does not have an android:defaultValue");
        }
        long j = bundle.getLong("categorySeq");
        return new CategoryContentsNavArgs(j);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof CategoryContentsNavArgs) && this.categorySeq == ((CategoryContentsNavArgs) other).categorySeq;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.categorySeq);
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints under the name CategoryContentsNavDestFragmentArgs. For example, categorySeq 42
        // gives CategoryContentsNavDestFragmentArgs(categorySeq=42).
        return new StringBuilder("CategoryContentsNavDestFragmentArgs(categorySeq=").append(this.categorySeq).append(")").toString();
    }
}
