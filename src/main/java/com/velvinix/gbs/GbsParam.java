/*
 * Holds the four parts of one recorded HTTP call, each filled by its own setter; a part whose
 * setter is never called stays null.
 */
package com.velvinix.gbs;

/**
 * One recorded call: method, URL, request body and response body.
 */
public class GbsParam {
    private String method;
    private String url;
    private String requestBody;
    private String responseBody;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }
}
