/*
 * Represents a navigation step identified only by an action id. It carries an argument bundle that
 * is created empty with each instance. Equality and the hash depend on the id alone, and equals
 * also requires the exact same class.
 */
package app.nav.args2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ActionOnlyNavDirections implements NavDirections {

    /**
     * getArguments returns this same Bundle, so anything a caller puts into it changes this
     * object's arguments.
     */
    @NotNull
    public final Bundle arguments = new Bundle();
    public final int actionId;

    public ActionOnlyNavDirections(int i) {
        this.actionId = i;
    }

    @Override
    @NotNull
    public final Bundle getArguments() {
        return this.arguments;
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
        // An exact class check rather than instanceof, so a subclass instance never equals this
        // one; null returns false.
        if (obj != null && ActionOnlyNavDirections.class.equals(obj.getClass())) {
            return this.actionId == ((ActionOnlyNavDirections) obj).actionId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * 1 + actionId, so action id 5 gives 36. The bundle is left out, which matches
        // equals.
        return 31 + this.actionId;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("ActionOnlyNavDirections(actionId=").append(this.actionId).append(')').toString();
    }
}
