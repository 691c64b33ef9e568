/*
 * One entry of a left-hand list: an int id, a name, a checked flag and the RightViewItem list that
 * belongs to it. All four are set by the constructor and can be replaced through setters.
 */
package com.zenriren.carrieroperator.entity;

import java.util.List;

public class LeftViewItem {
    private int classaId;
    private String typeNameA;
    private boolean isChecked;
    private List<RightViewItem> classB;

    public LeftViewItem(int classaId, String typeNameA, boolean checked, List<RightViewItem> classB) {
        this.classaId = classaId;
        this.typeNameA = typeNameA;
        isChecked = checked;
        // Stores the caller's list reference itself, not a copy, so later changes to that list
        // show through getSecondList.
        this.classB = classB;
    }

    public int getClassaId() {
        return classaId;
    }

    public void setClassaId(int classaId) {
        this.classaId = classaId;
    }

    public String getTypeNameA() {
        return typeNameA;
    }

    public void setTypeNameA(String typeNameA) {
        this.typeNameA = typeNameA;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<RightViewItem> getSecondList() {
        return classB;
    }

    public void setSecondList(List<RightViewItem> nextLevel) {
        this.classB = nextLevel;
    }
}
