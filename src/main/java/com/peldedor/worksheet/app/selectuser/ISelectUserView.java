/*
 * View callbacks the presenter uses: the filtered organ groups to display, and the server's
 * user-data response.
 */
package com.peldedor.worksheet.app.selectuser;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.backlog.entity.Organ;

import java.util.List;

public interface ISelectUserView extends BaseView {

    void loadResult(List<Organ> result);

    void requestDataResult(SelectUserEntity result);
}
