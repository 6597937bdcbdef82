/*
 * Loads images into ImageViews with Glide, showing a placeholder resource while loading and when
 * loading fails. loadImageWithPlaceholder has Glide load straight into the view, choosing a GIF or
 * a bitmap request by how the url ends. loadBitmapWithPlaceholder instead fetches the bitmap on an
 * RxJava io thread and sets it on the main thread. loadImage, loadAvatar and loadGoodsImage differ
 * only in the default placeholder they pass.
 */
package com.pritera.store.buyer.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pritera.store.buyer.R;

public class ImageLoader {

    public static void loadImage(final ImageView view, String url) {
        loadImageWithPlaceholder(view, url, R.mipmap.img_default_goods);
    }


    public static void loadImageWithPlaceholder(final ImageView view, String url, int placeholder) {
        // A null url skips Glide and shows the placeholder directly.
        if(url == null){
            view.setImageResource(placeholder);
            return;
        }
        if (!(url.startsWith("http") || url.startsWith("file"))) {
            url = "file://" + url;
        }

        // endsWith is case-sensitive, so only a lowercase .gif ending takes the animated request,
        // and a.GIF goes through the bitmap branch. The GIF request caches the decoded resource on
        // disk.
        if (url.endsWith(".gif")) {
            Glide
                    .with(view.getContext())
                    .asGif()
                    .apply(com.bumptech.glide.request.RequestOptions
                            .placeholderOf(placeholder)
                            .error(placeholder)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                            .fitCenter())
                    .load(url)
                    .into(view);
        } else {
            Glide
                    .with(view.getContext())
                    .asBitmap()
                    .apply(com.bumptech.glide.request.RequestOptions
                            .placeholderOf(placeholder)
                            .error(placeholder)
                            .fitCenter())
                    .load(url)
                    .into(view);
        }

    }

    public static void loadAvatar(final ImageView view, String url) {
        loadBitmapWithPlaceholder(view, url, R.mipmap.img_default_header);
    }

    public static void loadGoodsImage(final ImageView view, String url) {
        loadBitmapWithPlaceholder(view, url, R.mipmap.img_default_goods);
    }


    /**
     * The placeholder is set at once and stays if loading fails (a null url too), because errors are ignored; a
     * null bitmap is skipped too.
     */
    public static void loadBitmapWithPlaceholder(final ImageView view, String url, int placeholder) {
        view.setImageResource(placeholder);
        io.reactivex.Flowable.just(url == null ? "" : url)
                .map(new io.reactivex.functions.Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        // submit().get() blocks until Glide has the bitmap, so this map must run
                        // off the main thread, which subscribeOn(io) ensures. A failed load
                        // surfaces as an exception from get().
                        return Glide.with(view.getContext())
                                .asBitmap()
                                .load(s)
                                .submit()
                                .get();
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.subscribers.DefaultSubscriber<Bitmap>() {
                    // Values arrive on the main thread because of observeOn, and setImageBitmap
                    // must run there.
                    @Override
                    public void onNext(Bitmap value) {
                        if (value != null) {
                            view.setImageBitmap(value);
                        }
                    }

                    // Errors are dropped, so the placeholder stays.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
