package uriutils

import android.content.Context
import android.net.Uri
import java.io.File

/** The uri by which another app may write file. */
object FileUriHelper {
    @Suppress("UNUSED_PARAMETER")
    fun getUriForFile(context: Context, file: File): Uri = Uri.fromFile(file)
}
