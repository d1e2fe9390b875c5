package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.model.SmallNote
import com.zenlevo.mercurymodel.User

/**
 * UI data of a small note.
 * @param title small note title
 * @param time time displayed on small note
 * @param greenButtonAction action when the green button is clicked
 * @param redButtonAction same as above but for the red button
 */

data class SmallNoteUIHolder(
    val objectId:Long? = 0,
    val title:String? = null,
    val time:Long = System.currentTimeMillis(),
    val greenButtonAction:WorkerAction? = null,
    val redButtonAction:WorkerAction? = null,
    val spanStringAction: WorkerAction? = null,
    val userInfo:User? = null,
    val invitedText:String? = null,
    val spanString: SpanStringHolder? = null,
    val containerType: Int? = 0,
    val smallNoteId:Long?= 0L,
    val smallNote:SmallNote? = null,
    val performBackWhenGreenBtnClicked:Boolean? = false,
    val performBackWhenRedBtnClicked:Boolean? = false,
    val performBackWhenApiError:Int? = null,
    val dismissWhenAPIError:Int? = null
)
