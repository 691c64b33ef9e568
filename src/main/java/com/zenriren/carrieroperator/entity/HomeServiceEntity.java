package com.zenriren.carrieroperator.entity;

/**
 * 主界面数据实体
 */
public class HomeServiceEntity {

    /**
     * icon is an int, and name is the label shown with it.
     */
    public int icon;//业务图标
    public String name;//名称


}
