package com.peldedor.worksheet.app.order.common.model;

import com.peldedor.worksheet.app.equip.common.data.EquipUpLoadBean;

/**
 * 设备维护任务上传数据，与 EquipUpLoadBean 同一格式
 */
public class UploadEiTaskData extends EquipUpLoadBean {
}
