/*
 * An ApiException subtype that marks review failures; the status code is the review error code,
 * such as -100.
 */
package reviewcore;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * A failed review request; the status carries the review error code and its message.
 */
public class ReviewException extends ApiException {
    public ReviewException(Status status) {
        super(status);
    }
}
