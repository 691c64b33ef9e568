package com.zenriren.carrieroperator.entity;

/**
 * One second-level entry (行业小类) in the right-hand list.
 */
public class RightViewItem {
    /**
     * Kept as text so that it can be compared with the selected id string.
     */
    private String classbId;
    private String name;

    public String getClassbId() {
        return classbId;
    }

    public void setClassbId(String classbId) {
        this.classbId = classbId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
