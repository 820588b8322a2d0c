package melsazo.fromTemplate;

/**
 * One entry of the start language chooser: the code is stored, the label is shown.
 */
public class LanguageOption {

    private final String code;
    private final String label;

    public LanguageOption(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Swing list and combo renderers display toString(), so this decides the visible text.
        return label;
    }
}
