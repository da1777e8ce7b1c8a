// Stand-in for the Doodle library (cn.hzw.doodle), which the registry does not serve: only the members the app calls.
package cn.hzw.doodle.core;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;

/**
 * A doodle board: strokes drawn over a picture, with the pen settings for the next strokes.
 */
public interface IDoodle {
    void setPen(DoodlePen pen);

    void setShape(DoodleShape shape);

    void setColor(DoodleColor color);

    void setSize(float size);

    void undo();

    void save();
}
