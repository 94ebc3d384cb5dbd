package claims

import livecastui.GalnoToPanelObserver

// Observers of the live cast screen's panels (see GalnoToPanelObserver).
internal typealias PrepareClaim = GalnoToPanelObserver
internal typealias SetLiveCastInfo = GalnoToPanelObserver
