package com.bumptech.glide.load;

import Cp.Device;

import Ip.SearchRecentBinding;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

  /**
   * Returns the orientation from the first parser in the list that can determine it, or -1 if
   * none of the parsers can. The stream is reset after each parser has read from it.
   */
  public static int a(@NonNull List<ImageHeaderParser> parsers, InputStream is,
      @NonNull Device byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    // Without mark support the reset after each parser could not rewind, so the stream is wrapped
    // in a buffering stream backed by the pool.
    if (!is.markSupported()) {
      is = new SearchRecentBinding(is, byteArrayPool);
    }

    // Mark the current position in the stream.
    is.mark(5242880 /* 5MB */);
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation;
      try {
        // The reset runs in finally, so the stream is rewound even when this parser throws; the
        // exception still propagates and later parsers are skipped.
        orientation = parser.a(is, byteArrayPool);
      } finally {
        // Make sure we reset so the stream is in a known position for the next amount to read from
        // it, or for the next parser to examine it.
        is.reset();
      }
      // Only -1 means "could not determine"; any other value, including zero, ends the search.
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  /**
   * Returns the image type from the first {@link ImageHeaderParser} that can determine it, or
   * {@link ImageHeaderParser.ImageType#UNKNOWN} if none of the parsers can. The stream is reset
   * after each parser has read from it.
   */
  @NonNull
  public static ImageHeaderParser.ImageType b(@NonNull List<ImageHeaderParser> parsers,
      InputStream is, @NonNull Device byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Same wrapping as for orientation, needed so each parser below can be rewound to the mark.
    if (!is.markSupported()) {
      is = new SearchRecentBinding(is, byteArrayPool);
    }

    // Mark the current position in the stream.
    is.mark(5242880 /* 5MB */);
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(is);
      } finally {
        // Make sure we reset so the stream is in a known position for the next amount to read from
        // it, or for the next parser to examine it.
        is.reset();
      }
      // A parser that throws stops the search after the rewind; only an UNKNOWN result moves on to
      // the next parser.
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Returns the image type from the first {@link ImageHeaderParser} that can determine it from
   * the buffer, or {@link ImageHeaderParser.ImageType#UNKNOWN} if none of the parsers can.
   */
  @NonNull
  public static ImageHeaderParser.ImageType c(@NonNull List<ImageHeaderParser> parsers,
      ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(buffer);
      } finally {
        // Each parser must see the buffer from its start, so it is rewound whether the parser
        // returned or threw.
        Up.CommentListItemTypes.rewind(buffer);
      }
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
