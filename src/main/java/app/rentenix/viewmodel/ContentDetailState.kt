package app.rentenix.viewmodel

import app.model7.RenteNix

/** RenteNixViewModel.renteNixState once the shown content's details are loaded. */
class ContentDetailState(val content: RenteNix)
