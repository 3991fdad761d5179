package get.awaaz.live.common.branch

import android.content.Context
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

// Reports the chosen city to Branch as a completed tutorial event.
fun Context.completeCitySignup(cityName: String) {
    // COMPLETE_TUTORIAL is a standard Branch event, and the city travels as custom data under
    // "cityName".
    val beginTutorial = BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_TUTORIAL)
            .setDescription("User selected city")
            .addCustomDataProperty("cityName", cityName)
    // Nothing is sent until logEvent runs on the receiver Context.
    beginTutorial.logEvent(this)
}
