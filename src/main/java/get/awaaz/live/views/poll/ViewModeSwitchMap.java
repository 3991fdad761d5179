package get.awaaz.live.views.poll;

import get.awaaz.live.model.ViewMode;

// Maps each ViewMode constant to its switch case index.
public final class ViewModeSwitchMap {
    /**
     * Indexed by ordinal; constants not set below stay 0, which no case label matches.
     */
    public static final int[] $SwitchMap$get$awaaz$live$model$ViewMode = new int[ViewMode.values().length];

    static {
        $SwitchMap$get$awaaz$live$model$ViewMode[ViewMode.SIMPLE.ordinal()] = 1;
        $SwitchMap$get$awaaz$live$model$ViewMode[ViewMode.WITH_IMAGES.ordinal()] = 2;
    }
}
