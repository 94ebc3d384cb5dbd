package app.datastore

class SearchStateStore {
    /**
     * Both lists and the query start empty.
     */
    val listA: lz.a_2<List<String>> = lz.a_2.d(listOf())
    val listB: lz.a_2<List<String>> = lz.a_2.d(listOf())
    val query: lz.a_2<String> = lz.a_2.d("")
}
