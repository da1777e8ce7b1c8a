// Stand-in for the Doodle library (cn.hzw.doodle), which the registry does not serve: only the members the app calls.
package cn.hzw.doodle;

import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * Draws a stroke on the DoodleView where the finger goes. The selection listener would hear of
 * selectable items; the hand-written brush makes none.
 */
public class DoodleOnTouchGestureListener {

    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    private final DoodleView doodleView;

    public DoodleOnTouchGestureListener(DoodleView doodleView, ISelectionListener selectionListener) {
        this.doodleView = doodleView;
    }

    public void onScrollBegin(MotionEvent event) {
        doodleView.strokeStart(event.getX(), event.getY());
    }

    public void onScroll(MotionEvent event) {
        for (int i = 0; i < event.getHistorySize(); i++) {
            doodleView.strokeTo(event.getHistoricalX(i), event.getHistoricalY(i));
        }
        doodleView.strokeTo(event.getX(), event.getY());
    }

    public void onScrollEnd(MotionEvent event) {
        doodleView.strokeTo(event.getX(), event.getY());
        doodleView.strokeEnd();
    }
}
