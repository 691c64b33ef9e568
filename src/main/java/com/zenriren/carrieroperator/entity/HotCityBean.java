/*
 * Adds a public City list to BaseEntity; it stays null until assigned.
 */
package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * <p>
 * 热门城市实体
 */
public class HotCityBean extends BaseEntity {

    public List<City> data;

}
