package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.zenriren.carrieroperator.adapter.LeftMenuAdapter;
import com.zenriren.carrieroperator.adapter.RightViewAdapter;

/**
 * Right-list item listener that holds the same adapter pair as the left-menu listener, so both
 * sides act on matching state.
 */
final class SelectIndustryTypeItemClickListener2 implements RightViewAdapter.RightViewItemClickListener {
    private final SelectIndustryTypeActivity activity;

    private final LeftMenuAdapter dataSource;

    private final RightViewAdapter selectionModel;

    /**
     * Pass the same LeftMenuAdapter and RightViewAdapter instances used by the left listener, or
     * the two lists drift apart.
     */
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
        // Goes to access$2200; the position refers to the right adapter's rows, not the left
        // menu's.
        SelectIndustryTypeActivity.access$2200(activity, dataSource, selectionModel, view, position);
    }
}
