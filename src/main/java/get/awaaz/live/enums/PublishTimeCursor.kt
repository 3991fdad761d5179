package get.awaaz.live.enums

/**
 * The players' name for the paging cursor they pass to the view models: the same input as
 * PublishTimeInput (publish time and id of the last loaded story).
 */
typealias PublishTimeCursor = PublishTimeInput
