package app.feed3

/**
 * What the statistics repository (`app.data.ShareApi.fetchShareRange`) answers for a range of
 * statistics. No caller in the code collects it and no implementor builds one, so it names no
 * members here.
 */
interface ShareRangeFlow
