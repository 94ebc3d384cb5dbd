package media.filter;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import parsing.Supplier2;

import source.ParserInput;

import java.io.IOException;
import java.util.List;

/**
 * Wraps an {@link Supplier2.Handle} and a list of {@link StreamKey} to return a {@link StreamKeyCopyable}
 * filtered with the above list.
 */
public final class StreamKeyFilteringParser<T extends StreamKeyCopyable<T>>
    implements Supplier2.Handle<T> {

  public final Supplier2.Handle<? extends T> parser;
  public final List<StreamKey> streamKeys;

  public StreamKeyFilteringParser(Supplier2.Handle<? extends T> parser, List<StreamKey> streamKeys) {
    this.parser = parser;
    this.streamKeys = streamKeys;
  }

  @Override
  public T parse(Uri uri, ParserInput inputStream) throws IOException {
    T parsedPlaylist = parser.parse(uri, inputStream);
    // When the key list is null or empty the parsed result is returned as is, with no copy;
    // otherwise only the streams named by the keys are kept.
    return (streamKeys == null || streamKeys.isEmpty())
        ? parsedPlaylist
        : parsedPlaylist.copy(streamKeys);
  }
}
