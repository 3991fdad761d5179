/*
 * Extension helpers that turn an emoji code into an emitHeart call on an EmojiLayout, and that
 * pick a random opaque colour.
 */
package get.awaaz.live.views.helper

import android.graphics.Color
import get.awaaz.live.R
import get.awaaz.live.views.customviews.emoji.EmojiLayout
import java.util.Random

/**
 * Codes "1" to "4" select the like, happy, shocked and sad drawables. Any other code, including an
 * empty one, falls back to like. The same drawable goes to both drawable arguments.
 */
fun EmojiLayout.showEmoji(emojiCode: String, index: Int) {
    when (emojiCode) {
        "1" -> {
            emitHeart(
                index, R.drawable.like,
                R.drawable.like
            )
        }
        "2" -> {
            emitHeart(index, R.drawable.happy, R.drawable.happy)
        }
        "3" -> {
            emitHeart(
                index, R.drawable.shocked,
                R.drawable.shocked
            )
        }
        "4" -> {
            emitHeart(
                index, R.drawable.sad,
                R.drawable.sad
            )
        }
        else -> {
            emitHeart(
                index, R.drawable.like,
                R.drawable.like
            )
        }
    }
}

/**
 * nextInt(255) returns 0 to 254, so no channel reaches 255. Color.rgb gives full alpha.
 */
fun Random.randomColor(): Int {
    return Color.rgb(nextInt(255), nextInt(255), nextInt(255))
}
