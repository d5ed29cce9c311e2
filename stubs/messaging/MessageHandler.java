package messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.util.*;

/** Stand-in for a library's android.os.Handler subclass, keeping the what of each message it handles. */
public class MessageHandler extends Handler {
    public final List<Integer> handled = new ArrayList<>();

    public MessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        handled.add(msg.what);
    }
}
