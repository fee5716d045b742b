// Stand-in for the Facebook SDK's com.facebook.share.model.SharePhotoContent (Facebook sharing).
package com.facebook.share.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK class, this stub has no getPhotos or getContentUrl.
 */
public class SharePhotoContent {
    private final List<SharePhoto> mPhotos;
    private final Uri mContentUrl;

    private SharePhotoContent(List<SharePhoto> photos, Uri contentUrl) {
        mPhotos = photos;
        mContentUrl = contentUrl;
    }

    public static class Builder {
        private final List<SharePhoto> mPhotos = new ArrayList<>();
        private Uri mContentUrl;

        public Builder addPhoto(SharePhoto photo) {
            mPhotos.add(photo);
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(mPhotos, mContentUrl);
        }
    }
}
