package ui.rx

import Ju.B_2
import Ju.g_2
import Ju.j_2
import Cv.u_2
import app.convert.BundleValueReader

// True when the snapshot's "timestamp" field is later than the threshold.
class TimestampBeforeFilter(val threshold: Long) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        val snapshot = p1 as g_2
        val path = j_2.a("timestamp")
        val field: u_2? = snapshot.c?.j(path.a)
        // A missing field or non-Long value goes to unbox; with threshold 100, a timestamp of 150
        // returns true.
        return threshold < BundleValueReader.unbox(field?.let { B_2(snapshot.a).b(it) } as? Long)
    }
}
