/*
 * Loads images into ImageViews with Glide through one shared instance that holds no state. Each
 * method builds one request, and requests differ only in their source, placeholder drawable, and
 * in one case an error image and fade. The source is a path appended to IP_PORT_DEFAULT_PICTURE or
 * IP_PORT_DEFAULT_PICTURE2, a full URL, or a local File. Every request sets
 * skipMemoryCache(false), so decoded images stay eligible for Glide's memory cache.
 */
package com.gartarex.utils;

import static com.gartarex.utils.Constants.IP_PORT_DEFAULT_PICTURE;
import static com.gartarex.utils.Constants.IP_PORT_DEFAULT_PICTURE2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.gartarex.R;

import java.io.File;

public class GlideUtils {

    /**
     * Eagerly created singleton; the class has no fields, so callers sharing it share no state.
     */
    private final static GlideUtils instance = new GlideUtils();

    public static GlideUtils getInstance() {
        return instance;
    }

    /**
     * square_empty is a drawable resource shown both while loading and when the request fails;
     * file_path is relative to IP_PORT_DEFAULT_PICTURE.
     */
    public void showImageView(Context context, int square_empty, String file_path, ImageView imageView) {
        // Cross-fade is enabled so the placeholder fades out as the loaded image fades in, rather
        // than the image drawing over it.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();
        Glide.with(context)
                .load(IP_PORT_DEFAULT_PICTURE + file_path)
                .error(square_empty)
                .skipMemoryCache(false)
                .transition(DrawableTransitionOptions.with(factory))
                .placeholder(square_empty)
                .into(imageView);
    }

    /**
     * Loads straight from a File on the device, with no placeholder or error image.
     */
    public void showNativeFile(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * qr is a path appended to IP_PORT_DEFAULT_PICTURE; shape17 shows until the image arrives.
     */
    public void loadQr(Context context, String qr, ImageView code_img_parent) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.shape17);
        Glide.with(context)
                .load(IP_PORT_DEFAULT_PICTURE + qr)
                .skipMemoryCache(false)
                .apply(options)
                .into(code_img_parent);
    }

    /**
     * banner_url is used as a complete URL with no host prefix; shape14 is the placeholder.
     */
    public void loadBanner(Context context, String banner_url, ImageView recyclerItemImageView) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.shape14);
        Glide.with(context)
                .load(banner_url)
                .skipMemoryCache(false)
                .apply(options)
                .into(recyclerItemImageView);
    }

    /**
     * Same request as loadBanner but with the shape17 placeholder.
     */
    public void loadCourseImage(Context context, String banner_url, ImageView recyclerItemImageView) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.shape17);
        Glide.with(context)
                .load(banner_url)
                .skipMemoryCache(false)
                .apply(options)
                .into(recyclerItemImageView);
    }

    /**
     * Full-URL load with shape63 as placeholder; it differs from loadZhuanLanImage only by that
     * drawable and by the case of its name.
     */
    public void loadzhuanlanImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.shape63);
        Glide.with(context)
                .load(url)
                .skipMemoryCache(false)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Full-URL load with the shape61 placeholder, the same drawable loadFunBanner uses.
     */
    public void loadZhuanLanImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.shape61);
        Glide.with(context)
                .load(url)
                .skipMemoryCache(false)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * file_path is taken as a complete URL or path, not prefixed; touxiang is shown while loading.
     */
    public void loadHeadImageView(Context context, String file_path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.touxiang);
        Glide.with(context)
                .load(file_path)
                .apply(requestOptions)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Builds the same request as loadHeadImageView.
     */
    public void loadHeadImageView2(Context context, String file_path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.touxiang);
        Glide.with(context)
                .load(file_path)
                .apply(requestOptions)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Prefixes file_path with IP_PORT_DEFAULT_PICTURE and shows shape10 while loading.
     */
    public void loadImagesImageView(Context context, String file_path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.shape10);
        Glide.with(context)
                .load(IP_PORT_DEFAULT_PICTURE + file_path)
                .apply(requestOptions)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Same placeholder as loadImagesImageView, but loads file_path as given, without the host
     * prefix.
     */
    public void loadPic(Context context, String file_path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.shape10);
        Glide.with(context)
                .load(file_path)
                .apply(requestOptions)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Prefixed path with icon_shop as the placeholder.
     */
    public void loadShopImageView(Context context, String file_path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_shop);
        Glide.with(context)
                .load(IP_PORT_DEFAULT_PICTURE + file_path)
                .apply(requestOptions)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * id is a placeholder drawable resource, or -1 for none; both branches prefix file_path with
     * IP_PORT_DEFAULT_PICTURE.
     */
    public void load(Context context, String file_path, ImageView imageView, int id) {
        // With -1 the request carries no placeholder; any other value, including 0, is passed to
        // placeholder() as a resource id.
        if (id == -1) {
            Glide.with(context)
                    .load(IP_PORT_DEFAULT_PICTURE + file_path)
                    .skipMemoryCache(false)
                    .into(imageView);
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(id);
        Glide.with(context)
                .load(IP_PORT_DEFAULT_PICTURE + file_path)
                .apply(requestOptions)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Full-URL load with shape_class_default_one as placeholder.
     */
    public void loadClassImages(Context context, String imgUrl, ImageView view) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.shape_class_default_one);
        Glide.with(context)
                .load(imgUrl)
                .apply(requestOptions)
                .skipMemoryCache(false)
                .into(view);
    }

    /**
     * Like loadImagesImageView, but the path is appended to IP_PORT_DEFAULT_PICTURE2 instead.
     */
    public void loadImagesImageView2(Context context, String file_path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.shape10);
        Glide.with(context)
                .load(IP_PORT_DEFAULT_PICTURE2 + file_path)
                .apply(requestOptions)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Full-URL load with the shape61 placeholder, as in loadZhuanLanImage.
     */
    public void loadFunBanner(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.shape61);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .skipMemoryCache(false)
                .into(imageView);
    }
}
