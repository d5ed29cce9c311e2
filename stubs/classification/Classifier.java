package classification;

/** Stand-in for the on-device text classification model: each text gets the label of a rule word it contains, else "other". */
public final class Classifier {
    private static final String[][] RULES = {{"buy", "purchase"}, {"sign up", "complete_registration"}};

    public static String[] classify(int task, float[][] features, String[] texts) {
        String[] labels = new String[texts.length];
        for (int i = 0; i < texts.length; i++) {
            labels[i] = "other";
            for (String[] rule : RULES) {
                if (texts[i].contains(rule[0])) {
                    labels[i] = rule[1];
                }
            }
        }
        return labels;
    }
}
