package com.dortanor.littlebearaccount.mvp.model.entity.response;

public class UploadMoreResponse {
    // form field name of the uploaded part (the id of its view)
    private int id;
    private String object_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getObject_url() {
        return object_url;
    }

    public void setObject_url(String object_url) {
        this.object_url = object_url;
    }
}
