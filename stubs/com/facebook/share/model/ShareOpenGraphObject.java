// Stand-in for the Facebook SDK's com.facebook.share.model.ShareOpenGraphObject (Facebook sharing).
package com.facebook.share.model;

import android.os.Bundle;

/**
 * Properties have no getter here, unlike the SDK's getString.
 */
public class ShareOpenGraphObject {
    private final Bundle mProperties;

    private ShareOpenGraphObject(Bundle properties) {
        mProperties = properties;
    }

    public static class Builder {
        private final Bundle mProperties = new Bundle();

        public Builder putString(String key, String value) {
            mProperties.putString(key, value);
            return this;
        }

        public ShareOpenGraphObject build() {
            return new ShareOpenGraphObject(mProperties);
        }
    }
}
