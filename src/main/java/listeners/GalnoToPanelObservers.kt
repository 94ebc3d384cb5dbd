package listeners

import livecastui.GalnoToPanelObserver

// Observers of the live cast screen's panels (see GalnoToPanelObserver).
internal typealias SetEventsSlotCount = GalnoToPanelObserver
internal typealias ShowPostReward = GalnoToPanelObserver
internal typealias WebFlowDialogShow = GalnoToPanelObserver
