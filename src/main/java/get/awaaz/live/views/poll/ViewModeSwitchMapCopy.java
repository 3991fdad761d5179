package get.awaaz.live.views.poll;

import get.awaaz.live.model.ViewMode;

// Maps each ViewMode constant to its switch case index.
public final class ViewModeSwitchMapCopy {
    /**
     * Holds the same values as ViewModeSwitchMap; keep both in step when ViewMode changes.
     */
    public static final int[] $SwitchMap$get$awaaz$live$model$ViewMode = new int[ViewMode.values().length];

    static {
        $SwitchMap$get$awaaz$live$model$ViewMode[ViewMode.SIMPLE.ordinal()] = 1;
        $SwitchMap$get$awaaz$live$model$ViewMode[ViewMode.WITH_IMAGES.ordinal()] = 2;
    }
}
