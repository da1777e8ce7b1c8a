/*
 * Serializable, LitePal-storable breadcrumb entry; TabStepView shows a null name as empty text.
 */
package com.peldedor.worksheet.wigget.tabstepview;

import com.cg.baseproject.litepay.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 面包屑导航的一项，name 为显示的名称
 */
public class TabStepBean extends LitePalSupport implements Serializable {
    public long id;
    public String name;
}
