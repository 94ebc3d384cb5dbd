/*
 * Carries the single long argument tagSeq for the tag contents screen, rebuilt from a navigation
 * Bundle by fromBundle, and compares, hashes and prints by that value alone.
 */
package app.content;

import app.adapter.DialogFactory;

import app.adapter.NavArgsBundleReader;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

/** Navigation arguments of the tag contents screen. */
public final class TagContentsArgs implements NavArgs {
    public final long tagSeq;

    public TagContentsArgs(long tagSeq) {
        this.tagSeq = tagSeq;
    }

    @NotNull
    public static TagContentsArgs fromBundle(@NotNull Bundle bundle) {
        // hasArgument is checked first because Bundle.getLong returns 0 for an absent key, and
        // that 0 would otherwise pass silently as a real tagSeq.
        if (NavArgsBundleReader.hasArgument(bundle, "bundle", TagContentsArgs.class, "tagSeq")) {
            long value = bundle.getLong("tagSeq");
            return new TagContentsArgs(value);
        } else {
            throw new IllegalArgumentException("Required argument \"tagSeq\" is missing and does not have an android:defaultValue");
        }
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagContentsArgs)) {
            return false;
        }
        TagContentsArgs other = (TagContentsArgs) o;
        // Equality rests only on tagSeq, so two instances built from the same value are
        // interchangeable.
        return this.tagSeq == other.tagSeq;
    }

    public final int hashCode() {
        return Long.hashCode(this.tagSeq);
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("TagContentsFragmentArgs(tagSeq=");
        return DialogFactory.appendAndBuild(this.tagSeq, ")", sb);
    }
}
