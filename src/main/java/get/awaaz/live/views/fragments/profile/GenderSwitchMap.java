/*
 * Builds a fixed table once, at class load, that turns a Gender ordinal into a small case number
 * independent of declaration order.
 */
package get.awaaz.live.views.fragments.profile;

import get.awaaz.live.enums.Gender;

// Maps each Gender constant to its switch case index.
public final class GenderSwitchMap {
    /**
     * Sized to every Gender constant; any constant not set below keeps 0.
     */
    public static final int[] $SwitchMap$get$awaaz$live$model$Gender = new int[Gender.values().length];

    static {
        $SwitchMap$get$awaaz$live$model$Gender[Gender.M.ordinal()] = 1;
        $SwitchMap$get$awaaz$live$model$Gender[Gender.F.ordinal()] = 2;
        $SwitchMap$get$awaaz$live$model$Gender[Gender.O.ordinal()] = 3;
    }
}
