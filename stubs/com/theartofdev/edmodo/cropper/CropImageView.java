// Stand-in for Android-Image-Cropper's CropImageView: only the option enums the builder takes (the stand-in shows no crop view).
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }

    public enum CropShape {
        RECTANGLE
    }
}
