/*
 * Loads a picture file through Glide as a bitmap and shows it in an ImageView with rounded
 * corners; INSTANCE is one shared instance that holds no state.
 */
package com.minetra.smartrecognize.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;

public class ImageUtils {

    public static final ImageUtils INSTANCE = new ImageUtils();

    /**
     * Loads the picture file into imageView with its corners rounded to radius pixels.
     */
    public void setImageRoundCorner(final Context context, File file, ImageView imageView, final int radius) {
        Glide.with(context).load(file).asBitmap().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Glide passes the decoded bitmap here, and wrapping it in a RoundedBitmapDrawable
                // before setting it is what applies the radius; setting the bitmap directly would
                // keep square corners.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCornerRadius(radius);
                view.setImageDrawable(drawable);
            }
        });
    }
}
