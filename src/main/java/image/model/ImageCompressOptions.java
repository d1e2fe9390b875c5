/*
 * Mutable settings for compressing a bitmap: format, file name and path, width, height and
 * quality.
 */
package image.model;

import android.graphics.Bitmap;

public final class ImageCompressOptions {
    public Bitmap.CompressFormat format;
    public String fileName;
    public String filePath;
    public int height;
    public int quality;
    public int width;
}
