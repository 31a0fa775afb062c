/*
 * A bottom sheet that closes the app when its exit row is tapped. The binding is inflated in
 * onCreateView, and the fragment lifecycle runs that before onViewCreated reads it.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.DialogExitBinding

class ExitDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogExitBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogExitBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutExit.setOnClickListener {
            try {
                // Finishes this activity and every activity below it in the task. If that throws,
                // the catch dismisses the sheet and finishes only the current activity.
                ActivityCompat.finishAffinity(requireActivity())
            } catch (e: Exception) {
                dismiss()
                requireActivity().finish()
            }
        }
    }

    companion object {
        fun newInstance(): ExitDialog {
            return ExitDialog()
        }
    }

}
