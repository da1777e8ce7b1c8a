/*
 * Presenter for the check-item screen, adding nothing to BasePresenter.
 */
package com.peldedor.worksheet.app.equip.checkitem;

import com.peldedor.worksheet.base.BasePresenter;

class EquipCheckItemPresenter extends BasePresenter<IEquipCheckItemView> {
}
