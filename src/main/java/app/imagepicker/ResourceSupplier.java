/*
 * Returns a value when invoked, and the integer fixed at construction selects which one. Callers
 * must cast the Object result to whatever type their kind produces.
 */
package app.imagepicker;

import app.main.navigation.ContentSources;
import app.main.navigation.ContentSources.ContentComparator;
import auth.token.TokenDataDomain;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import show.grip.R;

/**
 * Supplies a value chosen by {@code kind}: a string resource id, a new token state or the sorted content sources.
 */
public final class ResourceSupplier implements Function0<Object> {
    public final int kind;

    public ResourceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 give boxed string resource ids and kind 3 gives a fresh token state built
        // with 0. Every other value, negatives included, falls through to the sorted list.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(R.string.app_permission_global_mobile_rationale);
            case 1:
                return Integer.valueOf(R.string.app_permission_permanently_denied_generic_summary);
            case 2:
                return Integer.valueOf(R.string.oauth_failure_profile_incomplete_guide);
            case 3:
                return new TokenDataDomain(0);
            default:
                // Copies the shared list into a new mutable list, so sorting leaves
                // ContentSources.items in its original order.
                List arrayList = CollectionsKt.toMutableList(ContentSources.items);
                // An empty or single-element list has nothing to order and is returned as copied.
                if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new ContentComparator());
                }
                return arrayList;
        }
    }
}
