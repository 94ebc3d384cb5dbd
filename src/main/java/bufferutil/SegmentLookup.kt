package bufferutil

import buffer.SegmentedByteString

/**
 * Returns the index of the segment that [pos] is in.
 */
internal fun SegmentedByteString.segmentIndex(pos: Int): Int {
    val directory = directory

    // Search for pos + 1 because the offsets in [directory] are end exclusive.
    val searchPos = pos + 1

    // Only the entries for the segments in use are searched.
    val binarySearchResult = directory.binarySearch(searchPos, 0, segments.size)

    // On a miss, the insertion point (~index) is the segment holding pos.
    return if (binarySearchResult >= 0) binarySearchResult else binarySearchResult.inv()
}
