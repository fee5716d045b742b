// Stand-in for the Facebook SDK's com.facebook.share.model.SharePhoto (Facebook sharing).
package com.facebook.share.model;

import android.graphics.Bitmap;

/**
 * No getBitmap here, unlike the SDK class.
 */
public class SharePhoto {
    private final Bitmap mBitmap;

    private SharePhoto(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static class Builder {
        private Bitmap mBitmap;

        public Builder setBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(mBitmap);
        }
    }
}
