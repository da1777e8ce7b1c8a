/*
 * Callback that VisitorPassOrNotPresenter invokes once the server accepts a visitor pass decision.
 */
package com.peldedor.worksheet.app.visitorpass.passornot;

import com.cg.baseproject.base.BaseView;

interface IVisitorPassOrNotView extends BaseView {
    void submitResult();
}
