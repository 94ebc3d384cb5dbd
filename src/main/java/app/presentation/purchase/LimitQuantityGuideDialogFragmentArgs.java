/*
 * Holds the single required purchasable flag for the limit-quantity guide dialog and rebuilds it
 * from a Bundle. Equality, hash and text form depend on that one flag only.
 */
package app.presentation.purchase;

import android.os.Bundle;

import app.adapter.NavArgsBundleReader;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

import app.util.ToStringHelper;

public final class LimitQuantityGuideDialogFragmentArgs implements NavArgs {
    public final boolean purchasable;

    public LimitQuantityGuideDialogFragmentArgs(boolean purchasable) {
        this.purchasable = purchasable;
    }

    @NotNull
    public static final LimitQuantityGuideDialogFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // The flag has no default, so a Bundle without the purchasable key is rejected with
        // IllegalArgumentException rather than falling back to getBoolean's false.
        if (!NavArgsBundleReader.hasArgument(bundle, "bundle", LimitQuantityGuideDialogFragmentArgs.class, "purchasable")) {
            throw new IllegalArgumentException("Required argument \"purchasable\" is missing and does not have an android:defaultValue");
        }
        boolean purchasable = bundle.getBoolean("purchasable");
        return new LimitQuantityGuideDialogFragmentArgs(purchasable);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LimitQuantityGuideDialogFragmentArgs)) {
            return false;
        }
        return this.purchasable == ((LimitQuantityGuideDialogFragmentArgs) other).purchasable;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. This is consistent with equals,
        // which compares only the flag.
        return Boolean.hashCode(this.purchasable);
    }

    @Override
    @NotNull
    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("LimitQuantityGuideDialogFragmentArgs(purchasable="), this.purchasable, "");
    }
}
