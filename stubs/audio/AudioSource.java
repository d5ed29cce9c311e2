package audio;

import executors.SequentialExecutor;
import helpers.AudioSourceCallback;

/** Stand-in for the camera library's audio source: state 1 configured, 2 started, 3 released; applyState sends audio only while started. */
public class AudioSource {
    public int state = 1;
    public SequentialExecutor callbackExecutor;
    public AudioSourceCallback callback;
    public boolean sendingAudio;

    public void setState(int state) {
        this.state = state;
    }

    public void applyState() {
        sendingAudio = state == 2;
    }
}
