/*
 * Callback through which the project presenter delivers the organisation and project lists.
 */
package com.peldedor.worksheet.app.myproject;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.myproject.modle.MyProejctEnt;

public interface IMyProjectView extends BaseView {

    void successData(MyProejctEnt ent);
}
