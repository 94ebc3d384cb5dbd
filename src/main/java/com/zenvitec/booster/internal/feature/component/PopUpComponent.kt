/*
 * Holds a pop-up's title, label, image URL and button text as a dialog component.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent

internal data class PopUpComponent(
    val title: String,
    val label: String,
    val imageUrl: String,
    val buttonText: String
) : DialogComponent
