/*
 * Unchecked exception that carries an error code beside its message, both fixed at construction.
 */
package com.tortevio.common.security;

public class SCMException extends RuntimeException {

    private final String errorCode;

    public SCMException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
