package annotations;

/**
 * Marks code that native code reaches, to be kept as it is.
 */
public @interface KeepForNative {
}
