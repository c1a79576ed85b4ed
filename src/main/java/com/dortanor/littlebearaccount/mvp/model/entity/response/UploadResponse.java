/*
 * Holds the object_url string returned for one upload; it is null when the reply has no such
 * field.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

public class UploadResponse {
    private String object_url;

    public String getObject_url() {
        return object_url;
    }

    public void setObject_url(String object_url) {
        this.object_url = object_url;
    }
}
