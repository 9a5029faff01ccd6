package com.zalnerix.common.entities.uimodel.training

/** The sports or activities picked on a screen that offers them. */
class ElementsToAddOrReplace(val elementsSelectedToAddOrReplace: ElementsSelectedToAddOrReplace = ElementsSelectedToAddOrReplace())
