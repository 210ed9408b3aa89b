/*
 * Stand-in for Picasso's RequestCreator, one class for the names ib.c0_2, ib.ImageRequest,
 * image.ImageRequest and imaging.ImageRequest: placeholder and error drawables, fitToView (decode to
 * the view's size), noFade/crossFade; into(view) shows the placeholder and loads the URL off the main
 * thread, then sets the image (faded in unless noFade) or, on failure, the error drawable.
 */
package imaging;

import android.widget.ImageView;

public final class ImageRequest {
    public boolean fitToView;
    public boolean noFade;
    public boolean crossFade;
    final ImageLoader loader;
    final String url;
    int placeholderRes;
    int errorRes;

    ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public ImageRequest placeholder(int drawableRes) {
        placeholderRes = drawableRes;
        return this;
    }

    public ImageRequest error(int drawableRes) {
        errorRes = drawableRes;
        return this;
    }

    public void into(ImageView view) {
        loader.submit(this, view);
    }
}
