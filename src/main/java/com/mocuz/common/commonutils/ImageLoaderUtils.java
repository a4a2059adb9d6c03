/*
 * Loads images by URL into ImageViews through Glide. Every method except displayNoPlaceholder
 * starts from the same request built by withPlaceholder, then picks a scaling: center crop, fit
 * center, or center crop followed by Rounded, which clips to a circle or to rounded corners.
 * Rounded turns its dp radius into pixels once, when it is built, and draws the cropped bitmap
 * through a shader.
 */
package com.mocuz.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pridania.R;

/**
 * Glide image loads. All but displayNoPlaceholder show the placeholder while loading and on error.
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        withPlaceholder(context, url).centerCrop().into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, String url) {
        // Radius 0 makes Rounded use half the shorter side. CenterCrop runs first, so Rounded
        // receives a bitmap already cropped to the view's size.
        withPlaceholder(context, url).transform(new CenterCrop(context), new Rounded(context, 0)).into(imageView);
    }

    public static void displayRoundedCorners2(Context context, ImageView imageView, String url) {
        // 4 dp corners, which is 8 px on a screen of density 2.0.
        withPlaceholder(context, url).transform(new CenterCrop(context), new Rounded(context, 4)).into(imageView);
    }

    /** A board icon keeps its whole picture. */
    public static void display_block(Context context, ImageView imageView, String url) {
        withPlaceholder(context, url).fitCenter().into(imageView);
    }

    public static void displayNoPlaceholder(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void displayVideoImage(Context context, ImageView imageView, String url) {
        // Video thumbnails load exactly as display does: placeholder and center crop.
        display(context, imageView, url);
    }

    private static DrawableRequestBuilder<String> withPlaceholder(Context context, String url) {
        // The same drawable serves for loading and for failure, so a broken URL looks like a load
        // still in progress.
        return Glide.with(context).load(url).placeholder(R.drawable.ic_image_loading).error(R.drawable.ic_image_loading);
    }

    /** Rounds the corners by radiusDp, or cuts a circle when radiusDp is 0. */
    private static class Rounded extends BitmapTransformation {
        private final float radius;

        Rounded(Context context, int radiusDp) {
            super(context);
            // Pixels from dp, for example 4 dp × 3.0 density = 12 px. For a circle it stays 0.
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Allocates a new bitmap rather than taking one from the pool. The output has the
            // input's size, and outWidth and outHeight are not read.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP fills the rounded rect with the bitmap's own pixels. Outside the rect the
            // ARGB_8888 result keeps transparent pixels.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // With radius 0 the shape is a true circle only for a square bitmap. A 200x120 bitmap
            // gives r = 60 and a pill shape.
            float r = radius > 0 ? radius : Math.min(width, height) / 2f;
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key, so the circle ("Rounded0.0") and rounded-corner
            // results are cached apart.
            return "Rounded" + radius;
        }
    }
}
