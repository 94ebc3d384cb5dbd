package shorts.tab

/**
 * State of one short in the profile shorts tab, keyed by the server's resource state code
 * (`ResourceState.code`), which `ShortsContentMapper` matches against [stateCode]; PROCESSING and
 * ERROR get a badge on the item, an ERROR item a notice sheet.
 */
enum class BrabeRenState(val stateCode: Int) {
    INVALID(0),
    VALID(1),
    PROCESSING(2),
    STORED(3),
    ERROR(4),
}
