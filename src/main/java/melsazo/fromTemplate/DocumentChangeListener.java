/*
 * Every insert, remove or attribute change on a Swing text document becomes one notifyIfEnabled
 * call with the param fixed at construction. A single edit that replaces text can therefore notify
 * twice.
 */
package melsazo.fromTemplate;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener implements DocumentListener{
        final Confirmable confirmable;
        final int param;
        DocumentChangeListener(Confirmable confirmable, int param){
            this.confirmable=confirmable;
            this.param=param;
        }

        @Override
        public void changedUpdate(DocumentEvent documentEvent) {
            notifyChanged();
        }

        @Override
        public void removeUpdate(DocumentEvent documentEvent) {
            notifyChanged();
        }

        @Override
        public void insertUpdate(DocumentEvent documentEvent) {
            notifyChanged();
        }

        /**
         * All three callbacks share this method and ignore the event, so the Confirmable learns
         * only that the text changed, not what changed.
         */
        public void notifyChanged() {
            ListenerBinder.notifyIfEnabled( confirmable, param );
        }
    }
