/*
 * Callbacks through which ChooseChecksPresenter reports loaded question rows and the completion of
 * its two saves.
 */
package com.peldedor.worksheet.app.choosechecks;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;

import java.util.List;

public interface IChoseChecksView extends BaseView {
    void loadResult(List<ChecksTabInfo> checksTabInfos);

    void saveQuesDescResult();

    void saveSelectQuesResult();
}
