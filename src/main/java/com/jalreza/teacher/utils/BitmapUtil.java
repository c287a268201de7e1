package com.jalreza.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片工具类
 */
public class BitmapUtil {

    /**
     * PNG bytes of the bitmap (the drawing uploaded with type 1).
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Writes the bitmap as PNG to path, creating the folder if needed.
     */
    public static void SaveScreenShot(Bitmap bm, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        write(bm, file, Bitmap.CompressFormat.PNG);
    }

    /**
     * Saves the bitmap as JPEG under the app's files dir and returns the file's path, or null if
     * it could not be written.
     */
    public static String saveFile(Context context, String fileName, Bitmap bm) {
        File file = new File(context.getFilesDir(), fileName);
        return write(bm, file, Bitmap.CompressFormat.JPEG) ? file.getAbsolutePath() : null;
    }

    /**
     * Scales the bitmap to fit the view's current size, keeping its aspect ratio.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, ImageView view) {
        return resizeBitmap(bitmap, view, view.getHeight(), view.getWidth());
    }

    /**
     * Scales the bitmap to fit inside width x height, keeping its aspect ratio. With no size
     * (before layout) the bitmap is returned as it is.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, ImageView view, int height, int width) {
        if (height <= 0 || width <= 0 || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return bitmap;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static boolean write(Bitmap bm, File file, Bitmap.CompressFormat format) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bm.compress(format, 100, out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
