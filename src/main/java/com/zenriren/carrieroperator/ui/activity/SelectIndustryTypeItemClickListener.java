/*
 * Handles a tap on the first-level industry menu of SelectIndustryTypeActivity. A tap on a
 * different row selects and checks that row and loads its second-level list into the activity's
 * rightItems. The left adapter's selected position and the checked flags are kept in step here,
 * and the second-level listener later reads that selected position to find its rows.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.zenriren.carrieroperator.adapter.LeftMenuAdapter;
import com.zenriren.carrieroperator.adapter.RightViewAdapter;
import com.zenriren.carrieroperator.entity.RightViewItem;

import java.util.List;

final class SelectIndustryTypeItemClickListener implements LeftMenuAdapter.OnItemClickListener {
    private final SelectIndustryTypeActivity activity;

    /**
     * The left menu adapter; its selected position marks the current first-level row.
     */
    private final LeftMenuAdapter dataSource;

    private final RightViewAdapter selectionModel;

    private SelectIndustryTypeItemClickListener(SelectIndustryTypeActivity activity, LeftMenuAdapter dataSource, RightViewAdapter selectionModel) {
        this.activity = activity;
        this.dataSource = dataSource;
        this.selectionModel = selectionModel;
    }

    public static LeftMenuAdapter.OnItemClickListener create(SelectIndustryTypeActivity activity, LeftMenuAdapter dataSource, RightViewAdapter selectionModel) {
        return new SelectIndustryTypeItemClickListener(activity, dataSource, selectionModel);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Read before the check; if this list is null, the right side is left empty after
        // clearing.
        List<RightViewItem> secondList = activity.leftItems.get(position).getSecondList();
        // 第一级发生改变时，刷新选中状态和第二级列表
        if (dataSource.getSelectedPosition() != position) {
            dataSource.setSelectedPosition(position);
            // Clears every item's flag and then sets only the tapped one, so exactly one row stays
            // checked; for example, tapping row 2 of 4 leaves rows 0, 1 and 3 unchecked.
            for (int x = 0; x < activity.leftItems.size(); x++) {
                activity.leftItems.get(x).setChecked(false);
                if (x == position) {
                    activity.leftItems.get(x).setChecked(true);
                }
            }
            dataSource.notifyDataSetChanged();
            activity.rightItems.clear();
            if (secondList != null) {
                activity.rightItems.addAll(secondList);
            }
            selectionModel.notifyDataSetChanged();
        }
    }
}
