/*
 * Callback the presenter uses once selected questions are saved.
 */
package com.peldedor.worksheet.app.chooseques;

import com.cg.baseproject.base.BaseView;

public interface IChoseQuesView extends BaseView {


    /**
     * 保存选择问题的描述结果
     */
    void saveSelectQuesResult();

}
