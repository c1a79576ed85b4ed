/*
 * Holds a push payload whose body carries one activity string; body is null until set, so check it
 * before calling getActivity on it.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class PushBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String activity;

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }
    }
}
