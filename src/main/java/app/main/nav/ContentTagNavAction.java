/*
 * Navigation directions that carry one long value, tagSeq. getArguments packs it into a new Bundle
 * under the key "tagSeq", and getActionId returns a fixed action id, so the navigation library
 * receives both the action and its argument from one object.
 */
package app.main.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

public final class ContentTagNavAction implements NavDirections {
    public final long tagSeq;

    public ContentTagNavAction(long tagSeq) {
        this.tagSeq = tagSeq;
    }

    @Override
    @NotNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("tagSeq", this.tagSeq);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // navigation action id
        return 2131361915;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashCode depend only on tagSeq, so two instances with the same tagSeq are
        // equal. The action id is the same constant for every instance, so it is not compared.
        return (obj instanceof ContentTagNavAction) && this.tagSeq == ((ContentTagNavAction) obj).tagSeq;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.tagSeq);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToContentTagNavDestFragment(tagSeq=");
        return sb.append(this.tagSeq).append(")").toString();
    }
}
