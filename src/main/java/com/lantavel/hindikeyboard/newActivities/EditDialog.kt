/*
 * Shows a dialog without a title, prefilled with a string for the user to edit. Pressing save
 * hands the edited text to the caller through EditDialogCallBack and then dismisses. The back icon
 * dismisses without calling back. The dialog calls isAppActive on the context with true when it is
 * created, and with false only on the back path.
 */
package com.lantavel.hindikeyboard.newActivities

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.lantavel.hindikeyboard.R
import com.lantavel.hindikeyboard.utils.ExFuns.isAppActive

class EditDialog(context: Context, var textToEdit: String, var editDialogCallBack: EditDialogCallBack) :
    Dialog(context) {

    interface EditDialogCallBack {
        fun ontextChange(text: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context.isAppActive(true)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_edit_dialog)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        findViewById<EditText>(R.id.editDialogInput).setText(textToEdit)
        // Puts the cursor after the last character so typing continues at the end; for "abc" the
        // selection index is 3.
        findViewById<EditText>(R.id.editDialogInput).setSelection(textToEdit.length)

        findViewById<Button>(R.id.saveBtn).setOnClickListener {
            // Reads the field's current text at click time, so any edits are included; an empty
            // field passes an empty string.
            editDialogCallBack.ontextChange(findViewById<EditText>(R.id.editDialogInput).text.toString())
            dismiss()
        }

        findViewById<ImageView>(R.id.dialogBack).setOnClickListener {
            dismiss()
            context.isAppActive(false)
        }
    }
}
