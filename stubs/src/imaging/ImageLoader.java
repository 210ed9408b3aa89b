/*
 * Stand-in for Picasso, the app's image loader: load(url) makes an ImageRequest. Requests run on a
 * small background pool (HTTP, HTTPS or file URLs) and their bitmaps are set on the main thread; a
 * view only takes the result of the last request made for it, and decoded bitmaps are kept in a
 * small memory cache.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
    private final ExecutorService pool = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LruCache<String, Bitmap> cache = new LruCache<>(40);
    private final Map<ImageView, String> targets = new WeakHashMap<>();

    public ImageRequest load(String url) {
        return new ImageRequest(this, url);
    }

    void submit(ImageRequest request, ImageView view) {
        int width = request.fitToView ? view.getWidth() : 0;
        int height = request.fitToView ? view.getHeight() : 0;
        String key = request.url + "@" + width + "x" + height;
        targets.put(view, key);
        Bitmap cached = cache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (request.placeholderRes != 0) {
            view.setImageResource(request.placeholderRes);
        }
        pool.execute(() -> {
            Bitmap bitmap = fetch(request.url, width, height);
            mainHandler.post(() -> {
                if (!key.equals(targets.get(view))) {
                    return;
                }
                if (bitmap == null) {
                    if (request.errorRes != 0) {
                        view.setImageResource(request.errorRes);
                    }
                    return;
                }
                cache.put(key, bitmap);
                view.setImageBitmap(bitmap);
                if (!request.noFade) {
                    view.setAlpha(0f);
                    view.animate().alpha(1f).setDuration(200);
                }
            });
        });
    }

    /** Downloads and decodes the image, subsampled to about width x height when both are known; null on failure. */
    static Bitmap fetch(String url, int width, int height) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            byte[] data = bytes.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (width > 0 && height > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                while (options.outWidth / (options.inSampleSize * 2) >= width
                        && options.outHeight / (options.inSampleSize * 2) >= height) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
