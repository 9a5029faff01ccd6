package com.zalnerix.common.entities.api

/** A center of the chain that the member may choose. */
data class CentersData(val idCenter: String = "", val name: String = "")

/** The chain's centers, as the login stores them. */
class CentersDataList : ArrayList<CentersData>()
