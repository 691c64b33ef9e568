package com.zenriren.carrieroperator.fp;

/**
 * 人脸活体配置。
 * The maker's keys are not in the tree; these are placeholders that the identity-cloud stand-in
 * (LivenessManager) accepts, as it accepts any non-empty pair.
 */
public class LivenessConfig {

    /**
     * 离线活体 license
     */
    public static final String licenseId = "carrieroperator-face-android";
    public static final String licenseKey = "idl-license.face-android";

    /**
     * 在线活体 token 所需的 apiKey / secretKey
     */
    public static final String apiKey = "carrieroperator-face-api-key";
    public static final String secretKey = "carrieroperator-face-secret-key";

    /**
     * 同 apiKey / secretKey（OAuth 的叫法）
     */
    public static final String clientId = apiKey;
    public static final String clientSecret = secretKey;
}
