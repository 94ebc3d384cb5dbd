/*
 * Packs int records into one flat array that doubles before a write would reach its end. sortRange
 * assumes a stride of three, so a sorted span must hold only addTriple records; four-int addQuad
 * records would shift it.
 */
package app.playback2

/**
 * Growable buffer of int records.
 */
class RecordBuffer(initialCapacity: Int) {
    var records = IntArray(initialCapacity)
    var used: Int = 0

    // Stores (a + c, b + c, c).
    fun addTriple(a: Int, b: Int, c: Int) {
        if (used + 3 >= records.size) {
            records = records.copyOf(records.size * 2)
        }
        records[used] = a + c
        records[used + 1] = b + c
        records[used + 2] = c
        used += 3
    }

    fun addQuad(a: Int, b: Int, c: Int, d: Int) {
        if (used + 4 >= records.size) {
            records = records.copyOf(records.size * 2)
        }
        records[used] = a
        records[used + 1] = b
        records[used + 2] = c
        records[used + 3] = d
        used += 4
    }

    // Quicksorts the 3-int records from start to end (both inclusive) by first, then second value.
    fun sortRange(start: Int, end: Int) {
        if (start < end) {
            // Lomuto partition around the record at end: i is the start of the last record not
            // greater than the pivot. With start 0 and end 3, a larger first record leaves i at
            // -3, so swapRecords(0, 3) puts the pivot first.
            var i = start - 3
            var j = start
            while (j < end) {
                if (records[j] < records[end] || (records[j] == records[end] && records[j + 1] <= records[end + 1])) {
                    i += 3
                    swapRecords(i, j)
                }
                j += 3
            }
            swapRecords(i + 3, end)
            // Both recursive calls leave out the pivot, now at i + 3. The right half starts one
            // record past it, at i + 6.
            sortRange(start, i)
            sortRange(i + 6, end)
        }
    }

    fun swapRecords(i: Int, j: Int) {
        var tmp = records[i]
        records[i] = records[j]
        records[j] = tmp
        tmp = records[i + 1]
        records[i + 1] = records[j + 1]
        records[j + 1] = tmp
        tmp = records[i + 2]
        records[i + 2] = records[j + 2]
        records[j + 2] = tmp
    }
}
