/*
 * Saves a bitmap as a PNG and loads it back, from either the app's private files directory or the
 * public Pictures directory, and makes 75x75 thumbnails. A caller sets the file name, location
 * flag and directory with the chained setters, then calls save or load. Both resolve the same path
 * through createFile, so load finds what save wrote under the same settings. The directory name is
 * a static field, so setDirectoryName changes it for every instance.
 */
package com.brilaria.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {
    public static final String MEDIA_ROOT ="AX1Trader";
    public static final String MEDIA_IMAGE_FOLDER ="images";
    private Context context;
    private String fileName = "image.png";
    /**
     * Starts as "AX1Trader/images/" and is shared by all instances until setDirectoryName replaces
     * it.
     */
    public static String directoryName=MEDIA_ROOT+"/"+MEDIA_IMAGE_FOLDER+"/";
    private boolean external;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageSaver setExternal(boolean external) {
        this.external = external;
        return this;
    }

    public ImageSaver setDirectoryName(String directoryName) {
        ImageSaver.directoryName = directoryName;
        return this;
    }

    public void save(Bitmap bitmap) {

        double height = bitmap.getHeight();
        int targetWidth = 512;
        // Keeps the aspect ratio at a fixed width of 512: a 1024x768 bitmap gives 512 * 768 / 1024
        // = 384 rows.
        int targetHeight = (int) (height * (targetWidth / (double) bitmap.getWidth()));

        Bitmap result = null;
        try {
            result = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        } catch (OutOfMemoryError e) {
            Log.e("ImageSaver", "save: ",e );
        }

        // An OutOfMemoryError while scaling leaves result null, so the user sees a toast and no
        // file is written.
        if (result == null) {
            Toast.makeText(context, "Please try again", Toast.LENGTH_LONG).show();
        } else {
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(createFile());
                // The quality argument is ignored for PNG, which is lossless.
                result.compress(Bitmap.CompressFormat.PNG, 50, outputStream);
                Log.d("ImageSaver", "save: Success");

                // After a successful compress the caller's bitmap is recycled, so the caller must
                // not draw or reuse it after save. If opening the file or compressing throws,
                // neither bitmap is recycled.
                if (bitmap != null && result != null) {
                    bitmap.recycle();
                    Log.d("ImageSaver", "save: saved original recycled");
                }

                // If scaling returned the same object, it is already recycled here, and this check
                // stops a second recycle.
                if (result != null && !result.isRecycled()) {
                    result.recycle();
                    Log.d("ImageSaver", "save: scaled original recycled");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("ImageSaver", "save: ",ex );
            } finally {
                // Closes the stream on every path that opened it, including a failed compress.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("ImageSaver", "save: ",e );
                    }
                }
            }
        }


    }

    /**
     * Builds the path from the current location flag, the static directory name and the file name,
     * creating any missing directories.
     */
    private File createFile() {
        File directory;
        if (external) {
            directory = getAlbumStorageDir(directoryName);
        } else {
            // The name may hold path separators, so it is resolved under the app's private files directory.
            directory = new File(context.getFilesDir(), directoryName);
        }
        // A failed mkdirs is only logged, so the later open of the file reports the error.
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e("ImageSaver", "Error creating directory " + directory);
        }

        return new File(directory, fileName);
    }

    /**
     * Only resolves albumName under the shared Pictures directory; nothing is created here.
     */
    public static File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        return file;
    }

    /* Check if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is available to at least read */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Decodes the file at the path save uses. A missing file or any other exception gives null, as
     * does content BitmapFactory cannot decode.
     */
    public Bitmap load() {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(createFile());
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decodes the whole file, then stretches it to 75x75 without filtering, ignoring aspect ratio.
     * Returns null when the path cannot be decoded or memory runs out.
     */
    public static Bitmap getThumbNail(String path) {
        Bitmap thumb = null;
        Bitmap decodeFile = null;
        try {
            decodeFile = BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            Log.e("ImageSaver", "getThumbNail: ",e );
        }
        if (decodeFile != null) {
            try {
                thumb = Bitmap.createScaledBitmap(decodeFile, 75, 75, false);
            } catch (OutOfMemoryError e) {
                Log.e("ImageSaver", "getThumbNail: ",e );
            }
        }
        return thumb;
    }

    /**
     * Same 75x75 scaling for a bitmap already in memory; null input or an OutOfMemoryError gives
     * null.
     */
    public static Bitmap getThumbNail(Bitmap bitmap) {
        Bitmap thumbnail = null;
        if (bitmap != null) {
            try {
                thumbnail = Bitmap.createScaledBitmap(bitmap, 75, 75, false);
            } catch (OutOfMemoryError e) {
                Log.e("ImageSaver", "getThumbNail: ", e);
            }
        }
        return thumbnail;
    }
}
