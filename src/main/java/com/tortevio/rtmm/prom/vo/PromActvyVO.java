/*
 * Pairs a promActvy code, held as a String, with its promActvyName; neither setter checks for null
 * or empty values.
 */
package com.tortevio.rtmm.prom.vo;

public class PromActvyVO {

    private String promActvy;
    private String promActvyName;

    public String getPromActvy() {
        return promActvy;
    }

    public void setPromActvy(String promActvy) {
        this.promActvy = promActvy;
    }

    public String getPromActvyName() {
        return promActvyName;
    }

    public void setPromActvyName(String promActvyName) {
        this.promActvyName = promActvyName;
    }
}
