// Stand-in for PictureSelector v2's PictureMimeType (com.luck.picture.lib).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
