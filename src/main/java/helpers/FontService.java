package helpers;

/**
 * Created with the keyboard setup screen; it holds no state.
 */
public class FontService {
}
