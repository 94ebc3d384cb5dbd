package entries

import livecastui.GalnoToPanelObserver

// Observers of the live cast screen's panels (see GalnoToPanelObserver).
internal typealias ObserveInputChatType = GalnoToPanelObserver
internal typealias PutEventEntries = GalnoToPanelObserver
internal typealias SetLiveCastId = GalnoToPanelObserver
