/*
 * Marker view contract for the main screen; adds nothing beyond BaseView.
 */
package com.peldedor.worksheet.app.main;

import com.cg.baseproject.base.BaseView;

public interface IMainView extends BaseView {
}
