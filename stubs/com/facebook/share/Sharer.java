// Stand-in for the Facebook SDK's com.facebook.share.Sharer (Facebook sharing): the type of a share's result.
package com.facebook.share;

public interface Sharer {
    /**
     * Empty here, while the SDK's Result gives the id of the post.
     */
    class Result {
    }
}
