package app.replay

import javax.inject.Inject

/**
 * The repository RenteNixViewModelFactory hands each RenteNixViewModel (its third argument). No
 * caller reads a member of it yet.
 */
class StagedReplayRepository @Inject constructor()
