/*
 * Holds notification and circle preference toggles as LiveData booleans. Two instances can be
 * compared field by field, and one can copy its values into another. compare covers all eight
 * toggles. saveStatus writes all eight into the target model.
 */
package com.zenlevo.mercury.ui.user.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationReceiveSelectionViewModel : ViewModel() {
    val checkboxFirst = MutableLiveData(false)

    val checkbox1 = MutableLiveData(false)

    val checkboxVisit = MutableLiveData(false)

    val keepDefault = MutableLiveData(false)

    val commentAll = MutableLiveData(false)
    val commentOnlyMe = MutableLiveData(false)

    /**
     * Both circle toggles start true; every other toggle starts false.
     */
    val circleAnnouncement = MutableLiveData(true)
    val circleShowInPublic = MutableLiveData(true)

    /**
     * A field whose value is null matches only a null value in the other model, not false.
     */
    fun compare(model: NotificationReceiveSelectionViewModel): Boolean {
        return model.checkbox1.value == checkbox1.value
                && model.commentAll.value == commentAll.value
                && model.commentOnlyMe.value == commentOnlyMe.value
                && model.keepDefault.value == keepDefault.value
                && model.checkboxVisit.value == checkboxVisit.value
                && model.circleAnnouncement.value == circleAnnouncement.value
                && model.circleShowInPublic.value == circleShowInPublic.value
                && model.checkboxFirst.value == checkboxFirst.value
    }

    /**
     * Only checkbox1, commentOnlyMe and commentAll count toward this; the visit, default, first
     * and circle toggles never change it.
     */
    val subscribeOrNot: Boolean
        get() {
            return checkbox1.value == true
                    || commentOnlyMe.value == true
                    || commentAll.value == true
        }

    fun  saveStatus(model: NotificationReceiveSelectionViewModel) {
        // The comparison with true turns a null value into false, so the target never holds null
        // afterwards. Assigning value requires the main thread.
        model.checkboxFirst.value = checkboxFirst.value == true
        model.checkbox1.value = checkbox1.value == true
        model.keepDefault.value = keepDefault.value == true
        model.commentAll.value = commentAll.value == true
        model.commentOnlyMe.value = commentOnlyMe.value == true
        model.checkboxVisit.value = checkboxVisit.value == true
        model.circleAnnouncement.value = circleAnnouncement.value == true
        model.circleShowInPublic.value = circleShowInPublic.value == true
    }
}
