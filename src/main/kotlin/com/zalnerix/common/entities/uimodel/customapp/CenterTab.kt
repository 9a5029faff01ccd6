package com.zalnerix.common.entities.uimodel.customapp

/** The sections that the center's tab may show. */
enum class CenterTabCustomizationType { DIET, DIARY }

/** A section of the center's tab, as the center customizes it. */
data class CenterTabSection(val sectionType: CenterTabCustomizationType? = null, val title: String? = null)
