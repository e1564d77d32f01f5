/*
 * Unchecked exception naming a message by classifier and code. Its message is the two joined, so
 * "101003" and "001" give "101003001", the id that BasicAction.getErrorTitle looks up.
 */
package com.tortevio.rtmm.catalogue;

public class CatalogueException extends RuntimeException {

    private final String errorCodeClassfier;
    private final String errorCode;

    public CatalogueException(String errorCodeClassfier, String errorCode) {
        super(errorCodeClassfier + errorCode);
        this.errorCodeClassfier = errorCodeClassfier;
        this.errorCode = errorCode;
    }

    public String getErrorCodeClassfier() {
        return errorCodeClassfier;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
