// Stand-in for the image cropper's CropImageActivity (com.canhub.cropper; its members that the app
// calls are not public in the published library): picks a picture from the camera or the gallery
// and hands it back uncropped, as RESULT_OK with the picture's uri as data; cancelling answers
// RESULT_CANCELED.
package com.canhub.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.callbacks.DispatchLambda
import app.ui.callbacks.ImageSourceRef
import imagecrop.ImageSource

class CropImageActivity : ComponentActivity() {
    /** The camera's picture file. */
    var latestTmpUri: Uri? = null
    val pickImageGallery = registerForActivityResult(ActivityResultContracts.GetContent()) { picked(it) }
    val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { if (it) picked(latestTmpUri) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val openSource = ImageSourceRef(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            ImageSource.entries.forEach { source -> addView(Button(context).apply { text = source.name; setOnClickListener { openSource(source) } }) }
            addView(Button(context).apply { setText(android.R.string.cancel); setOnClickListener { DispatchLambda(0, this@CropImageActivity)(null) } })
        })
    }

    private fun picked(uri: Uri?) {
        if (uri == null) return
        setResult(Activity.RESULT_OK, Intent().setData(uri))
        finish()
    }
}
