package com.ixlera.sdk.error;

import retrofit2.HttpException;

/**
 * The failure of an API call: the HTTP status when the backend answered (0 otherwise), its
 * message and the cause.
 */
public class ApiError {

    private final int errorCode;
    private final String errorMessage;
    private final Throwable cause;

    public ApiError(Throwable cause) {
        this.cause = cause;
        this.errorCode = cause instanceof HttpException ? ((HttpException) cause).code() : 0;
        this.errorMessage = cause != null ? cause.getMessage() : null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "ApiError(" + errorCode + ", " + errorMessage + ")";
    }
}
