package app.pip

/**
 * A picture-in-picture command posted on `MainNavViewModel.pipController`. No caller reads a member
 * of it yet, so it carries none.
 */
class PipCommand
