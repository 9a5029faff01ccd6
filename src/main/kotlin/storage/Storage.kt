package storage

import android.content.Context

/** The folder where the app keeps its files. */
fun storageDirectory(context: Context) = context.filesDir
