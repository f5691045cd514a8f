package splash;

/**
 * The screen that a splash LoadingTask reports to.
 */
public interface SplashHost {
}
