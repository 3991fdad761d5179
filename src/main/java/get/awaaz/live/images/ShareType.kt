package get.awaaz.live.images

/**
 * The code passed to each constant is a plain constructor parameter, not stored as a property, so
 * nothing can read it.
 */
enum class ShareType(code: Int) {
    DEFAULT(1),
    POLL(2),
    REPORTER(3),
    STORY(4)
}
