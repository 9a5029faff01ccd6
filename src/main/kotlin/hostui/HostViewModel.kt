package hostui

import centerhome.CenterHomeViewModel

/** The view model of the home's start screen, the center's home. */
typealias HostViewModel = CenterHomeViewModel
