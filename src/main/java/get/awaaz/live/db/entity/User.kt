/*
 * Immutable profile record holding name, age, gender as text, image URL, phone number, and city
 * and state ids with their names.
 */
package get.awaaz.live.db.entity

import androidx.annotation.Keep

@Keep
class User(
    val firstName: String,
    val lastName: String,
    val age: Int,
    val gender: String,
    val profileImageUrl: String,
    val phoneNumber: String,
    val cityId: Int,
    val cityName: String,
    val stateId: Int,
    val stateName: String,
    val countryCode: String) {
    /**
     * Prints every field, phone number included, so logging a User writes all of that data to the
     * log.
     */
    override fun toString(): String {
        return "User(firstName='$firstName', lastName='$lastName', " +
                "age=$age, gender='$gender', profileImageUrl='$profileImageUrl', " +
                "phoneNumber='$phoneNumber', cityId=$cityId, cityName='$cityName', " +
                "stateId=$stateId, stateName='$stateName', countryCode='$countryCode')"
    }
}
