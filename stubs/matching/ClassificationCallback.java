package matching;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the view tracker's classification callback: onClassified keeps the label given for each target. */
public final class ClassificationCallback {
    public static final Map<String, String> labels = new LinkedHashMap<>();

    public static void onClassified(String target, String label) {
        labels.put(target, label);
    }
}
