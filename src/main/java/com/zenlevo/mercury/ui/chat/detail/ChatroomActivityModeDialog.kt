/*
 * Presents a bottom sheet where the user picks a chat activity. Tapping free talk or role play
 * posts a Result under RESULT_TYPE and then closes the sheet, while the close button closes it
 * without posting anything. The codes sent here, 1 for free talk and 2 for role play, match the
 * free-talk and role-play branches of ChatroomActivityInfoDialog.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.DialogChatActivitySelectBinding
import com.zenlevo.mercury.utils.MercuryBottomSheetDialogFragment

class ChatroomActivityModeDialog: MercuryBottomSheetDialogFragment(R.layout.dialog_chat_activity_select){

    data class Result(val activityType: Int): Parcelable {

        class Creator : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                // Reads back the one int that writeToParcel writes, so the two must stay in step
                // if fields are added.
                return Result(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(activityType)
        }
    }


    companion object {
        /**
         * This is an anonymous subclass, so the generic Result type is kept at runtime; the same
         * instance is passed to both setFragmentResult calls below.
         */
        val RESULT_TYPE: TypeToken<Result> = object : TypeToken<Result>() {}
    }

    private val binding by viewBinding(DialogChatActivitySelectBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.freeTalk.setOnClickListener {
            setFragmentResult(RESULT_TYPE, Result(1))
            dismiss()
        }
        binding.rolePlay.setOnClickListener {
            setFragmentResult(RESULT_TYPE, Result(2))
            dismiss()
        }
    }
}
