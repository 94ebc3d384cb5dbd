package commerce

import livecastui.GalnoToPanelObserver

// Observers of the live cast screen's panels (see GalnoToPanelObserver).
internal typealias ActionWithFallback = GalnoToPanelObserver
internal typealias BonusGameCheckSuccess = GalnoToPanelObserver
internal typealias ObserveResultReceiver = GalnoToPanelObserver
internal typealias ShowLatestProductBanner = GalnoToPanelObserver
internal typealias NavigateLiveCast = livecastui.GalnoToNavigate
