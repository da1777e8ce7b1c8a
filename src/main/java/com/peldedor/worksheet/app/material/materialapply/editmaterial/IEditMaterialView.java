/*
 * View contract for the edit-material screen that declares nothing beyond BaseView.
 */
package com.peldedor.worksheet.app.material.materialapply.editmaterial;

import com.cg.baseproject.base.BaseView;

interface IEditMaterialView extends BaseView {

}
