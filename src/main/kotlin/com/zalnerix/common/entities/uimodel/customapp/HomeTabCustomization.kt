package com.zalnerix.common.entities.uimodel.customapp

/** How the center customizes the home tab; the diary tab keeps it with its state. */
class HomeTabCustomization
