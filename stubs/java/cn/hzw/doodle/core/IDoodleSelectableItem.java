// Stand-in for the Doodle library (cn.hzw.doodle), which the registry does not serve: only the members the app calls.
package cn.hzw.doodle.core;

/**
 * An item on the board that can be selected; the hand-written brush makes none.
 */
public interface IDoodleSelectableItem {
}
