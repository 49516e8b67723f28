// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper) CropImageOptions: a small working replacement with only the members this project reads.
package com.theartofdev.edmodo.cropper;

/** Crop window limits, read by unnamed.CropWindowHelper.setOptions. */
public class CropImageOptions {

    /** Left and top limits of the crop window, in view pixels. */
    public int x, y;

    /** Minimum width and height of the crop window, in image pixels. */
    public int z, A;

    /** Maximum width and height of the crop window, in image pixels. */
    public int B, C;

    public CropImageOptions() {
    }
}
