/*
 * Extension helpers that read the text of a TextView or EditText as a String, raw or trimmed,
 * check it for empty or blank, and forward only afterTextChanged to a lambda.
 */
package app.view.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

fun EditText.addAfterTextChangedListener(afterTextChanged: (textStr: String) -> Unit) {
    addTextChangedListener(object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable becomes the string "null" through toString, so the callback always
            // receives a non-null String.
            afterTextChanged.invoke(editable.toString())
        }
    })
}

fun EditText.isEditTextEmpty(): Boolean {
    return getEditTextContent().isEmpty()
}

fun TextView.isTextViewEmpty(): Boolean {
    return getTextViewContent().isEmpty()
}

/**
 * Blank means empty after trim, so text made only of whitespace counts as blank but not as empty.
 */
fun EditText.isEditTextBlank(): Boolean {
    return getEditTextTrimmed().isEmpty()
}

fun TextView.isTextViewBlank(): Boolean {
    return getTextViewTrimmed().isEmpty()
}

fun EditText.getEditTextContent(): String {
    return text.toString()
}

fun TextView.getTextViewContent(): String {
    return text.toString()
}

fun EditText.getEditTextTrimmed(): String {
    return getEditTextContent().trim()
}

fun TextView.getTextViewTrimmed(): String {
    return getTextViewContent().trim()
}
