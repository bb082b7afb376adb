/*
 * Shows the images set through the ImagePreview singleton, one page each in a ViewPager, with all
 * views built in code. An optional indicator and close and download buttons are placed over the
 * pager. Page changes, taps, long presses and downward or upward flings are passed to the
 * listeners stored on the singleton, or close the viewer. Each page loads its original with Glide,
 * with an optional thumbnail and progress layout. When the activity finishes, it tells the
 * singleton to drop its listeners.
 */
package com.gartarex.ui.views.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gartarex.ui.views.image.bean.ImageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer opened by ImagePreview.start(): one page per image in a ViewPager,
 * loaded with Glide, with the options the ImagePreview chain set.
 */
public class ImagePreviewActivity extends Activity {
    /**
     * The singleton's fields are read at each use, so a listener is looked up when its event
     * fires, not when a page is built.
     */
    private final ImagePreview options = ImagePreview.getInstance();
    private List<ImageInfo> images;
    private ViewPager pager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A copy fixes the page count for this screen, even if the list given to ImagePreview
        // changes later.
        images = options.imageInfoList == null ? new ArrayList<ImageInfo>() : new ArrayList<>(options.imageInfoList);
        if (images.isEmpty()) {
            // With no images it closes before pager and indicator exist; onDestroy still runs and
            // clears the listeners.
            finish();
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        // A view id lets the framework save and restore the pager's state, such as its current
        // page, with the activity.
        pager.setId(View.generateViewId());
        pager.setAdapter(new ImagePagerAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        // A single image never shows the indicator, even when showIndicator is set.
        indicator.setVisibility(options.showIndicator && images.size() > 1 ? View.VISIBLE : View.GONE);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        ((FrameLayout.LayoutParams) indicator.getLayoutParams()).topMargin = (int) (20 * d);

        if (options.showCloseButton) {
            // Close sits top-right and download bottom-right, each built by button().
            ImageView close = button(options.closeIconResId, Gravity.TOP | Gravity.END, d);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            root.addView(close);
        }
        if (options.showDownButton) {
            ImageView down = button(options.downIconResId, Gravity.BOTTOM | Gravity.END, d);
            down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page is read at tap time, so the image saved is the one on screen.
                    download(images.get(pager.getCurrentItem()));
                }
            });
            root.addView(down);
        }
        setContentView(root);

        // The first page is not a change, so it is set before the listener.
        int start = options.index < images.size() ? options.index : 0;
        // onPageSelected will not fire for this first page, so the indicator is filled in by hand.
        // An index at or past the size starts at 0: with 5 images and index 7, page 0 shows.
        pager.setCurrentItem(start, false);
        showIndex(start);
        // All three callbacks are passed on to the page-change listener if one is set; only
        // onPageSelected also updates the indicator.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (options.bigImagePageChangeListener != null) {
                    options.bigImagePageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndex(position);
                if (options.bigImagePageChangeListener != null) {
                    options.bigImagePageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (options.bigImagePageChangeListener != null) {
                    options.bigImagePageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // A duration of 0 or less skips the zoom; otherwise the pager grows from half size to full
        // over that many ms.
        if (options.zoomTransitionDuration > 0) {
            pager.setScaleX(0.5f);
            pager.setScaleY(0.5f);
            pager.animate().scaleX(1f).scaleY(1f).setDuration(options.zoomTransitionDuration).start();
        }
    }

    @Override
    protected void onDestroy() {
        // Only a real close clears the listeners; on a recreate, such as a rotation, the next
        // instance still needs them.
        if (isFinishing()) {
            options.clearListeners();
        }
        super.onDestroy();
    }

    private void showIndex(int position) {
        // Position 0 of 3 images shows "1/3".
        indicator.setText((position + 1) + "/" + images.size());
    }

    private ImageView button(int resId, int gravity, float d) {
        ImageView button = new ImageView(this);
        // A zero resource id leaves the button without an image, yet it still takes taps.
        if (resId != 0) {
            button.setImageResource(resId);
        }
        // A 40dp square with 16dp margins: at density 3 that is 120 px with 48 px margins.
        int size = (int) (40 * d);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, gravity);
        lp.setMargins((int) (16 * d), (int) (16 * d), (int) (16 * d), (int) (16 * d));
        button.setLayoutParams(lp);
        return button;
    }

    /** Saves the original into folderName under external storage. */
    private void download(final ImageInfo info) {
        final String url = info.getOriginUrl();
        final File dir = new File(Environment.getExternalStorageDirectory(), options.folderName);
        // Glide and the toast use the application context, which stays valid if the viewer closes
        // before the copy ends.
        final Context app = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                // The file name comes from the URL before anything is fetched; the same name
                // overwrites an earlier file.
                File out = new File(dir, fileNameOf(url));
                try {
                    // get() blocks until Glide has the file in its disk cache, fetching it if
                    // needed, and throws on failure, so it runs on this worker thread.
                    File cached = Glide.with(app).downloadOnly().load(url).submit().get();
                    // If the folder cannot be made, opening the output stream throws and the
                    // failure path is taken.
                    dir.mkdirs();
                    // Try-with-resources closes both streams even when the copy throws.
                    try (InputStream in = new FileInputStream(cached);
                         OutputStream os = new FileOutputStream(out)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            os.write(buf, 0, n);
                        }
                    }
                    ok = true;
                } catch (Exception e) {
                    // Any failure, from the fetch or the copy, leaves ok false, so the toast shows
                    // the fixed failure text.
                    e.printStackTrace();
                }
                // On success the toast shows the saved file's path.
                final String msg = ok ? out.getPath() : "下载失败";
                // A toast has to be shown from the UI thread, so the result is posted back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /** File name of a URL: its last path segment, or a time stamp. */
    private static String fileNameOf(String url) {
        // For "a/b/pic.png?w=2" the last segment is "pic.png?w=2" and the query is then cut to
        // give "pic.png". A null URL or one ending in '/' leaves an empty name, which becomes the
        // current time in ms plus ".jpg".
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        return TextUtils.isEmpty(name) ? System.currentTimeMillis() + ".jpg" : name;
    }

    private class ImagePagerAdapter extends PagerAdapter {
        /**
         * One detector serves every page and only ever closes the viewer.
         */
        private final GestureDetector flingDetector = new GestureDetector(ImagePreviewActivity.this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                        // The fling has to be more vertical than horizontal, so sideways swipes
                        // still page. For vx = 300 and vy = 1200 (downward) it closes when
                        // enableDragClose is set; an upward fling needs enableUpDragClose.
                        if (Math.abs(vy) > Math.abs(vx)
                                && ((vy > 0 && options.enableDragClose) || (vy < 0 && options.enableUpDragClose))) {
                            finish();
                            return true;
                        }
                        return false;
                    }
                });

        @Override
        public int getCount() {
            // The count comes from the copied list, so it does not change while the screen is
            // open.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's root view is also the key object returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(ImagePreviewActivity.this);
            final ImageView image = new ImageView(ImagePreviewActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Inflating with page as parent, but not attached, gives the view
            // FrameLayout.LayoutParams, which the cast below relies on.
            final View progress = options.progressLayoutId == 0 ? null
                    : LayoutInflater.from(ImagePreviewActivity.this).inflate(options.progressLayoutId, page, false);
            if (progress != null) {
                ((FrameLayout.LayoutParams) progress.getLayoutParams()).gravity = Gravity.CENTER;
                page.addView(progress);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click listener hears the tap and its position before an optional close.
                    if (options.bigImageClickListener != null) {
                        options.bigImageClickListener.onClick(v, position);
                    }
                    if (options.enableClickClose) {
                        finish();
                    }
                }
            });
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press counts as handled only if a listener exists and returns true;
                    // otherwise it is not consumed.
                    return options.bigImageLongClickListener != null
                            && options.bigImageLongClickListener.onLongClick(v, position);
                }
            });
            image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The detector's result is returned. It is true only when onFling closes the
                    // viewer, since the other SimpleOnGestureListener callbacks return false, so
                    // click and long-click handling still get the events.
                    return flingDetector.onTouchEvent(event);
                }
            });
            // The load starts before the page is attached to the container.
            load(images.get(position), image, progress);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private void load(ImageInfo info, ImageView image, final View progress) {
        // The progress layout is reset to 0 before each request.
        if (progress != null && options.progressListener != null) {
            options.progressListener.progress(progress, 0);
        }
        // Glide.with(this) ties the requests to this activity, so they stop with it.
        RequestBuilder<Drawable> request = Glide.with(this).load(info.getOriginUrl());
        String thumb = info.getThumbnailUrl();
        // A thumbnail request is added only when its URL is set and differs from the original; it
        // shows until the original arrives.
        if (!TextUtils.isEmpty(thumb) && !thumb.equals(info.getOriginUrl())) {
            request = request.thumbnail(Glide.with(this).load(thumb));
        }
        // An id of 0 means no error drawable is set.
        if (options.errorPlaceHolder != 0) {
            request = request.error(options.errorPlaceHolder);
        }
        // Both callbacks return false, so Glide still puts the loaded or error drawable into the
        // view itself.
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                done(progress, false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                done(progress, true);
                return false;
            }
        }).into(image);
    }

    private void done(View progress, boolean loaded) {
        // A page without a progress layout has nothing to update.
        if (progress == null) {
            return;
        }
        if (options.progressListener != null) {
            // 100 is reported only on success; finish is called on success and on failure alike.
            if (loaded) {
                options.progressListener.progress(progress, 100);
            }
            options.progressListener.finish(progress);
        }
        // The progress layout is hidden even with no listener set.
        progress.setVisibility(View.GONE);
    }
}
