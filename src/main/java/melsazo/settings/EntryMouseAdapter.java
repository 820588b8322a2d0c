/*
 * On each mouse press, hands its CountryPanel and the event to the static
 * CountryPanel.forwardRowClick.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EntryMouseAdapter extends MouseAdapter {
        final CountryPanel owner;

    EntryMouseAdapter(CountryPanel owner) {
        this.owner = owner;
    }

        @Override
        public void mousePressed(MouseEvent me) {
            CountryPanel.forwardRowClick(owner, me);
        }
    }
