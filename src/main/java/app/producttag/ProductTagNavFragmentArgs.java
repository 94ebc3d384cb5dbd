/*
 * Holds the required long tagSeq navigation argument as an immutable value. fromBundle reads it
 * from a Bundle and throws if the key is absent, and toString, equals and hashCode depend on
 * tagSeq alone.
 */
package app.producttag;


import androidx.navigation.NavArgs;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ProductTagNavFragmentArgs implements NavArgs {

    public final long tagSeq;

    @NotNull
    public String toString() {
        return "ProductTagNavFragmentArgs(tagSeq=" + this.tagSeq + ")";
    }

    public int hashCode() {
        return Long.hashCode(this.tagSeq);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductTagNavFragmentArgs) {
                ProductTagNavFragmentArgs args = (ProductTagNavFragmentArgs)other;
                if (this.tagSeq == args.tagSeq) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ProductTagNavFragmentArgs(long tagSeq) {
        super();
        this.tagSeq = tagSeq;
    }

    @NotNull
    public static final ProductTagNavFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // The Bundle's class loader is set to this class's loader before any lookup.
        bundle.setClassLoader(ProductTagNavFragmentArgs.class.getClassLoader());
        // A missing key throws rather than falling back to a default, since Bundle.getLong alone
        // would return 0 for an absent key.
        if (!bundle.containsKey("tagSeq")) {
            throw new IllegalArgumentException("Required argument \"tagSeq\" is missing and does not have an android:defaultValue");
        }
        return new ProductTagNavFragmentArgs(bundle.getLong("tagSeq"));
    }
}
