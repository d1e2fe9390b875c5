/*
 * Holds one editable poll option as observable LiveData: item id, description text and head image.
 */
package com.zenlevo.mercury.model

import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.db.EditingMedia

class EditOption (

    val pollItemId: MutableLiveData<Long?> = MutableLiveData(),

    val optionDesc: MutableLiveData<String?> = MutableLiveData(),

    val headImage: MutableLiveData<EditingMedia?> = MutableLiveData()

)
