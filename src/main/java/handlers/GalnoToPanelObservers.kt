package handlers

import livecastui.GalnoToPanelObserver

// Observers of the live cast screen's panels (see GalnoToPanelObserver).
internal typealias IsNextFeedVisible = GalnoToPanelObserver
internal typealias SetBonusGameProductAvailable = GalnoToPanelObserver
internal typealias GoPcFallbackScreen = livecastui.GalnoToNavigate
