/*
 * Holds an update check result: version code, message, download path, file name and info URL, a
 * forced-update flag, and the login token's status and expiry.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class VersionBean {
    private int version_code;
    private String message;
    private String path;
    private String file_name;
    private String url_info;
    // 1: forced update
    private int is_constraint;
    // 0: the login token has expired
    private int token_status;
    // sic, the server's spelling
    private long token_expried;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getUrl_info() {
        return url_info;
    }

    public void setUrl_info(String url_info) {
        this.url_info = url_info;
    }

    /**
     * A new instance has is_constraint 0, so it does not read as a forced update.
     */
    public int getIs_constraint() {
        return is_constraint;
    }

    public void setIs_constraint(int is_constraint) {
        this.is_constraint = is_constraint;
    }

    /**
     * A new instance has token_status 0, which the field rule reads as expired, so read it only
     * after a response has set it.
     */
    public int getToken_status() {
        return token_status;
    }

    public void setToken_status(int token_status) {
        this.token_status = token_status;
    }

    /**
     * The getter and setter keep the token_expried spelling, so renaming either one breaks the
     * callers that use it.
     */
    public long getToken_expried() {
        return token_expried;
    }

    public void setToken_expried(long token_expried) {
        this.token_expried = token_expried;
    }
}
