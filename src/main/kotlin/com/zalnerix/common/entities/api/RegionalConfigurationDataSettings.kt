package com.zalnerix.common.entities.api

/** The center's units and date pattern, as the server sends them. */
data class RegionalConfigurationDataSettings(
    val centimetersText: String = "cm",
    val metersText: String = "m",
    val kilogramsText: String = "kg",
    val date: String = "dd/MM/yyyy",
)
