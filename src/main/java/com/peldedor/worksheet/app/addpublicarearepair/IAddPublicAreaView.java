/*
 * Callback contract a presenter uses to hand back the repair-form condition data and the outcome
 * of a save.
 */
package com.peldedor.worksheet.app.addpublicarearepair;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.order.common.model.CreateRepairEnt;

public interface IAddPublicAreaView extends BaseView {
    void requestConditionResult(CreateRepairEnt result);

    void saveResult(Boolean aBoolean);
}
