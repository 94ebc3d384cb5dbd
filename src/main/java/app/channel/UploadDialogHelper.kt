package app.channel

import app.deeplink3.DeepLinkResolver
import javax.inject.Provider

/**
 * The factory of the live side's scheme view model that the activity graph gives MainActivity: it
 * holds the `griplive://` link resolver that `GripLiveSchemeViewModel` parses with.
 */
class UploadDialogHelper(val parseScheme: Provider<DeepLinkResolver>)
