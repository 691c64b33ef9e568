/*
 * Handles a tap on a second-level industry row. It finds the row under the left menu's selected
 * first-level item and marks it selected in the right adapter. It then returns the choice to the
 * caller with RESULT_OK through the activity's own intent, and finishes the activity.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenriren.carrieroperator.adapter.LeftMenuAdapter;
import com.zenriren.carrieroperator.adapter.RightViewAdapter;

final class SelectIndustryTypeItemClickListener2 implements RightViewAdapter.RightViewItemClickListener {
    private final SelectIndustryTypeActivity activity;

    private final LeftMenuAdapter dataSource;

    private final RightViewAdapter selectionModel;

    private SelectIndustryTypeItemClickListener2(SelectIndustryTypeActivity activity, LeftMenuAdapter dataSource, RightViewAdapter selectionModel) {
        this.activity = activity;
        this.dataSource = dataSource;
        this.selectionModel = selectionModel;
    }

    public static RightViewAdapter.RightViewItemClickListener create(SelectIndustryTypeActivity activity, LeftMenuAdapter dataSource, RightViewAdapter selectionModel) {
        return new SelectIndustryTypeItemClickListener2(activity, dataSource, selectionModel);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position refers to the right adapter's rows, not the left menu's.
        // The position is read from the adapter's selected index, not from the checked flags,
        // so both must stay in step.
        int selected = dataSource.getSelectedPosition();
        // Concatenating with an empty string turns the id into text, so an id of 37 becomes "37".
        String childId = "" + activity.leftItems.get(selected).getSecondList().get(position).getClassbId();
        String name = activity.leftItems.get(selected).getSecondList().get(position).getName();
        activity.selectedChildId = "" + childId;
        selectionModel.setSelectedClassId(activity.selectedChildId);
        selectionModel.notifyDataSetChanged();
        // Joins the first-level name and the child name with a hyphen, so "A" and "B" give "A-B";
        // this is sent back as the industry extra, with the id as childVal.
        String industry = activity.leftItems.get(selected).getTypeNameA() + "-" + name;
        // Reuses the intent that started the activity as the result data, so any extras it already
        // carries go back to the caller as well.
        Intent intent = activity.getIntent();
        intent.putExtra("industry", industry);
        intent.putExtra("childVal", childId);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
