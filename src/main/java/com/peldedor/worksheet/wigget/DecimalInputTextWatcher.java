/*
 * Trims typed text to a decimal pattern one edit at a time. Each insert or delete on the Editable
 * calls afterTextChanged again, so the early returns rely on that re-entry to finish the remaining
 * corrections.
 */
package com.peldedor.worksheet.wigget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 小数输入限制：整数部分最多 integerDigits 位，小数部分最多 decimalDigits 位
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private EditText editText;
    private int integerDigits;
    private int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.length() == 0) {
            return;
        }
        //以小数点开头时补0
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        //去掉多余的前导0
        if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            s.delete(0, 1);
            return;
        }
        int pointIndex = text.indexOf('.');
        if (pointIndex < 0) {
            if (text.length() > integerDigits) {
                s.delete(integerDigits, text.length());
            }
        } else {
            // With 3 integer and 2 decimal digits, 1234.5 loses its fourth integer digit to become
            // 123.5, and 1.234 becomes 1.23. Only one of these cuts is made per pass, so 1234.567
            // needs two passes.
            if (pointIndex > integerDigits) {
                s.delete(integerDigits, pointIndex);
            } else if (text.length() - pointIndex - 1 > decimalDigits) {
                s.delete(pointIndex + decimalDigits + 1, text.length());
            }
        }
    }
}
