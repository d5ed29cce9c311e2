package matching;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for the view tracker's text feature helpers: numbers from a view's JSON, the classifier's text, and the matches recorded as text. */
public final class TextClassifier {
    public static final List<List<String>> matches = new ArrayList<>();

    /** The view's child count and text length; null when it has no child views. */
    public static float[] features(String country, JSONObject view) {
        JSONArray children = view.optJSONArray("childviews");
        return children == null ? null : new float[]{children.length(), view.optString("text").length()};
    }

    public static String contextText(String buttonText, String locale, String country) {
        return (country + " | " + locale + ", " + buttonText).toLowerCase(Locale.ROOT);
    }

    public static void recordMatch(String label, String buttonText, float[] features) {
        matches.add(Arrays.asList(label, buttonText, Arrays.toString(features)));
    }
}
