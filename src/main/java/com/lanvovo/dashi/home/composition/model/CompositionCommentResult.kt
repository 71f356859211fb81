/*
 * Plain holder for one comment result message, mapped from the JSON key "info".
 */
package com.lanvovo.dashi.home.composition.model

import com.google.gson.annotations.SerializedName

class CompositionCommentResult(info: CompositionMessageModel) {

    @SerializedName("info")
    var info: CompositionMessageModel = info

}
