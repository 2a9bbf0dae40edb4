/*
 * Parcelable card record holding status, kind and owner details; Gson maps the JSON key "3ds_url"
 * onto url.
 */
package pl.calnenex.carsharing.data.api.registration

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Card(
    var id: Int?,
    var status: CardStatus,
    var suffix: String?,
    var expirationDate: String?,
    var characterType: CardCharacterType,
    var type: CardType,
    var ownerFirstName: String?,
    var ownerLastName: String?,
    var name: String?,
    @SerializedName("3ds_url") var url: String?,
) : Parcelable {
    /**
     * True only for PERSONAL, so a COMPANY card gives false.
     */
    fun isPrivate(): Boolean {
        return characterType == CardCharacterType.PERSONAL
    }
}
