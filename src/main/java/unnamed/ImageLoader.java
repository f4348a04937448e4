package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads images, and the first frame of local video files, into ImageViews (on Glide):
 * {@code ImageLoader.with(context).load(path).placeholder(id).error(id).into(imageView)}.
 */
public final class ImageLoader {
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
