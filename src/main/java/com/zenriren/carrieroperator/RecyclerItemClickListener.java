/*
 * Turns single taps on RecyclerView rows into item-click callbacks: a GestureDetector recognizes
 * the tap, and the intercept hook finds the row under the touch and reports it with its layout
 * position.
 */
package com.zenriren.carrieroperator;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener)
    {
        this.listener = listener;
        // Only onSingleTapUp answers true, so the detector reports a consumed event for the up
        // event that ends a single tap, not for scrolls or long presses.
        gestureDetector = new GestureDetector(context,new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    /**
     * 拦截Item点击事件
     * @param rv
     * @param e
     * return boolean
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(),e.getY());
        // Because of short-circuit evaluation, the detector only sees events that land on a child
        // while a listener is set; returning true claims the gesture for this listener.
        if(childView!=null&&listener!=null&&gestureDetector.onTouchEvent(e)){
            // getChildLayoutPosition can return RecyclerView.NO_POSITION (-1) while a layout pass
            // is pending.
            listener.onItemClick(childView,rv.getChildLayoutPosition(childView));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
