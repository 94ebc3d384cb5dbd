/*
 * Carries exhibitionSeq, the single navigation argument for the content exhibition destination.
 * fromBundle rebuilds it from a Bundle and rejects a Bundle that lacks the key. equals and
 * hashCode use only that one long, so two instances with the same sequence are interchangeable as
 * keys.
 */
package app.callbacks;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import app.adapter.NavArgsBundleReader;
import app.adapter.DialogFactory;
import androidx.navigation.NavArgs;

public final class ContentExhibitionNavDestArgs
    implements NavArgs {

  public final long exhibitionSeq;

  public ContentExhibitionNavDestArgs(long exhibitionSeq) {
    this.exhibitionSeq = exhibitionSeq;
  }

  @NotNull
  public static final ContentExhibitionNavDestArgs fromBundle(@NotNull Bundle bundle) {
    // The argument has no default value. Without this check, Bundle.getLong would quietly return 0
    // for a missing key, and that 0 would pass as a real sequence.
    if (!NavArgsBundleReader.hasArgument(bundle, "bundle", ContentExhibitionNavDestArgs.class, "exhibitionSeq")) {
      throw new IllegalArgumentException("Required argument \"exhibitionSeq\" is missing and does not have an android:defaultValue");
    }
    return new ContentExhibitionNavDestArgs(bundle.getLong("exhibitionSeq"));
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other)
      return true;
    if(!(other instanceof ContentExhibitionNavDestArgs))
      return false;
    ContentExhibitionNavDestArgs dob = (ContentExhibitionNavDestArgs)other;
    return exhibitionSeq == dob.exhibitionSeq;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(exhibitionSeq);
  }

  @Override
  @NotNull
  public final String toString() {
    StringBuilder builder = new StringBuilder("ContentExhibitionNavDestFragmentArgs(exhibitionSeq=");
    return DialogFactory.appendAndBuild(exhibitionSeq, ")", builder);
  }
}
