package app.usecase2

/**
 * Holds a TagRepository so it can be passed around as one typed value.
 */
class WalletRepositoryHolder(
    val repository: TagRepository
) {

}
