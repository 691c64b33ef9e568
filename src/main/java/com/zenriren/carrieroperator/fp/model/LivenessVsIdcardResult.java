package com.zenriren.carrieroperator.fp.model;

/**
 * 活体图片与公安身份证信息比对结果，得分 0-100
 */
public class LivenessVsIdcardResult {

    /**
     * Stored as given; the constructor does not check the 0-100 range.
     */
    private final double score;

    public LivenessVsIdcardResult(double score) {
        this.score = score;
    }

    public double getScore() {
        return score;
    }
}
