// Stand-in for the Doodle library (cn.hzw.doodle), which the registry does not serve: only the members the app calls.
package cn.hzw.doodle;

public class DoodleColor {
    private final int color;

    public DoodleColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
