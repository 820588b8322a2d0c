package melsazo.fromTemplate;

/**
 * Status message for the barcode dialog; each flag is "1" when set. The two-argument form carries
 * a key and its label.
 */
public class StatusEvent {

    private final String doc;
    private final String status;
    private final String isErr;
    private final String hide;

    public StatusEvent(String doc, String status, String isErr, String hide) {
        this.doc = doc;
        this.status = status;
        this.isErr = isErr;
        this.hide = hide;
    }

    public StatusEvent(String doc, String status, String isErr) {
        // Not hidden by default: hide is "0".
        this(doc, status, isErr, "0");
    }

    /**
     * Key goes into doc and label into status, so getKey equals getDoc and getLabel equals
     * getStatus.
     */
    public StatusEvent(String key, String label) {
        this(key, label, "0", "0");
    }

    public String getDoc() {
        return doc;
    }

    public String getStatus() {
        return status;
    }

    public String getIsErr() {
        return isErr;
    }

    public String getHide() {
        return hide;
    }

    public String getKey() {
        return doc;
    }

    public String getLabel() {
        return status;
    }
}
