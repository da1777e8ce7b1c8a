// Stand-in for the AlertView library (com.bigkoo.alertview), which the registry does not serve: only the members the app calls.
package com.bigkoo.alertview;

/**
 * Told which entry of an AlertView was tapped: the AlertView itself and the entry's position
 * (destructive entries first, then the others, from 0; AlertView.CANCELPOSITION for cancel).
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
