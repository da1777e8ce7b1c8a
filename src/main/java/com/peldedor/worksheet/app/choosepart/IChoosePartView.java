/*
 * View contract for the part chooser, adding nothing beyond BaseView.
 */
package com.peldedor.worksheet.app.choosepart;

import com.cg.baseproject.base.BaseView;

public interface IChoosePartView extends BaseView {
}
