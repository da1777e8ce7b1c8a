/*
 * A serializable holder for one to-do row: its type, remark, item count (0 by default), icon
 * resource, load state (DEFAULT by default) and a permission code.
 */
package com.peldedor.worksheet.app.main.daiban;

import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.model.constant.LoadState;

import java.io.Serializable;

/**
 * 待办对象
 */
public class DaiBanBean implements Serializable {
    public DaiBanType daiBanType;//待办类型
    public String remark;//备注
    public int total = 0;//总数
    public int iconId;//图标资源
    public LoadState loadState = LoadState.DEFAULT;//加载状态
    public long userPermisionCode;//用户权限
}
