package melsazo.fromTemplate;

/** Simple extension point for status updates. */
public interface EventSink {
    /**
     * Takes events of any type; each implementation decides which ones it handles.
     */
    void accept(Object event);
}
