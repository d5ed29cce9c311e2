package futures;

import concurrent.PendingResult;

/** Stand-in: CameraX's immediate failed future. */
public class FailedFuture extends PendingResult<Object> {
    public FailedFuture(Throwable error, int kind) {
        complete(null, error);
    }
}
