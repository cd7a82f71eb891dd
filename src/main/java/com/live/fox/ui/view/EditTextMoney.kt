package com.live.fox.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The field an amount of money is typed into (digits; a MoneyTextWatcher groups them). */
class EditTextMoney(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
