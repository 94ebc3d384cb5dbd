package detail

/**
 * The args type of `RenteNixNavigatorViewModel.detailEvent`. No file posts that event or reads
 * its value, so the args hold no member yet.
 */
class DetailNavDestArgs
