/*
 * Checked exception that carries a numeric error code with its message; the one-argument
 * constructor gets the message from ErrorCodeConfig.getErrorMsg.
 */
package com.brimevia.gameservice.network;

import com.brimevia.gameservice.common.ErrorCodeConfig;

public class ActionException extends Exception {

    private static final long serialVersionUID = 1L;

    private int errorCode;

    public ActionException(int errorCode, String errorMessage) {

        super(errorMessage);
        this.errorCode = errorCode;
    }

    public ActionException(int errorCode) {

        this(errorCode, ErrorCodeConfig.getErrorMsg(errorCode));
    }

    public int getErrorCode() {

        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    @Override
    public String toString() {

        // Uses the runtime class name, so a subclass prints its own name, e.g.
        // "...ActionException:: [errorCode=-3; errorMessage=<text>]."
        return this.getClass().getName() + ":: [errorCode=" + errorCode
                + "; errorMessage=" + getErrorMessage() + "].";
    }

}
