package com.zenriren.carrieroperator.entity;

/**
 * 城市：名称、拼音（排序与分组用）、编码
 */
public class City {

    private String name;
    private String pinyin;
    /**
     * code has a setter but no getter, and the two-argument constructor leaves it null.
     */
    private String code;

    public City() {
    }

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
