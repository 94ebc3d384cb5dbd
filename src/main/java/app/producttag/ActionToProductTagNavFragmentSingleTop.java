/*
 * Describes one navigation action, R.id.actionToProductTagNavDestFragment, that carries a long
 * tagSeq. getArguments packs it under the key "tagSeq", the same key
 * ProductTagNavFragmentArgs.fromBundle reads. Equality and hashing depend on tagSeq only.
 */
package app.producttag;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import show.grip.R;

public final class ActionToProductTagNavFragmentSingleTop implements NavDirections {

    public final long tagSeq;

    @NotNull
    public String toString() {
        return "ActionToProductTagNavFragmentSingleTop(tagSeq=" + this.tagSeq + ")";
    }

    public int hashCode() {
        return Long.hashCode(this.tagSeq);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionToProductTagNavFragmentSingleTop) {
                ActionToProductTagNavFragmentSingleTop action = (ActionToProductTagNavFragmentSingleTop)other;
                if (this.tagSeq == action.tagSeq) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ActionToProductTagNavFragmentSingleTop(long tagSeq) {
        super();
        this.tagSeq = tagSeq;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changes a caller makes to the returned Bundle do
        // not affect later calls.
        Bundle bundle = new Bundle();
        bundle.putLong("tagSeq", this.tagSeq);
        return bundle;
    }

    @Override
    public int getActionId(){
        // The resource id the navigation controller uses to look up this action.
        return R.id.actionToProductTagNavDestFragment;
    }
}
