// Stand-in for the image cropper's CropImageActivity (Android-Image-Cropper, not served): the
// screen that crops the picture of its Intent's data.
package com.canhub.cropper;

import androidx.activity.ComponentActivity;

public class CropImageActivity extends ComponentActivity {
}
