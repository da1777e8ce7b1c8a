/*
 * The list screen's callback for a loaded page; isRefresh tells replace from append.
 */
package com.peldedor.worksheet.app.virus.epass.epasslist;

import com.cg.baseproject.base.BaseView;

interface IEPassListView extends BaseView {
    void requestDataResult(boolean isRefresh, EPassListEntity listBeans);
}
