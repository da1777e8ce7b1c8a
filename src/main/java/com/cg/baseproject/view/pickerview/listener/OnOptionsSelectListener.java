package com.cg.baseproject.view.pickerview.listener;

import android.view.View;

/**
 * 条件选择器点"确定"的回调
 */
public interface OnOptionsSelectListener {
    /**
     * @param options1 选中项的位置
     * @param options2 第二级位置（只有一级时为0）
     * @param options3 第三级位置（只有一级时为0）
     * @param v        show(View)传入的View，show()时为null
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
