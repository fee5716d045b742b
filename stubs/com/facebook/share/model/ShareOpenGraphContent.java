// Stand-in for the Facebook SDK's com.facebook.share.model.ShareOpenGraphContent (Facebook sharing).
package com.facebook.share.model;

/**
 * Both values lack the SDK class's getters getAction and getPreviewPropertyName.
 */
public class ShareOpenGraphContent {
    private final String mPreviewPropertyName;
    private final ShareOpenGraphAction mAction;

    private ShareOpenGraphContent(String previewPropertyName, ShareOpenGraphAction action) {
        mPreviewPropertyName = previewPropertyName;
        mAction = action;
    }

    public static class Builder {
        private String mPreviewPropertyName;
        private ShareOpenGraphAction mAction;

        public Builder setPreviewPropertyName(String previewPropertyName) {
            mPreviewPropertyName = previewPropertyName;
            return this;
        }

        public Builder setAction(ShareOpenGraphAction action) {
            mAction = action;
            return this;
        }

        public ShareOpenGraphContent build() {
            return new ShareOpenGraphContent(mPreviewPropertyName, mAction);
        }
    }
}
