package contract

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks several images: the input is the MIME type asked for (an image type), the result the
 * picked content URIs.
 */
class StringInputContract : ActivityResultContracts.GetMultipleContents()
