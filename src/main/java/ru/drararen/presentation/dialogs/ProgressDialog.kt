package ru.drararen.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import ru.drararen.databinding.DialogProgressBinding

/**
 * A progress indicator over the screen that the user cannot dismiss.
 */
class ProgressDialog(context: Context) : Dialog(context) {

    init {
        setContentView(DialogProgressBinding.inflate(layoutInflater).root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
