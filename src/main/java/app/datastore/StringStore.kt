package app.datastore

class StringStore {
    /**
     * Starts as an empty string, not null.
     */
    val value: Wv.b_2<String> = Wv.b_2.c("")
}
