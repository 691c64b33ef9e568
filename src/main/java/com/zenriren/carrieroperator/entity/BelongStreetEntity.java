package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 所属街道列表
 */
public class BelongStreetEntity {

    /**
     * Unlike BaseEntity subclasses, this carries no code or errorMessage, and data may be null.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String streetName;

        public String getId() {
            return id;
        }

        public String getStreetName() {
            return streetName;
        }
    }
}
