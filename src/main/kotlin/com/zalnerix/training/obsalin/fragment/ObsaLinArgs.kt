package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import com.zalnerix.common.entities.api.training.Exercise
import java.io.Serializable

/** What a routines screen shows: a session, or an exercise, which comes with the exercise itself. */
class ObsaLinArgs(@JvmField val item: Item) {
    data class Item(val id: Int, val name: String?, val exercise: Exercise? = null) : Serializable

    /**
     * Each read builds a new Bundle. The Item goes in whole, as Serializable, under "item".
     */
    val arguments: Bundle
        get() = Bundle().apply { putSerializable("item", item) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ObsaLinArgs(bundle.getSerializable("item") as Item)
    }
}
