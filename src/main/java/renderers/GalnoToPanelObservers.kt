package renderers

import livecastui.GalnoToPanelObserver

// Observers of the live cast screen's panels (see GalnoToPanelObserver).
internal typealias ShowEvents = GalnoToPanelObserver
