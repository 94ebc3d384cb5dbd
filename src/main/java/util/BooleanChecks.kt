package util

import app.util.BooleanUtils

/** False only for a non-null true: null counts as not true (BriviZoViewModel, PopularContentListViewModel). */
fun Boolean?.isNotTrue(): Boolean = !BooleanUtils.isTrue(this)
