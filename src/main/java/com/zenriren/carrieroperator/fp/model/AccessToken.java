package com.zenriren.carrieroperator.fp.model;

/**
 * 在线活体的 AccessToken
 */
public class AccessToken {

    /**
     * Final, so it is set once by the constructor and only read after that.
     */
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
