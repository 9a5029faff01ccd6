package tvi.webrtc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import com.bumptech.glide.d_2
import kotlin.jvm.internal.Intrinsics

/** The app's own small helpers. */
object a_2 {
    /** The string of resource id, read in a group of its own under key. */
    @JvmStatic
    fun j(composer: Composer, key: Int, id: Int, groupComposer: Composer, unused: Boolean): String {
        groupComposer.startReplaceableGroup(key)
        val text = d_2.F0(id, composer)
        groupComposer.endReplaceableGroup()
        return text
    }

    @JvmStatic
    fun e(parent: ViewGroup, name: String): LayoutInflater {
        Intrinsics.checkNotNullParameter(parent, name)
        return LayoutInflater.from(parent.context)
    }

    /** Whether bundle, read with type's class loader, holds key. */
    @JvmStatic
    fun v(bundle: Bundle, name: String, type: Class<*>, key: String): Boolean {
        Intrinsics.checkNotNullParameter(bundle, name)
        bundle.classLoader = type.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun m(first: String?, second: String?, third: String?) = first + second + third
}
