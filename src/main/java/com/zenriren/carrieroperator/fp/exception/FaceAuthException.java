package com.zenriren.carrieroperator.fp.exception;

/**
 * 活体鉴权、身份核实失败
 */
public class FaceAuthException extends Exception {

    public static final int ERROR_NOT_INIT = 1;
    public static final int ERROR_TOKEN = 2;
    public static final int ERROR_IMAGE = 3;

    /**
     * One of the ERROR_ constants above; the message carries the detail text.
     */
    private final int errorCode;

    public FaceAuthException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
