package com.zenriren.carrieroperator.entity;

/**
 * 商户资料提交结果
 */
public class CreateEntity extends BaseEntity {
}
