/*
 * Callbacks the to-do presenter uses to toggle emptiness and redraw tiles.
 */
package com.peldedor.worksheet.app.main.daiban;

import com.cg.baseproject.base.BaseView;

public interface IDaibanView extends BaseView {

    void hideEmpty();

    void notifyAdapter();
}
