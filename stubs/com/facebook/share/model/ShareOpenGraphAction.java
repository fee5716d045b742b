// Stand-in for the Facebook SDK's com.facebook.share.model.ShareOpenGraphAction (Facebook sharing).
package com.facebook.share.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The stored type and objects have no getters here, unlike the SDK class's getActionType and
 * getObject.
 */
public class ShareOpenGraphAction {
    private final String mActionType;
    private final Map<String, ShareOpenGraphObject> mObjects;

    private ShareOpenGraphAction(String actionType, Map<String, ShareOpenGraphObject> objects) {
        mActionType = actionType;
        mObjects = objects;
    }

    public static class Builder {
        private String mActionType;
        private final Map<String, ShareOpenGraphObject> mObjects = new HashMap<>();

        public Builder setActionType(String actionType) {
            mActionType = actionType;
            return this;
        }

        public Builder putObject(String key, ShareOpenGraphObject object) {
            mObjects.put(key, object);
            return this;
        }

        public ShareOpenGraphAction build() {
            return new ShareOpenGraphAction(mActionType, mObjects);
        }
    }
}
