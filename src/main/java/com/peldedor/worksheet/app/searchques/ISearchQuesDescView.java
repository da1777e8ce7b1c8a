/*
 * View contract that the search presenter calls back with the check items matching a keyword.
 */
package com.peldedor.worksheet.app.searchques;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;

import java.util.List;

public interface ISearchQuesDescView extends BaseView
{
    void loadResult(List<ChecksTabInfo> infos);
}
