package coil.target

import android.view.View

/**
 * The type of the underlying view.
 */
public interface ViewTarget<out T : View> : Target {

    /**
     * The underlying view for this target.
     */
    public val view: T
}
