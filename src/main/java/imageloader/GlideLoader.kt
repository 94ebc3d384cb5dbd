package imageloader

/**
 * The image loader the sign-in dialog is given (Glide); the dialog's binder holds it and no caller
 * loads through it yet.
 */
class GlideLoader
