package coil.target

/**
 * A target that receives an image request's result; ViewTarget is the one backed by a view.
 */
public interface Target
