/*
 * View contract for the material list: the presenter hands the converted type groups, or null, to
 * requestDataResult.
 */
package com.peldedor.worksheet.app.material.materialapply.materiallist;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IMaterialListView extends BaseView {

    /**
     * 请求数据返回
     * @param list
     */
    void requestDataResult(List<MaterialTypeInfo> list);
}
