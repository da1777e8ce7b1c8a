/*
 * Presenter for the edit-material screen that adds nothing to BasePresenter.
 */
package com.peldedor.worksheet.app.material.materialapply.editmaterial;

import com.peldedor.worksheet.base.BasePresenter;

public class EditMaterialPresenter extends BasePresenter<IEditMaterialView> {

}
