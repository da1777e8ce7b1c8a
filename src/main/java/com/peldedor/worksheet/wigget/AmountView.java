/*
 * A quantity stepper: a text field sits between decrease and increase buttons, and the count is
 * kept in amount with goods_storage as its cap. Button clicks change amount and write it into the
 * field. Any edit to the field, typed or written by code, passes through afterTextChanged, which
 * parses it back into amount, caps it at goods_storage and reports it to the optional
 * OnAmountChangeListener. getCount reads the field text itself rather than amount.
 */
package com.peldedor.worksheet.wigget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldedor.worksheet.R;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
  private static final String TAG = AmountView.class.getSimpleName();
  private EditText etAmount;
  private TextView btnDecrease;
  private TextView btnIncrease;

  /**
   * Starts at 1, the lowest value the decrease button will go to; goods_storage stays 10 until
   * setGoods_storage is called.
   */
  private int amount = 1;
  private int goods_storage = 10;// 最大值
  private OnAmountChangeListener mListener;

  public AmountView(Context context) {
    this(context, null);
  }

  public AmountView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.view_amount, this);
    etAmount = (EditText) findViewById(R.id.etAmount);
    btnDecrease = (TextView) findViewById(R.id.btnDecrease);
    btnIncrease = (TextView) findViewById(R.id.btnIncrease);

    btnDecrease.setOnClickListener(this);
    btnIncrease.setOnClickListener(this);
    etAmount.addTextChangedListener(this);
    // 设置自定义属性
    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
    // Attributes are read by index into the AmountView styleable. The text sizes default to 0,
    // which the checks below treat as unset, so the layout's own sizes stay.
    int width = ta.getDimensionPixelSize(1, -2);
    int height = ta.getDimensionPixelSize(3, 80);
    int textSize = ta.getDimensionPixelSize(2, 0);// 像素
    int buttonTextSize = ta.getDimensionPixelSize(0, 0);
    ta.recycle();
    // 设置字体大小
    if (buttonTextSize != 0) {
      btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
      btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
    }
    if (textSize != 0) {
      etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
  }

  public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
    mListener = onAmountChangeListener;
  }

  public void setGoods_storage(int goods_storage) {
    this.goods_storage = goods_storage;
  }

  public void setCount(String count) {
    etAmount.setText(count);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.btnDecrease) {
      // Decrease stops at 1 and increase at goods_storage. At a bound the field is left unchanged,
      // but the listener below is still called, so every click is reported.
      if (amount > 1) {
        --amount;
        etAmount.setText(amount + "");
      }
    } else if (id == R.id.btnIncrease) {
      if (amount < goods_storage) {
        ++amount;
        etAmount.setText(amount + "");
      }
    }

    etAmount.clearFocus();
    if (mListener != null) {
      mListener.onAmountChange(this, amount);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {

    // An empty field, for example after every digit is deleted, leaves amount at its previous
    // value and reports nothing.
    if (s.toString().isEmpty()) {
      return;
    }

    amount = Integer.valueOf(s.toString());

    // Writing the cap back re-enters afterTextChanged with that value, which then becomes amount
    // and is reported: typing 25 with goods_storage 10 ends with amount 10 and a report of 10.
    // Typed values are checked only against goods_storage here.
    if (amount > goods_storage) {
      etAmount.setText(goods_storage + "");
      return;
    }
    if (mListener != null) {
      mListener.onAmountChange(this, amount);
    }
  }

  /**
   * Parses the visible text, so an empty or non-numeric field gives 0 rather than the last valid
   * amount.
   */
  public int getCount() {
    String number = etAmount.getText().toString();
    int count;
    try {
      count = Integer.valueOf(number);
    } catch (Exception e) {
      count = 0;
    }
    return count;
  }

  public interface OnAmountChangeListener {
    void onAmountChange(View view, int amount);
  }
}
