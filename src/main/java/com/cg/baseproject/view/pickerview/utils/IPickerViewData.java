/*
 * Gives the label a picker row shows for an item; a null result is shown as a blank row.
 */
package com.cg.baseproject.view.pickerview.utils;

/**
 * 选择器中显示的对象实现它，给出显示的文字；没实现的对象显示toString()
 */
public interface IPickerViewData {
    String getPickerViewText();
}
