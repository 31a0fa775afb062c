// Stand-in for uCrop's UCropActivity: not served here; no cropping screen. In onCreate it decodes
// the source image (scaled down so its longer side is at most 2048 px), keeps the whole picture
// (no aspect ratio is asked by the callers), writes it to the destination Uri (PNG when the
// destination ends in .png, else JPEG) and finishes with RESULT_OK and the output Uri, or with
// UCrop.RESULT_ERROR and the Throwable.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class UCropActivity extends Activity {
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            Bitmap bitmap = decode(input);
            write(bitmap, output);
            bitmap.recycle();
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + uri);
        }
        return bitmap;
    }

    private InputStream open(Uri uri) throws FileNotFoundException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return in;
    }

    private void write(Bitmap bitmap, Uri uri) throws IOException {
        String path = uri.getPath() != null ? uri.getPath() : uri.toString();
        Bitmap.CompressFormat format = path.toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream out;
        if ("file".equals(uri.getScheme())) {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            out = new FileOutputStream(file);
        } else {
            out = getContentResolver().openOutputStream(uri);
            if (out == null) {
                throw new FileNotFoundException("Cannot open " + uri);
            }
        }
        try (OutputStream stream = out) {
            if (!bitmap.compress(format, 90, stream)) {
                throw new IOException("Cannot write image to " + uri);
            }
        }
    }
}
