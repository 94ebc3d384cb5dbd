/*
 * Navigation directions to the main tab screen that carry selectedTabPosition. The value is stored
 * in the arguments Bundle under the same key that MainTabFragmentArgs.fromBundle reads back, with
 * 0 as the shared default.
 */
package app.main.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

public final class MainTabSingleTopAction implements NavDirections {
    public final int selectedTabPosition;
    public final int actionId;

    public MainTabSingleTopAction() {
        // The no-argument form selects position 0.
        this(0);
    }

    public MainTabSingleTopAction(int selectedTabPosition) {
        this.selectedTabPosition = selectedTabPosition;
        // The action id is fixed for every instance. equals and hashCode ignore it and compare
        // only selectedTabPosition.
        this.actionId = 2131361898;
    }

    @Override
    @NotNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("selectedTabPosition", this.selectedTabPosition);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof MainTabSingleTopAction) && this.selectedTabPosition == ((MainTabSingleTopAction) obj).selectedTabPosition) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.selectedTabPosition);
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("ActionMainTabFragmentSingleTop(selectedTabPosition=").append(this.selectedTabPosition).append(")").toString();
    }
}
