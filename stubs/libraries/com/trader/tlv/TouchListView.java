// Stand-in for the com.trader.tlv.TouchListView library: a ListView whose rows are reordered by dragging and removed by swiping.
package com.trader.tlv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * Press and hold a row, then move it: releasing it over another row calls drop(from, to). A
 * sideways swipe of more than a third of the width calls remove(position, item count). Any other
 * move scrolls the list as usual.
 */
public class TouchListView extends ListView {
    private static final int SCROLL = 1, DRAG = 2, SWIPE = 3;

    private DropListener dropListener;
    private RemoveListener removeListener;
    private int from;
    private View row;
    private float downX, downY;
    private int mode;

    public TouchListView(Context context) {
        super(context);
    }

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                from = pointToPosition((int) ev.getX(), (int) ev.getY());
                row = from == INVALID_POSITION ? null : getChildAt(from - getFirstVisiblePosition());
                downX = ev.getX();
                downY = ev.getY();
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 0 && row != null && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        mode = SWIPE;
                    } else {
                        mode = ev.getEventTime() - ev.getDownTime() >= ViewConfiguration.getLongPressTimeout() ? DRAG : SCROLL;
                    }
                    if (mode != SCROLL) {
                        // The list stops its own press and scroll handling for this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mode == SWIPE) {
                    row.setTranslationX(dx);
                    return true;
                } else if (mode == DRAG) {
                    row.setTranslationY(dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == SWIPE || mode == DRAG) {
                    row.setTranslationX(0);
                    row.setTranslationY(0);
                    int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                    boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (up && mode == SWIPE && Math.abs(dx) > getWidth() / 3f && removeListener != null) {
                        removeListener.remove(from, getCount());
                    } else if (up && mode == DRAG && to != INVALID_POSITION && to != from && dropListener != null) {
                        dropListener.drop(from, to);
                    }
                    mode = 0;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        /** which is the swiped row, totalSize the item count of the list at that moment. */
        void remove(int which, int totalSize);
    }
}
