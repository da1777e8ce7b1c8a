// Stand-in for the Doodle library (cn.hzw.doodle), which the registry does not serve: only the members the app calls.
package cn.hzw.doodle;

public enum DoodlePen {
    /** Draws in the chosen color. */
    BRUSH
}
