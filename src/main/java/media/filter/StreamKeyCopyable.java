package media.filter;

import androidx.media3.common.StreamKey;

import java.util.List;

/**
 * Parsed object from which one can filter out streams to create a copy with only the chosen
 * streams.
 *
 * <p>Please see {@link StreamKeyFilteringParser} which can wrap {@link parsing.Supplier2.Handle} and a list of
 * {@link StreamKey}s and returns a new instance of the parsed object by calling {@code
 * StreamKeyCopyable#copy(List)}.
 */
public interface StreamKeyCopyable<T> {
  /**
   * Returns a copy by selecting only the chosen streams.
   *
   * @param streamKeys A list of {@link StreamKey} to choose streams.
   */
  T copy(List<StreamKey> streamKeys);
}
