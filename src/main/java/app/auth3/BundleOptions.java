/*
 * Wraps an optional Bundle as the options for an Api, and EMPTY holds an empty Bundle as a shared
 * default. Equality is decided by the bundles' contents, key by key, rather than by reference.
 */
package app.auth3;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class BundleOptions implements Api.ApiOptions {

    @NonNull
    public static final BundleOptions EMPTY;

    static {
        Bundle bundle = new Bundle();
        EMPTY = new BundleOptions(bundle);
    }

    public final Bundle extras;

    public BundleOptions(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        if (obj == this) {
            return same;
        }
        if (!(obj instanceof BundleOptions)) {
            return false;
        }
        Bundle other = ((BundleOptions) obj).extras;
        Bundle mine = this.extras;
        // Two null bundles are equal, and one null bundle is not. When both are present, the sizes
        // must match, this key set must contain every key of the other, and each value must match
        // under Objects.equal. For example, {a=1} against {b=1} has equal size but fails the key
        // check.
        if (mine != null && other != null) {
            if (mine.size() == other.size()) {
                Set<String> keys = mine.keySet();
                if (keys.containsAll(other.keySet())) {
                    Iterator<String> it = keys.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return same;
                        }
                        String key = it.next();
                        if (!Objects.equal(mine.get(key), other.get(key))) {
                            break;
                        }
                    }
                }
            }
            same = false;
        }
        else if (mine != other) {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.extras});
    }
}
