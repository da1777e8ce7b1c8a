/*
 * Configures an EditText in place for search entry; no editor-action listener is attached here.
 */
package com.peldedor.worksheet.utils;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * 输入框设置
 */
public class EditTextUtil {

    /**
     * 搜索框：单行输入，软键盘回车键为“搜索”
     */
    public static void searchPoint(Context context, EditText editText) {
        editText.setSingleLine(true);
        // This replaces the whole input type, dropping any flags set earlier, for example in the
        // layout.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
