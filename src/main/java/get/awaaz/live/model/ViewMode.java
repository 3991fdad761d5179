package get.awaaz.live.model;

/**
 * How a poll's options are shown: plain text rows, or rows with images.
 */
public enum ViewMode {
    SIMPLE,
    WITH_IMAGES
}
