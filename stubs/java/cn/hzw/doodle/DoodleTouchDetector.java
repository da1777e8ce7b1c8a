// Stand-in for the Doodle library (cn.hzw.doodle), which the registry does not serve: only the members the app calls.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Turns the touches on a DoodleView into the start, moves and end of a stroke for its listener.
 */
public class DoodleTouchDetector {
    private final DoodleOnTouchGestureListener listener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onScrollBegin(event);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onScroll(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onScrollEnd(event);
                break;
            default:
                break;
        }
        return true;
    }
}
