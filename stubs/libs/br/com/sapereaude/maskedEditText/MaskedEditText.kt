// Stand-in for MaskedEditText (library not served here): an EditText whose text is its mask (attribute app:mask)
// filled with the digits typed or set: '#' takes one digit, other characters are fixed. The text runs to the last
// digit given, so "+38(0##)###-##-##" with 671234567 reads "+38(067)123-45-67". Without a mask it is a plain EditText.
package br.com.sapereaude.maskedEditText

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MaskedEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private val mask: String = attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "mask") ?: ""
    private val slots = mask.count { it == '#' }
    /** The digits in the mask's slots, in order. */
    private var digits = ""
    private var cursorDigits = 0
    private var formatting = false

    init {
        if (mask.isNotEmpty()) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // The text before the change was the mask filled with [digits]: its slots map to digit indices.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (formatting) return
                    var from = slotsBefore(start)
                    val to = slotsBefore(start + before)
                    val typed = s.subSequence(start, start + count).filter { it.isDigit() }
                    // Deleting only fixed characters deletes the digit before them.
                    if (before > 0 && count == 0 && from == to && from > 0) from--
                    digits = (digits.take(from) + typed + digits.drop(to)).take(slots)
                    cursorDigits = minOf(from + typed.length, digits.length)
                }

                override fun afterTextChanged(s: Editable) {
                    if (formatting) return
                    formatting = true
                    s.replace(0, s.length, format())
                    formatting = false
                    setSelection(positionAfter(cursorDigits).coerceAtMost(s.length))
                }
            })
        }
    }

    private fun slotsBefore(position: Int) = minOf(mask.take(position).count { it == '#' }, digits.length)

    private fun format(): String {
        if (digits.isEmpty()) return ""
        val out = StringBuilder()
        var used = 0
        for (c in mask) {
            if (used == digits.length) break
            out.append(if (c == '#') digits[used++] else c)
        }
        return out.toString()
    }

    /** The text position just after the first [count] digits (before the first slot when [count] is 0). */
    private fun positionAfter(count: Int): Int {
        var seen = 0
        for ((i, c) in mask.withIndex()) {
            if (c == '#') {
                if (seen == count) return i
                seen++
            }
        }
        return mask.length
    }
}
