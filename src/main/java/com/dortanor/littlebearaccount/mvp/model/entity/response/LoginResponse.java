/*
 * Result of a login: an int status, the token string and token_expired as a long.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

public class LoginResponse {
    // third-party login: 1 when the account is already bound to a phone
    private int status;
    private String token;
    /**
     * Kept as a long so that values beyond the int range fit. Nothing here checks whether the
     * token has already expired.
     */
    private long token_expired;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getToken_expired() {
        return token_expired;
    }

    public void setToken_expired(long token_expired) {
        this.token_expired = token_expired;
    }
}
