/*
 * Static helpers for decoding and shrinking images. rotateBitmap opens the uri three times. A
 * bounds-only decode picks a power-of-two sample size, a second decode reads the pixels, and a
 * separate stream supplies the EXIF orientation. The rotation and any remaining downscale are then
 * merged into one Matrix, so a single createBitmap call produces the result. scaledBitmap does
 * only the size step, on a bitmap that is already in memory.
 */
package br.com.calbetor.utils.java;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Bytes of the bitmap's pixels (row bytes times height); 0 for null.
     */
    public static int getByteCount(final Bitmap bitmap) {
        return bitmap != null ? bitmap.getByteCount() : 0;
    }

    /**
     * Full-color ARGB_8888 decoding with no density scaling.
     */
    public static BitmapFactory.Options getHighQualityBitmapFactoryOptions() {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inScaled = false;
        return options;
    }

    /**
     * Decodes the image at uri, turned upright by its EXIF orientation and scaled so its longer
     * side is at most maxSize. Decoding subsamples by powers of two while the longer side stays at
     * least maxSize. inJustDecodeBounds and inSampleSize of options are overwritten. Null when the
     * image cannot be read.
     */
    public static Bitmap rotateBitmap(final Context context, final Uri uri, final BitmapFactory.Options options,
                                      final int maxSize) {
        if (context == null || uri == null) {
            return null;
        }
        final BitmapFactory.Options opts = options != null ? options : new BitmapFactory.Options();
        try {
            opts.inJustDecodeBounds = true;
            opts.inSampleSize = 1;
            decode(context, uri, opts);
            int sampleSize = 1;
            final int longer = Math.max(opts.outWidth, opts.outHeight);
            // With a longer side of 4000 and maxSize 1000, the sample size doubles to 2 and then
            // to 4, because 4000 / 4 = 1000 still reaches maxSize, and it stops before 8. With
            // 3000 it stops at 2, which leaves 1500 for the matrix to scale down. A maxSize of 0
            // or less keeps the sample size at 1.
            while (maxSize > 0 && longer / (sampleSize * 2) >= maxSize) {
                sampleSize *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sampleSize;
            final Bitmap decoded = decode(context, uri, opts);
            // A stream that cannot be decoded ends the call here with null.
            if (decoded == null) {
                return null;
            }

            final Matrix matrix = getOrientationMatrix(readOrientation(context, uri));
            // This is measured before rotation. A 90-degree turn swaps width and height but keeps
            // the same longer side, so the scale is still right.
            final int decodedLonger = Math.max(decoded.getWidth(), decoded.getHeight());
            if (maxSize > 0 && decodedLonger > maxSize) {
                final float scale = (float) maxSize / decodedLonger;
                matrix.postScale(scale, scale);
            }
            // With normal orientation and no scaling needed, the decoded bitmap is returned as it
            // is, with no copy.
            if (matrix.isIdentity()) {
                return decoded;
            }
            final Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(),
                    matrix, true);
            // createBitmap may return its source unchanged, so the source is recycled only when a
            // new bitmap came back.
            if (result != decoded) {
                decoded.recycle();
            }
            return result;
        } catch (final IOException | SecurityException ex) {
            return null;
        }
    }

    /**
     * Scales down so the longer side is maxSize, keeping the aspect ratio. A bitmap already within
     * maxSize is returned as is; the source is never recycled. Null gives null.
     */
    public static Bitmap scaledBitmap(final Bitmap bitmap, final int maxSize) {
        if (bitmap == null || maxSize <= 0) {
            return bitmap;
        }
        final int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) {
            return bitmap;
        }
        final float scale = (float) maxSize / longer;
        // 4000 x 3000 with maxSize 1000 gives a scale of 0.25 and a size of 1000 x 750. A 5000 x 2
        // strip with maxSize 100 would round its height to 0, so the floor of 1 keeps
        // createScaledBitmap from being given a zero size.
        final int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        final int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static Bitmap decode(final Context context, final Uri uri, final BitmapFactory.Options options)
            throws IOException {
        // Each call opens and closes its own stream, because decoding consumes it. A null stream
        // from the resolver gives null.
        final InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static int readOrientation(final Context context, final Uri uri) {
        try {
            // Any failure to read the EXIF data falls back to normal orientation, so the image is
            // still returned, just not rotated.
            final InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return ExifInterface.ORIENTATION_NORMAL;
            }
            try {
                return new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
            } finally {
                in.close();
            }
        } catch (final IOException | RuntimeException ex) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /**
     * The transform that makes an image with this EXIF orientation upright.
     */
    private static Matrix getOrientationMatrix(final int orientation) {
        final Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            // Transpose is a 90-degree turn followed by a horizontal mirror; transverse below is
            // the same with a -90-degree turn.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            // ORIENTATION_NORMAL, undefined and unknown values leave the identity matrix.
            default:
                break;
        }
        return matrix;
    }

}
