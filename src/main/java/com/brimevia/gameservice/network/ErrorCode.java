/*
 * Error code constants for the network layer, negative for local failures and positive for server
 * ones, plus a lookup that turns a code into a localized string resource.
 */
package com.brimevia.gameservice.network;

import android.content.res.Resources;

import com.brimevia.gameservice.R;
import com.brimevia.gameservice.common.cache.MobileSDKInitalCache;

public final class ErrorCode {

    private ErrorCode() {

    }

    public static final int ERROR_OK = 0;

    // Local error
    public static final int ERROR_CONNECT_TIMEOUT = -2;
    public static final int ERROR_CONNECT_FAILED = -3;
    public static final int ERROR_INVALID_PARAMETER = -5;
    public static final int ERROR_EMPTY_RETURN = -6;
    public static final int ERROR_SDK_EXCEPTION = -7;


    //Server error
    public static final int ERROR_OPERATION_FAILED = 999;

    //bonus
    public static final int BONUS_ALREADY_GOT_ERROR = 761;

    public static String getErrorMsg(int errorCode) {
        Resources res = MobileSDKInitalCache.getInstance().getCtx().getResources();
        // Looks up a string resource named error_<code> in the app package, e.g. 761 gives
        // error_761 and -3 gives error_-3.
        int resourceId = res.getIdentifier("error_" + errorCode, "string",
                MobileSDKInitalCache.getInstance().getCtx().getPackageName());
        // getIdentifier returns 0 when no such resource exists; the generic error_999 text is then
        // used with the code appended, e.g. "<text>(761)".
        if (resourceId == 0) {
            return res.getString(R.string.error_999) + "(" + errorCode + ")";
        }
        return res.getString(resourceId);
    }
}
