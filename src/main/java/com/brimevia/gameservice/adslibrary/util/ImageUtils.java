/*
 * Shows an ad image in an ImageView. A null or empty URL shows the placeholder at once; otherwise
 * Picasso loads the URL, showing the placeholder meanwhile, and scales the image to fit the view.
 */
package com.brimevia.gameservice.adslibrary.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 广告图片加载
 */
public class ImageUtils {

    public static void fitIntoImageView(Context context, String url, int placeholderRes, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeholderRes).fit().into(imageView);
    }
}
