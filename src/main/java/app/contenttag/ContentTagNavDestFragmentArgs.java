/*
 * Carries one required navigation argument, the long tagSeq, as an immutable value. fromBundle
 * builds it from a Bundle after confirming the key is present, and toString, hashCode and equals
 * all depend on tagSeq alone.
 */
package app.contenttag;

import app.adapter.NavArgsBundleReader;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

public final class ContentTagNavDestFragmentArgs implements NavArgs {

    public final long tagSeq;

    @NotNull
    public String toString() {
        return "ContentTagNavDestFragmentArgs(tagSeq=" + this.tagSeq + ")";
    }

    public int hashCode() {
        return Long.hashCode(this.tagSeq);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the objects are equal only when other is
        // this class with the same tagSeq, so null and other types give false.
        if (this != other) {
            if (other instanceof ContentTagNavDestFragmentArgs) {
                ContentTagNavDestFragmentArgs args = (ContentTagNavDestFragmentArgs)other;
                if (this.tagSeq == args.tagSeq) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ContentTagNavDestFragmentArgs(long tagSeq) {
        super();
        this.tagSeq = tagSeq;
    }

    @NotNull
    public static final ContentTagNavDestFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // Presence is checked through NavArgsBundleReader before reading. A missing argument
        // throws instead of yielding a value, since Bundle.getLong returns 0 for an absent key.
        if (!NavArgsBundleReader.hasArgument(bundle, "bundle", ContentTagNavDestFragmentArgs.class, "tagSeq")) {
            throw new IllegalArgumentException("Required argument \"tagSeq\" is missing and does not have an android:defaultValue");
        }
        return new ContentTagNavDestFragmentArgs(bundle.getLong("tagSeq"));
    }
}
