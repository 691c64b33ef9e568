/*
 * Three distinct int codes for the locating, succeeded and failed states.
 */
package com.zenriren.carrieroperator.entity;

/**
 * <p>
 * 定位状态常量
 */
public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
