/*
 * View contract for the check-item screen, adding nothing beyond BaseView.
 */
package com.peldedor.worksheet.app.equip.checkitem;

import com.cg.baseproject.base.BaseView;

interface IEquipCheckItemView extends BaseView{
}
